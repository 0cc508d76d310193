/*
 * Binds the payments_listitem layout, a LinearLayout holding six TextViews for one row, and
 * exposes them as final fields. inflate builds the tree from the layout resource and delegates to
 * bind. bind resolves each id in turn and either returns a fully populated instance or throws
 * NullPointerException for the first id not found. No field is ever left null, because
 * construction happens only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/** Static viewbinding for {@code payments_listitem.xml}. */
public final class PaymentsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvTransAmount;

  @NonNull
  public final TextView tvTransDate;

  @NonNull
  public final TextView tvTransDesc;

  @NonNull
  public final TextView tvTransRef;

  @NonNull
  public final TextView tvTransTitle;

  private PaymentsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualAmount, @NonNull TextView tvTransAmount,
      @NonNull TextView tvTransDate, @NonNull TextView tvTransDesc, @NonNull TextView tvTransRef,
      @NonNull TextView tvTransTitle) {
    this.root = rootView;
    this.tvActualAmount = tvActualAmount;
    this.tvTransAmount = tvTransAmount;
    this.tvTransDate = tvTransDate;
    this.tvTransDesc = tvTransDesc;
    this.tvTransRef = tvTransRef;
    this.tvTransTitle = tvTransTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is bound: with attachToRoot false the inflater returns the
    // layout's own root, and parent is used only to build its layout parameters.
    View root = inflater.inflate(R.layout.payments_listitem, parent, false);
    // A manual addView replaces the inflater's own attach; a null parent with true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsListItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in the order tvActualAmount, tvTransAmount, tvTransDate, tvTransDesc,
      // tvTransRef, tvTransTitle. For example, if only tvTransDate is missing, id holds
      // R.id.tvTransDate when the block is left, and the message names it.
      id = R.id.tvActualAmount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tvTransAmount;
      TextView tvTransAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransAmount == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      TextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransDesc;
      TextView tvTransDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDesc == null) {
        break missingId;
      }

      id = R.id.tvTransRef;
      TextView tvTransRef = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRef == null) {
        break missingId;
      }

      id = R.id.tvTransTitle;
      TextView tvTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTitle == null) {
        break missingId;
      }

      return new PaymentsListItemBinding((LinearLayout) rootView, tvActualAmount, tvTransAmount,
          tvTransDate, tvTransDesc, tvTransRef, tvTransTitle);
    }
    // This is reached only through a break, and id is assigned before every break, so it always
    // holds the failing id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
