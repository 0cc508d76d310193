/*
 * Stand-in for devs.mulham.horizontalcalendar.HorizontalCalendarView (the horizontalcalendar
 * library is not served). Only the view type is used: ScheduleCalendarBinding binds it from the
 * fragment_schedule_calender layout; no present code calls any of its members.
 */
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The real one extends RecyclerView, not View.
 */
public class HorizontalCalendarView extends View {
  public HorizontalCalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
