/*
 * Inflates or binds activity_workorder, a LinearLayout whose only required child is the view with
 * id navbar, which is wrapped in its own NavbarBinding. bind finds that child, delegates to
 * NavbarBinding.bind, and keeps the result as the navbar field.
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

/** Static viewbinding for {@code activity_workorder.xml}. */
public final class WorkOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NavbarBinding navbar;

  private WorkOrderBinding(@NonNull LinearLayout rootView, @NonNull NavbarBinding navbar) {
    this.root = rootView;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, for callers with nothing to add the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false so the returned view is the layout root passed on to bind.
    View root = inflater.inflate(R.layout.activity_workorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // Any exception from NavbarBinding.bind propagates unchanged, so a failure inside the navbar
      // never reaches this method's missing-id message.
      NavbarBinding binding_navbar = NavbarBinding.bind(navbar);

      return new WorkOrderBinding((LinearLayout) rootView, binding_navbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
