/*
 * Binds the schedule calendar screen. Its root is a FixedSwipeRefreshLayout holding a horizontal
 * calendar, tabs, a ViewPager2, a RecyclerView, a floating action button and an empty-list message
 * area. inflate uses R.layout.fragment_schedule_calender and delegates to bind. bind finds ten
 * child views by ID. The eleventh public field, scheduleSwiperefreshlayout, is the root itself, so
 * it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public final class ScheduleCalendarBinding implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final LinearLayout contentFrameView1;

  @NonNull
  public final LinearLayout contentFrameView2;

  @NonNull
  public final LinearLayout emptyListMessageLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout layoutDay;

  @NonNull
  public final RecyclerView scheduleRecyclerview;

  /**
   * The same object as rootView, exposed publicly under its own name. Changing one changes the
   * other.
   */
  @NonNull
  public final FixedSwipeRefreshLayout scheduleSwiperefreshlayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and scheduleSwiperefreshlayout arrive as two parameters but are the same instance
   * whenever bind is the caller.
   */
  private ScheduleCalendarBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull HorizontalCalendarView calendarView,
      @NonNull LinearLayout contentFrameView1, @NonNull LinearLayout contentFrameView2,
      @NonNull LinearLayout emptyListMessageLayout, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout layoutDay, @NonNull RecyclerView scheduleRecyclerview,
      @NonNull FixedSwipeRefreshLayout scheduleSwiperefreshlayout, @NonNull TabLayout tabs,
      @NonNull TextView tvDay, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.contentFrameView1 = contentFrameView1;
    this.contentFrameView2 = contentFrameView2;
    this.emptyListMessageLayout = emptyListMessageLayout;
    this.fab = fab;
    this.layoutDay = layoutDay;
    this.scheduleRecyclerview = scheduleRecyclerview;
    this.scheduleSwiperefreshlayout = scheduleSwiperefreshlayout;
    this.tabs = tabs;
    this.tvDay = tvDay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters. Attaching happens below, and a true flag with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_schedule_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleCalendarBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error after the block can name the one that broke
    // out.
    int id;
    missingId: {
      // Lookups run in field order. The first absent view ends the search, and later views are
      // never checked.
      id = R.id.calendarView;
      HorizontalCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.content_frame_view1;
      LinearLayout contentFrameView1 = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameView1 == null) {
        break missingId;
      }

      id = R.id.content_frame_view2;
      LinearLayout contentFrameView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameView2 == null) {
        break missingId;
      }

      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.layout_day;
      LinearLayout layoutDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = R.id.schedule_recyclerview;
      RecyclerView scheduleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerview == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh layout.
      FixedSwipeRefreshLayout scheduleSwiperefreshlayout = (FixedSwipeRefreshLayout) rootView;

      // The swipe-refresh layout above is not looked up by ID. findChildViewById searches only the
      // root's children and their descendants, so it could never return the root itself.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast twice to the same type: once as rootView and once as the swipe-refresh
      // field. A root of any other type already fails at the earlier cast.
      return new ScheduleCalendarBinding((FixedSwipeRefreshLayout) rootView, calendarView,
          contentFrameView1, contentFrameView2, emptyListMessageLayout, fab, layoutDay,
          scheduleRecyclerview, scheduleSwiperefreshlayout, tabs, tvDay, viewPager);
    }
    // Reached only by a break, so id is the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
