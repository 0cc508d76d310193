/*
 * Binds a schedule list whose root is a FixedSwipeRefreshLayout containing a company message, an
 * empty-state TextView and a RecyclerView. bind looks up the three children by id. It does not
 * look up the refresh layout, but takes it from the root itself, so the same object is stored
 * twice. A missing child raises a NullPointerException naming its id.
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

public final class ScheduleListBinding2 implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final TextView companyMessage;

  @NonNull
  public final TextView noSchedules;

  @NonNull
  public final RecyclerView schedulesRecyclerview;

  /**
   * Refers to the same object as rootView; getRoot and this field are interchangeable.
   */
  @NonNull
  public final FixedSwipeRefreshLayout schedulesSwiperefreshlayout;

  /**
   * Private; bind supplies the root for both the rootView and schedulesSwiperefreshlayout
   * parameters.
   */
  private ScheduleListBinding2(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull TextView companyMessage, @NonNull TextView noSchedules,
      @NonNull RecyclerView schedulesRecyclerview,
      @NonNull FixedSwipeRefreshLayout schedulesSwiperefreshlayout) {
    this.rootView = rootView;
    this.companyMessage = companyMessage;
    this.noSchedules = noSchedules;
    this.schedulesRecyclerview = schedulesRecyclerview;
    this.schedulesSwiperefreshlayout = schedulesSwiperefreshlayout;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The passed view must itself be a FixedSwipeRefreshLayout, not a parent of one.
   */
  @NonNull
  public static ScheduleListBinding2 bind(@NonNull View rootView) {
    // Holds the id being checked, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.company_message;
      TextView companyMessage = ViewBindings.findChildViewById(rootView, id);
      if (companyMessage == null) {
        break missingId;
      }

      id = R.id.no_schedules;
      TextView noSchedules = ViewBindings.findChildViewById(rootView, id);
      if (noSchedules == null) {
        break missingId;
      }

      // This is the last lookup; the root cannot be reported as missing, since it is never
      // searched for.
      id = R.id.schedules_recyclerview;
      RecyclerView schedulesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRecyclerview == null) {
        break missingId;
      }

      // The root view is itself the swipe-refresh layout.
      FixedSwipeRefreshLayout schedulesSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

      // If the root is not a FixedSwipeRefreshLayout, the earlier cast throws ClassCastException
      // before this line.
      return new ScheduleListBinding2((FixedSwipeRefreshLayout) rootView, companyMessage,
          noSchedules, schedulesRecyclerview, schedulesSwiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
