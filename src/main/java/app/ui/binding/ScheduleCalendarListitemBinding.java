/*
 * Binds one schedule list row: a LinearLayout with four required TextViews for client name,
 * description, location and status. inflate builds a row from R.layout.schedule_calendar_listitem
 * and passes it to bind. bind looks up the four TextViews in order and throws NullPointerException
 * naming the first one missing.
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

public final class ScheduleCalendarListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView wrkDesc;

  @NonNull
  public final TextView wrkLocation;

  @NonNull
  public final TextView wrkStatus;

  private ScheduleCalendarListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clientName, @NonNull TextView wrkDesc, @NonNull TextView wrkLocation,
      @NonNull TextView wrkStatus) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.wrkDesc = wrkDesc;
    this.wrkLocation = wrkLocation;
    this.wrkStatus = wrkStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCalendarListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a caller such as a list adapter pass its parent only
    // for layout parameters. Passing true adds the row immediately and needs a non-null parent.
    View root = inflater.inflate(R.layout.schedule_calendar_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCalendarListitemBinding bind(@NonNull View rootView) {
    // Set before each search so the failure path can look up the name of whichever ID was missing.
    int id;
    missingId: {
      // If clientName is absent, the three later lookups are skipped and only clientName is
      // reported.
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.wrkDesc;
      TextView wrkDesc = ViewBindings.findChildViewById(rootView, id);
      if (wrkDesc == null) {
        break missingId;
      }

      id = R.id.wrkLocation;
      TextView wrkLocation = ViewBindings.findChildViewById(rootView, id);
      if (wrkLocation == null) {
        break missingId;
      }

      id = R.id.wrkStatus;
      TextView wrkStatus = ViewBindings.findChildViewById(rootView, id);
      if (wrkStatus == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ScheduleCalendarListitemBinding((LinearLayout) rootView, clientName, wrkDesc,
          wrkLocation, wrkStatus);
    }
    // The message carries the full resource name of the missing ID, for example ending in
    // id/wrkStatus when only the status view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
