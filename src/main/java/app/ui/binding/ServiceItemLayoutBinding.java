/*
 * Binds one row of service_item_layout, whose single TextView, categoryName, shows a name. inflate
 * creates the row detached from the parent, attaches it only when attachToParent is true, and
 * returns bind's result. bind fails fast when the layout lacks the view.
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

/**
 * Binds one name row of a list (a service, or a package category) in
 * <code>service_item_layout.xml</code>.
 */
public final class ServiceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  private ServiceItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemLayoutBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block the larger bindings use.
    int id = R.id.categoryName;
    TextView categoryName = ViewBindings.findChildViewById(rootView, id);
    if (categoryName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The row's root must be a LinearLayout, or this cast throws ClassCastException.
    return new ServiceItemLayoutBinding((LinearLayout) rootView, categoryName);
  }
}
