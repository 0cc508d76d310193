/*
 * Binds the packet detail screen: a ConstraintLayout root with a ScrollView, a Button and a
 * TextView. inflate builds fragment_packet_details unattached, adds it to the parent if asked and
 * hands the root to bind, which resolves the three children in order. The imported R class belongs
 * to another package, so each layout or id reference here depends on which R class it names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cashfree.pg.core.R;

public final class PacketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button setServicePriceButton;

  @NonNull
  public final TextView txtCompleteDesc;

  private PacketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull Button setServicePriceButton,
      @NonNull TextView txtCompleteDesc) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.setServicePriceButton = setServicePriceButton;
    this.txtCompleteDesc = txtCompleteDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Fully qualified to the app package because the imported R here is a different package's
    // resource class.
    View root = inflater.inflate(com.fenrelia.app.leadm.R.layout.fragment_packet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PacketDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // This id is read from the imported R class, while the next two use the app's R; the lookup
      // only succeeds if the value here equals the id that the inflated layout gives its
      // ScrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.setServicePriceButton;
      Button setServicePriceButton = ViewBindings.findChildViewById(rootView, id);
      if (setServicePriceButton == null) {
        break missingId;
      }

      id = com.fenrelia.app.leadm.R.id.txtCompleteDesc;
      TextView txtCompleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new PacketDetailsBinding((ConstraintLayout) rootView, scrollView, setServicePriceButton,
          txtCompleteDesc);
    }
    // Whichever R class supplied the failing id, getResourceName reports its resource name from
    // the view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
