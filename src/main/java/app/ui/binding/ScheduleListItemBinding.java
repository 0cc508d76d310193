/*
 * Binds a schedule list row whose root is a LinearLayout holding three TextViews. inflate builds
 * the row from schedule_listitem and hands its root to bind. bind looks up the three views in
 * order and throws with the resource name of the first one that is missing; otherwise it returns
 * an instance holding all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView scheduleStatus;

  public final TextView scheduledDate;

  public final TextView startTime;

  private ScheduleListItemBinding(LinearLayout rootView, TextView scheduleStatus,
      TextView scheduledDate, TextView startTime) {
    this.rootView = rootView;
    this.scheduleStatus = scheduleStatus;
    this.scheduledDate = scheduledDate;
    this.startTime = startTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScheduleListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.scheduleStatus;
      TextView scheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatus == null) {
        break missingId;
      }

      id = R.id.scheduledDate;
      TextView scheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDate == null) {
        break missingId;
      }

      // The startTime field is found under R.id.start_Time.
      id = R.id.start_Time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      return new ScheduleListItemBinding((LinearLayout) rootView, scheduleStatus, scheduledDate,
          startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScheduleListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so that root is the row itself; when attachToParent is
    // true the row is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.schedule_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
