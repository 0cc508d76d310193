/*
 * Binds a schedule-link layout rooted at a ConstraintLayout. It holds an empty-list message, a
 * RecyclerView and a LinearLayout container. There is no inflate method, so the caller supplies an
 * already inflated root. bind requires all three views, checks them in this order and names the
 * first missing one in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ScheduleLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyScheduleListMessage;

  @NonNull
  public final RecyclerView schedulelinkRecyclerview;

  @NonNull
  public final LinearLayout schedulesLayout;

  private ScheduleLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyScheduleListMessage,
      @NonNull RecyclerView schedulelinkRecyclerview, @NonNull LinearLayout schedulesLayout) {
    this.rootView = rootView;
    this.emptyScheduleListMessage = emptyScheduleListMessage;
    this.schedulelinkRecyclerview = schedulelinkRecyclerview;
    this.schedulesLayout = schedulesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleLinkBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value survives a break and identifies the
    // failed lookup.
    int id;
    missingId: {
      // Checked first. If it is missing, the RecyclerView and container lookups never run.
      id = R.id.emptyScheduleListMessage;
      TextView emptyScheduleListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyScheduleListMessage == null) {
        break missingId;
      }

      id = R.id.schedulelink_recyclerview;
      RecyclerView schedulelinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (schedulelinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.schedulesLayout;
      LinearLayout schedulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesLayout == null) {
        break missingId;
      }

      // All three children exist; the root must still be a ConstraintLayout for the cast to
      // succeed.
      return new ScheduleLinkBinding((ConstraintLayout) rootView, emptyScheduleListMessage,
          schedulelinkRecyclerview, schedulesLayout);
    }
    // Converts the failing ID to its resource name so the exception shows a readable name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
