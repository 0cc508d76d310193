/*
 * Binds a view tree rooted at a ConstraintLayout by finding five required descendants by id and
 * holding them, with the root, in final fields. bind checks them in declaration order and stops at
 * the first one not found, throwing NullPointerException that names that id. The root is cast and
 * the instance built only when all five are present. There is no inflate method, so the tree must
 * already exist when it is passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class BillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout billingLayout;

  @NonNull
  public final TextView emptyEstimateListMessage;

  @NonNull
  public final TextView emptyInvoiceListMessage;

  @NonNull
  public final RecyclerView invoicesRecyclerview;

  @NonNull
  public final TextView tvWorkEstimate;

  private BillingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout billingLayout,
      @NonNull TextView emptyEstimateListMessage, @NonNull TextView emptyInvoiceListMessage,
      @NonNull RecyclerView invoicesRecyclerview, @NonNull TextView tvWorkEstimate) {
    this.root = rootView;
    this.billingLayout = billingLayout;
    this.emptyEstimateListMessage = emptyEstimateListMessage;
    this.emptyInvoiceListMessage = emptyInvoiceListMessage;
    this.invoicesRecyclerview = invoicesRecyclerview;
    this.tvWorkEstimate = tvWorkEstimate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BillingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      // Order matters for reporting: if both billingLayout and tvWorkEstimate are absent, the
      // message names billingLayout because the block is left at the first null.
      id = R.id.billingLayout;
      LinearLayout billingLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingLayout == null) {
        break missingId;
      }

      id = R.id.emptyEstimateListMessage;
      TextView emptyEstimateListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyEstimateListMessage == null) {
        break missingId;
      }

      id = R.id.emptyInvoiceListMessage;
      TextView emptyInvoiceListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyInvoiceListMessage == null) {
        break missingId;
      }

      id = R.id.invoices_recyclerview;
      RecyclerView invoicesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvWorkEstimate;
      TextView tvWorkEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkEstimate == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would raise ClassCastException.
      return new BillingBinding((ConstraintLayout) rootView, billingLayout,
          emptyEstimateListMessage, emptyInvoiceListMessage, invoicesRecyclerview, tvWorkEstimate);
    }
    // getResourceName gives the full resource name in package:type/entry form, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
