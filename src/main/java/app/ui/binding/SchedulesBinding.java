/*
 * Binds an already inflated LinearLayout root holding a ViewPager2 and a TabLayout, exposing both
 * as final fields. There is no inflate method, so callers pass in a view they inflated themselves.
 * A missing child throws NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;

public final class SchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 schedulesViewPager;

  @NonNull
  public final TabLayout schedulesTabLayout;

  private SchedulesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 schedulesViewPager, @NonNull TabLayout tabsSchedules) {
    this.rootView = rootView;
    this.schedulesViewPager = schedulesViewPager;
    this.schedulesTabLayout = tabsSchedules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedules_viewPager;
      ViewPager2 schedulesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (schedulesViewPager == null) {
        break missingId;
      }

      // The pager is looked up before the tabs, so if both are missing the message names
      // schedules_viewPager.
      id = R.id.tabs_schedules;
      TabLayout schedulesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesTabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new SchedulesBinding((LinearLayout) rootView, schedulesViewPager,
          schedulesTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
