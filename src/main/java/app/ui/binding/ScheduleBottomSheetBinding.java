/*
 * Wraps the schedule_bottom_sheet layout: a ConstraintLayout root with one LinearLayout child for
 * cancelling. It offers inflate overloads that delegate to bind. bind succeeds only when the
 * cancelSchedule view is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single tracked child: a LinearLayout found under id cancelSchedule.
   */
  @NonNull
  public final LinearLayout cancelSchedule;

  private ScheduleBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelSchedule) {
    this.rootView = rootView;
    this.cancelSchedule = cancelSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below keeps one path for both cases. addView needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.schedule_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, R.id.cancelSchedule is the only id that can be reported.
    missingId: {
      id = R.id.cancelSchedule;
      LinearLayout cancelSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cancelSchedule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ScheduleBottomSheetBinding((ConstraintLayout) rootView, cancelSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
