/*
 * Gives typed access to one row of the recycler_view_project_transaction layout under a
 * LinearLayout root: an image, plus text views for requested amount, requested date, service name
 * and status. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind
 * resolves the five children by id in field order. A binding exists only when all five are found;
 * an absent one raises a NullPointerException naming it, and a root of another type fails the
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvRequestedAmount;

  @NonNull
  public final TextView tvRequestedDate;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvStatus;

  private ProjectTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvRequestedAmount,
      @NonNull TextView tvRequestedDate, @NonNull TextView tvServiceName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvRequestedAmount = tvRequestedAmount;
    this.tvRequestedDate = tvRequestedDate;
    this.tvServiceName = tvServiceName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the parent so the inflated row gets layout params suited to it. With attachToParent
   * false, the row is returned unattached.
   */
  @NonNull
  public static ProjectTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_project_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectTransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The five lookups run in order, and the first null exits the block. For example, if
    // tvServiceName is absent, image_view and both tv_requested views are found. id then stays
    // R.id.tvServiceName, and tv_status is not searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_requested_amount;
      TextView tvRequestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedAmount == null) {
        break missingId;
      }

      id = R.id.tv_requested_date;
      TextView tvRequestedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDate == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root cast to LinearLayout completes the
      // binding.
      return new ProjectTransactionItemBinding((LinearLayout) rootView, imageView, tvRequestedAmount,
          tvRequestedDate, tvServiceName, tvStatus);
    }
    // The resource name of the id that failed, of the form <package>:id/tv_status, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
