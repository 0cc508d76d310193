/*
 * Gives typed access to the views of a schedule detail screen rooted in a CoordinatorLayout.
 * inflate builds the hierarchy from the fragment_schedule_detail layout, attaches it to a parent
 * if asked, and passes the new root to bind. bind looks up twenty-nine child views in a fixed
 * order, stops at the first one that is missing, and throws with its resource name. One of them,
 * progress, is wrapped in its own TimelineIconsBinding rather than stored as a raw view. The
 * private constructor stores the results, so a returned instance exists only after every lookup
 * has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleDetailBinding implements ViewBinding {
  /**
   * Root of the screen, exposed through getRoot with its CoordinatorLayout type.
   */
  private final CoordinatorLayout rootView;

  public final ImageView callBtn;

  public final MaterialButton goForVisit;

  public final LinearLayout layoutActionButtons;

  public final LinearLayout layoutDetails;

  public final LinearLayout layoutItems;

  public final LinearLayout layoutWorkOrder;

  public final RecyclerView lineitemslinkRecyclerview;

  public final MaterialButton makeInvoice;

  public final MaterialButton markScheduleComplete;

  public final MaterialButton moreActions;

  public final FrameLayout proDetailLayout;

  /**
   * Holds a nested binding built from the view under R.id.progress, not that view itself.
   */
  public final TimelineIconsBinding progress;

  public final MaterialButton reachedDestination;

  public final MaterialButton scheduleCancelled;

  public final MaterialButton scheduleCompleted;

  public final NestedScrollView scheduleDetailLayout;

  public final ImageView smsBtn;

  public final MaterialButton startJob;

  public final TabLayout tabs;

  public final TextView tvClientAddress1;

  public final TextView tvClientName;

  public final TextView tvNoLineItems;

  public final TextView tvStatus;

  public final TextView tvSupervisorName;

  public final TextView tvTitle;

  public final TextView tvWrkDate;

  public final MoneyTextView tvWrkTotal;

  public final TextView workOrder;

  public final TextView wrkTime;

  /**
   * Private, so instances come only from bind, whose lookups have already rejected null views.
   */
  private ScheduleDetailBinding(CoordinatorLayout rootView, ImageView callBtn,
      MaterialButton goForVisit, LinearLayout layoutActionButtons, LinearLayout layoutDetails,
      LinearLayout layoutItems, LinearLayout layoutWorkOrder,
      RecyclerView lineitemslinkRecyclerview, MaterialButton makeInvoice,
      MaterialButton markScheduleComplete, MaterialButton moreActions, FrameLayout proDetailLayout,
      TimelineIconsBinding progress, MaterialButton reachedDestination,
      MaterialButton scheduleCancelled, MaterialButton scheduleCompleted,
      NestedScrollView scheduleDetailLayout, ImageView smsBtn, MaterialButton startJob,
      TabLayout tabs, TextView tvClientAddress1, TextView tvClientName, TextView tvNoLineItems,
      TextView tvStatus, TextView tvSupervisorName, TextView tvTitle, TextView tvWrkDate,
      MoneyTextView tvWrkTotal, TextView workOrder, TextView wrkTime) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.goForVisit = goForVisit;
    this.layoutActionButtons = layoutActionButtons;
    this.layoutDetails = layoutDetails;
    this.layoutItems = layoutItems;
    this.layoutWorkOrder = layoutWorkOrder;
    this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
    this.makeInvoice = makeInvoice;
    this.markScheduleComplete = markScheduleComplete;
    this.moreActions = moreActions;
    this.proDetailLayout = proDetailLayout;
    this.progress = progress;
    this.reachedDestination = reachedDestination;
    this.scheduleCancelled = scheduleCancelled;
    this.scheduleCompleted = scheduleCompleted;
    this.scheduleDetailLayout = scheduleDetailLayout;
    this.smsBtn = smsBtn;
    this.startJob = startJob;
    this.tabs = tabs;
    this.tvClientAddress1 = tvClientAddress1;
    this.tvClientName = tvClientName;
    this.tvNoLineItems = tvNoLineItems;
    this.tvStatus = tvStatus;
    this.tvSupervisorName = tvSupervisorName;
    this.tvTitle = tvTitle;
    this.tvWrkDate = tvWrkDate;
    this.tvWrkTotal = tvWrkTotal;
    this.workOrder = workOrder;
    this.wrkTime = wrkTime;
  }

  /**
   * Returns the CoordinatorLayout that bind was given.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast at the return throws ClassCastException even
   * after every lookup succeeds.
   */
  public static ScheduleDetailBinding bind(View rootView) {
    // Tracks the id being looked up, so the throw after the block can name the view that was not
    // found.
    int id;
    // Any break leaves this labeled block and falls through to the throw; the views are checked
    // top to bottom and the first absent one ends the search. For example, if every view up to
    // proDetailLayout is found but progress is not, id stays at R.id.progress and the message
    // names that resource.
    missingId: {
      id = R.id.callBtn;
      // findChildViewById returns null when no view under the root has the id, and its result is
      // typed by the receiving variable.
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.goForVisit;
      MaterialButton goForVisit = ViewBindings.findChildViewById(rootView, id);
      if (goForVisit == null) {
        break missingId;
      }

      // Field names do not always match resource ids: layoutActionButtons is found under
      // R.id.layout_actionButtons, and the same holds for the other layout_, lineitemslink_ and
      // tv_ ids below.
      id = R.id.layout_actionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.layout_workOrder;
      LinearLayout layoutWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkOrder == null) {
        break missingId;
      }

      id = R.id.lineitemslink_recyclerview;
      RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lineitemslinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.makeInvoice;
      MaterialButton makeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (makeInvoice == null) {
        break missingId;
      }

      id = R.id.markScheduleComplete;
      MaterialButton markScheduleComplete = ViewBindings.findChildViewById(rootView, id);
      if (markScheduleComplete == null) {
        break missingId;
      }

      id = R.id.moreActions;
      MaterialButton moreActions = ViewBindings.findChildViewById(rootView, id);
      if (moreActions == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      FrameLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      // Taken as a plain View because it is only handed to TimelineIconsBinding.bind and is not
      // stored directly.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs only after the null check above. Anything this call throws leaves bind at once,
      // instead of going through the missingId path at the end, and the lookups after it are not
      // made.
      TimelineIconsBinding binding_progress = TimelineIconsBinding.bind(progress);

      id = R.id.reachedDestination;
      MaterialButton reachedDestination = ViewBindings.findChildViewById(rootView, id);
      if (reachedDestination == null) {
        break missingId;
      }

      id = R.id.scheduleCancelled;
      MaterialButton scheduleCancelled = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCancelled == null) {
        break missingId;
      }

      id = R.id.scheduleCompleted;
      MaterialButton scheduleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCompleted == null) {
        break missingId;
      }

      id = R.id.scheduleDetailLayout;
      NestedScrollView scheduleDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDetailLayout == null) {
        break missingId;
      }

      id = R.id.smsBtn;
      ImageView smsBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsBtn == null) {
        break missingId;
      }

      id = R.id.startJob;
      MaterialButton startJob = ViewBindings.findChildViewById(rootView, id);
      if (startJob == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvClientAddress1;
      TextView tvClientAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClientAddress1 == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_noLineItems;
      TextView tvNoLineItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLineItems == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSupervisorName;
      TextView tvSupervisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisorName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWrkDate;
      TextView tvWrkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWrkDate == null) {
        break missingId;
      }

      id = R.id.tvWrkTotal;
      // A MoneyTextView is found the same way as the TextViews; the lookup adapts to the declared
      // variable type.
      MoneyTextView tvWrkTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWrkTotal == null) {
        break missingId;
      }

      id = R.id.workOrder;
      TextView workOrder = ViewBindings.findChildViewById(rootView, id);
      if (workOrder == null) {
        break missingId;
      }

      id = R.id.wrkTime;
      TextView wrkTime = ViewBindings.findChildViewById(rootView, id);
      if (wrkTime == null) {
        break missingId;
      }

      // Reached only when every lookup, including the nested progress binding, completed without a
      // break.
      return new ScheduleDetailBinding((CoordinatorLayout) rootView, callBtn, goForVisit,
          layoutActionButtons, layoutDetails, layoutItems, layoutWorkOrder, lineitemslinkRecyclerview,
          makeInvoice, markScheduleComplete, moreActions, proDetailLayout, binding_progress,
          reachedDestination, scheduleCancelled, scheduleCompleted, scheduleDetailLayout, smsBtn,
          startJob, tabs, tvClientAddress1, tvClientName, tvNoLineItems, tvStatus, tvSupervisorName,
          tvTitle, tvWrkDate, tvWrkTotal, workOrder, wrkTime);
    }
    // Turns the numeric id left from the failed step into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates fragment_schedule_detail and returns a binding for the new root. When attachToParent
   * is true, parent must be non-null, because it receives the new view through addView.
   */
  public static ScheduleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the inflated root itself, while parent
    // is still used to build its layout parameters; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_schedule_detail, parent, false);
    // Adding after inflation attaches the view as inflating with attachToRoot set to true would,
    // but root keeps pointing at the new view instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts this root to CoordinatorLayout, so the layout's top element must be one.
    return bind(root);
  }
}
