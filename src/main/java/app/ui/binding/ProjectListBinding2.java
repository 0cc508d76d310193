/*
 * Wraps an inflated project list layout whose root is a FixedSwipeRefreshLayout holding two text
 * views and a RecyclerView. bind looks up the three children by id, then reuses the root itself as
 * the swipe refresh field. As a result, rootView and projectSwipeRefreshLayout are the same
 * object. Any absent child causes a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectListBinding2 implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final TextView companyMessage;

  @NonNull
  public final TextView noProjects;

  @NonNull
  public final RecyclerView projectRecyclerview;

  /**
   * The same instance as rootView; both are set from the one view passed to bind.
   */
  @NonNull
  public final FixedSwipeRefreshLayout projectSwipeRefreshLayout;

  private ProjectListBinding2(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull TextView companyMessage, @NonNull TextView noProjects,
      @NonNull RecyclerView projectRecyclerview,
      @NonNull FixedSwipeRefreshLayout projectSwiperefreshlayout) {
    this.rootView = rootView;
    this.companyMessage = companyMessage;
    this.noProjects = noProjects;
    this.projectRecyclerview = projectRecyclerview;
    this.projectSwipeRefreshLayout = projectSwiperefreshlayout;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only the three child views are looked up, and the first absent one stops the block. For
    // example, without no_projects, company_message is found and the id left for the message is
    // R.id.no_projects.
    missingId: {
      id = R.id.company_message;
      TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_projects;
      TextView noProjects = ViewBindings.findChildViewById(rootView, id);
      if (noProjects == null) {
        break missingId;
      }

      id = R.id.project_recyclerview;
      RecyclerView projectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerview == null) {
        break missingId;
      }

      // The swipe layout is the root view itself, so it is taken by a cast instead of an id
      // lookup. The cast throws ClassCastException if the root is another type.
      FixedSwipeRefreshLayout projectSwipeRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      return new ProjectListBinding2((FixedSwipeRefreshLayout) rootView, companyMessage, noProjects,
          projectRecyclerview, projectSwipeRefreshLayout);
    }
    // Builds the resource name of the child that failed, such as
    // <package>:id/project_recyclerview, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
