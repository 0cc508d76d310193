/*
 * Binds the package-selection list layout. Its root is a FixedSwipeRefreshLayout holding an
 * empty-state text, a RecyclerView, and a search field with its TextInputLayout. inflate builds
 * the layout and passes its root to bind, which looks up each child by id in order and throws on
 * the first absent one. Only the three-argument inflate exists, so callers must always state the
 * parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

public final class SelectPackageListBinding implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final TextView noProjects;

  @NonNull
  public final RecyclerView packagesRecyclerview;

  @NonNull
  public final FixedSwipeRefreshLayout projectSwipeRefreshLayout;

  @NonNull
  public final TextInputEditText searchPackage;

  @NonNull
  public final TextInputLayout tvSearchPackage;

  private SelectPackageListBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull TextView noProjects, @NonNull RecyclerView packagesRecyclerview,
      @NonNull FixedSwipeRefreshLayout projectSwipeRefreshLayout,
      @NonNull TextInputEditText searchPackage, @NonNull TextInputLayout tvSearchPackage) {
    this.rootView = rootView;
    this.noProjects = noProjects;
    this.packagesRecyclerview = packagesRecyclerview;
    this.projectSwipeRefreshLayout = projectSwipeRefreshLayout;
    this.searchPackage = searchPackage;
    this.tvSearchPackage = tvSearchPackage;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from the parent while
    // still returning the root itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_select_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPackageListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookup order is no_projects, packages_recyclerview, searchPackage, then tvSearchPackage.
    // The first null breaks out with id naming that view, so only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.no_projects;
      TextView noProjects = ViewBindings.findChildViewById(rootView, id);
      if (noProjects == null) {
        break missingId;
      }

      id = R.id.packages_recyclerview;
      RecyclerView packagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packagesRecyclerview == null) {
        break missingId;
      }

      // No lookup is made here because the swipe layout is the root itself, so this field and
      // getRoot return the same object. A root of another type throws ClassCastException at this
      // cast, before the search lookups run.
      FixedSwipeRefreshLayout projectSwipeRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      id = R.id.searchPackage;
      TextInputEditText searchPackage = ViewBindings.findChildViewById(rootView, id);
      if (searchPackage == null) {
        break missingId;
      }

      id = R.id.tvSearchPackage;
      TextInputLayout tvSearchPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPackage == null) {
        break missingId;
      }

      return new SelectPackageListBinding((FixedSwipeRefreshLayout) rootView, noProjects,
          packagesRecyclerview, projectSwipeRefreshLayout, searchPackage, tvSearchPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
