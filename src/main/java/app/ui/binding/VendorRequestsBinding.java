/*
 * Binds a vendor-requests layout rooted at a RelativeLayout. It holds a LinearLayout, a
 * RecyclerView for requested payments and a no-payments TextView. bind requires all three
 * children, checks them in that order and throws NullPointerException naming the first that is
 * absent. A root of any other type fails at the cast with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class VendorRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutVendorRequests;

  @NonNull
  public final RecyclerView rvRequestedPayments;

  @NonNull
  public final TextView tvNoPayments;

  private VendorRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutVendorRequests, @NonNull RecyclerView rvRequestedPayments,
      @NonNull TextView tvNoPayments) {
    this.rootView = rootView;
    this.layoutVendorRequests = layoutVendorRequests;
    this.rvRequestedPayments = rvRequestedPayments;
    this.tvNoPayments = tvNoPayments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorRequestsBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, when the block is left early, it names the lookup that
    // returned null.
    int id;
    missingId: {
      // A layout missing several of these views reports only layout_vendor_requests, since it is
      // checked first.
      id = R.id.layout_vendor_requests;
      LinearLayout layoutVendorRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutVendorRequests == null) {
        break missingId;
      }

      id = R.id.rv_requested_payments;
      RecyclerView rvRequestedPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestedPayments == null) {
        break missingId;
      }

      id = R.id.tv_no_payments;
      TextView tvNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayments == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every field of the new binding is
      // non-null.
      return new VendorRequestsBinding((RelativeLayout) rootView, layoutVendorRequests,
          rvRequestedPayments, tvNoPayments);
    }
    // The exception message combines a fixed prefix with the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
