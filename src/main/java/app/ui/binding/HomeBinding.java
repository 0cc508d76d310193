/*
 * Binds an already inflated home screen whose root is a NestedScrollView, exposing eight
 * MaterialCardView sections and eight TextView labels as final fields. Only bind is provided, so
 * the caller inflates the layout and passes its root in. bind looks up each child ID in sequence,
 * stops at the first one missing and throws NullPointerException naming it. When all are found, it
 * passes every view to the private constructor. The root appears twice in the result: once as
 * rootView and once as swipeRefreshLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenrelia.app.leadm.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView allLeadsText;

  @NonNull
  public final TextView allVisitsText;

  @NonNull
  public final TextView allWorkOrderOpportunitiesText;

  @NonNull
  public final TextView allWorkordersText;

  @NonNull
  public final NestedScrollView swipeRefreshLayout;

  @NonNull
  public final MaterialCardView allLeadsLayout;

  @NonNull
  public final MaterialCardView allVisitsLayout;

  @NonNull
  public final MaterialCardView leadOpportunitiesLayout;

  @NonNull
  public final MaterialCardView newVisitsLayout;

  @NonNull
  public final MaterialCardView newWorkOrderScheduleLayout;

  @NonNull
  public final MaterialCardView upcomingWorkOrdersLayout;

  @NonNull
  public final MaterialCardView workOrderOpportunitiesLayout;

  @NonNull
  public final MaterialCardView workOrdersLayout;

  @NonNull
  public final TextView leadOpportunitiesText;

  @NonNull
  public final TextView todaysVisitsText;

  @NonNull
  public final TextView allWorkOrdersScheduleText;

  @NonNull
  public final TextView todaysWorkOrdersScheduleText;

  /**
   * Sixteen of the parameters are TextViews or MaterialCardViews, matched by position only.
   * Reordering bind's arguments still compiles but attaches labels or cards to the wrong fields.
   */
  private HomeBinding(@NonNull NestedScrollView rootView, @NonNull TextView allLeads,
      @NonNull TextView allVisits, @NonNull TextView allWorkOrderOpportunities,
      @NonNull TextView allWorkorders, @NonNull NestedScrollView homeSwiperefreshlayout,
      @NonNull MaterialCardView layoutAllLeads, @NonNull MaterialCardView layoutAllVisits,
      @NonNull MaterialCardView layoutLeadOpportunities,
      @NonNull MaterialCardView layoutNewVisits,
      @NonNull MaterialCardView layoutWorkOrdersScheduleNew,
      @NonNull MaterialCardView layoutWorkOrdersUpcoming,
      @NonNull MaterialCardView layoutWorkorderOpportunities,
      @NonNull MaterialCardView layoutWorkorders, @NonNull TextView leadOpportunities,
      @NonNull TextView todaysVisits, @NonNull TextView workOrdersAllSchedule,
      @NonNull TextView workordersTodaySchedules) {
    this.rootView = rootView;
    this.allLeadsText = allLeads;
    this.allVisitsText = allVisits;
    this.allWorkOrderOpportunitiesText = allWorkOrderOpportunities;
    this.allWorkordersText = allWorkorders;
    this.swipeRefreshLayout = homeSwiperefreshlayout;
    this.allLeadsLayout = layoutAllLeads;
    this.allVisitsLayout = layoutAllVisits;
    this.leadOpportunitiesLayout = layoutLeadOpportunities;
    this.newVisitsLayout = layoutNewVisits;
    this.newWorkOrderScheduleLayout = layoutWorkOrdersScheduleNew;
    this.upcomingWorkOrdersLayout = layoutWorkOrdersUpcoming;
    this.workOrderOpportunitiesLayout = layoutWorkorderOpportunities;
    this.workOrdersLayout = layoutWorkorders;
    this.leadOpportunitiesText = leadOpportunities;
    this.todaysVisitsText = todaysVisits;
    this.allWorkOrdersScheduleText = workOrdersAllSchedule;
    this.todaysWorkOrdersScheduleText = workordersTodaySchedules;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the ID that failed, for
    // the exception message.
    int id;
    // Lookups run top to bottom, and a null result breaks out at once. The scroll layout is not
    // looked up: findChildViewById only searches the root's children, so the root is cast instead,
    // after the four text lookups. A root that is not a ViewGroup makes the very first lookup
    // return null, so the error names all_leads.
    missingId: {
      id = R.id.all_leads;
      TextView allLeadsText = ViewBindings.findChildViewById(rootView, id);
      if (allLeadsText == null) {
        break missingId;
      }

      id = R.id.all_visits;
      TextView allVisitsText = ViewBindings.findChildViewById(rootView, id);
      if (allVisitsText == null) {
        break missingId;
      }

      id = R.id.all_work_order_opportunities;
      TextView allWorkOrderOpportunitiesText = ViewBindings.findChildViewById(rootView, id);
      if (allWorkOrderOpportunitiesText == null) {
        break missingId;
      }

      id = R.id.all_workorders;
      TextView allWorkordersText = ViewBindings.findChildViewById(rootView, id);
      if (allWorkordersText == null) {
        break missingId;
      }

      // The root view itself is the home scroll layout.
      NestedScrollView swipeRefreshLayout = (NestedScrollView) rootView;

      id = R.id.layout_all_leads;
      MaterialCardView allLeadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLeadsLayout == null) {
        break missingId;
      }

      id = R.id.layout_all_visits;
      MaterialCardView allVisitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allVisitsLayout == null) {
        break missingId;
      }

      id = R.id.layout_lead_opportunities;
      MaterialCardView leadOpportunitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadOpportunitiesLayout == null) {
        break missingId;
      }

      id = R.id.layout_new_visits;
      MaterialCardView newVisitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newVisitsLayout == null) {
        break missingId;
      }

      id = R.id.layout_workOrders_schedule_new;
      MaterialCardView newWorkOrderScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWorkOrderScheduleLayout == null) {
        break missingId;
      }

      id = R.id.layout_workOrders_upcoming;
      MaterialCardView upcomingWorkOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingWorkOrdersLayout == null) {
        break missingId;
      }

      id = R.id.layout_workorder_opportunities;
      MaterialCardView workOrderOpportunitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOrderOpportunitiesLayout == null) {
        break missingId;
      }

      id = R.id.layout_workorders;
      MaterialCardView workOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOrdersLayout == null) {
        break missingId;
      }

      id = R.id.lead_opportunities;
      TextView leadOpportunitiesText = ViewBindings.findChildViewById(rootView, id);
      if (leadOpportunitiesText == null) {
        break missingId;
      }

      id = R.id.todays_visits;
      TextView todaysVisitsText = ViewBindings.findChildViewById(rootView, id);
      if (todaysVisitsText == null) {
        break missingId;
      }

      id = R.id.workOrders_all_schedule;
      TextView allWorkOrdersScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (allWorkOrdersScheduleText == null) {
        break missingId;
      }

      id = R.id.workorders_today_schedules;
      TextView todaysWorkOrdersScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (todaysWorkOrdersScheduleText == null) {
        break missingId;
      }

      // By this point the earlier cast of the same rootView has already succeeded, so this cast
      // cannot fail. A root of another type throws ClassCastException at that earlier cast
      // instead.
      return new HomeBinding((NestedScrollView) rootView, allLeadsText, allVisitsText,
          allWorkOrderOpportunitiesText, allWorkordersText, swipeRefreshLayout, allLeadsLayout,
          allVisitsLayout, leadOpportunitiesLayout, newVisitsLayout, newWorkOrderScheduleLayout,
          upcomingWorkOrdersLayout, workOrderOpportunitiesLayout, workOrdersLayout,
          leadOpportunitiesText, todaysVisitsText, allWorkOrdersScheduleText,
          todaysWorkOrdersScheduleText);
    }
    // Example: if the layout has no todays_visits view, id still holds R.id.todays_visits, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
