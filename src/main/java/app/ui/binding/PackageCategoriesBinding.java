/*
 * Binds the package category screen: a RelativeLayout root holding a "no package found" TextView,
 * a ProgressBar and a RecyclerView. inflate creates fragment_package_categories unattached, adds
 * it to the parent only on request and passes the root to bind. bind fetches the three children in
 * order and builds the binding, or throws naming the first missing id. Which of the three views is
 * shown at any moment is left to the caller; this class only holds references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class PackageCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noPackageFound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvPackageCategories;

  private PackageCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noPackageFound, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvPackageCategories) {
    this.rootView = rootView;
    this.noPackageFound = noPackageFound;
    this.progress = progress;
    this.rvPackageCategories = rvPackageCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false, the inflated root is returned rather than the parent, which bind needs for its
    // RelativeLayout cast; the parent is still used to create matching layout params.
    View root = inflater.inflate(R.layout.fragment_package_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Checked first, so a root missing all three children reports no_packageFound.
      id = R.id.no_packageFound;
      TextView noPackageFound = ViewBindings.findChildViewById(rootView, id);
      if (noPackageFound == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_package_categories;
      RecyclerView rvPackageCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageCategories == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new PackageCategoriesBinding((RelativeLayout) rootView, noPackageFound, progress,
          rvPackageCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
