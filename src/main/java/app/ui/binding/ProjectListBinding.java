/*
 * Wraps a tree whose root is a FixedSwipeRefreshLayout, finding three TextViews and a RecyclerView
 * beneath it and holding them in final fields. The root is also stored as
 * projectSwiperefreshlayout, so that field and getRoot return the same object. There is no inflate
 * method. bind takes an existing view and throws NullPointerException naming the first required
 * child id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

public final class ProjectListBinding implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout root;

  @NonNull
  public final TextView companyMessage;

  @NonNull
  public final TextView noOpportunities;

  @NonNull
  public final TextView noOpportunitiesAfterTime;

  @NonNull
  public final RecyclerView projectRecyclerview;

  @NonNull
  public final FixedSwipeRefreshLayout projectSwiperefreshlayout;

  private ProjectListBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull TextView companyMessage, @NonNull TextView noOpportunities,
      @NonNull TextView noOpportunitiesAfterTime, @NonNull RecyclerView projectRecyclerview,
      @NonNull FixedSwipeRefreshLayout projectSwiperefreshlayout) {
    this.root = rootView;
    this.companyMessage = companyMessage;
    this.noOpportunities = noOpportunities;
    this.noOpportunitiesAfterTime = noOpportunitiesAfterTime;
    this.projectRecyclerview = projectRecyclerview;
    this.projectSwiperefreshlayout = projectSwiperefreshlayout;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProjectListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      // The swipe layout is not looked up by id; the root itself is used for it after the four
      // child lookups.
      id = R.id.company_message;
      TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_opportunities;
      TextView noOpportunities = ViewBindings.findChildViewById(rootView, id);
      if (noOpportunities == null) {
        break missingId;
      }

      id = R.id.no_opportunities_after_time;
      TextView noOpportunitiesAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (noOpportunitiesAfterTime == null) {
        break missingId;
      }

      id = R.id.project_recyclerview;
      RecyclerView projectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerview == null) {
        break missingId;
      }

      // The cast comes after the four lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      FixedSwipeRefreshLayout projectSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

      // The same rootView is passed twice, as the private root and as projectSwiperefreshlayout.
      return new ProjectListBinding((FixedSwipeRefreshLayout) rootView, companyMessage,
          noOpportunities, noOpportunitiesAfterTime, projectRecyclerview,
          projectSwiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
