/*
 * Binds R.layout.activity_estimate, whose LinearLayout root must contain one included navigation
 * bar, exposed as a NavbarBinding. The one-argument inflate delegates to the three-argument form
 * with no parent. That form inflates the layout and calls bind, which finds the navbar view and
 * wraps it, or throws NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class EstimateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarBinding navBar;

  private EstimateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NavbarBinding navbar) {
    this.rootView = rootView;
    this.navBar = navbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // parent and is never added to a view group here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // The navbar is located as a plain View and handed to NavbarBinding.bind, which wraps its
      // contents.
      NavbarBinding binding_navBar = NavbarBinding.bind(navbar);

      return new EstimateActivityBinding((LinearLayout) rootView, binding_navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
