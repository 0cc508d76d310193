/*
 * Wraps an already inflated view tree whose root is a LinearLayout and exposes its RecyclerView
 * child through typed final fields; bind is the only way to build an instance. The root view
 * doubles as addressSwiperefreshlayout, so that field and getRoot refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class AddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addressSwiperefreshlayout;

  @NonNull
  public final RecyclerView recyclerView;

  private AddressListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressSwiperefreshlayout, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.addressSwiperefreshlayout = addressSwiperefreshlayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      // This is not a lookup: the root itself is reused, and the cast throws ClassCastException if
      // rootView is not a LinearLayout, before any child is searched.
      LinearLayout addressSwiperefreshlayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AddressListBinding((LinearLayout) rootView, addressSwiperefreshlayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
