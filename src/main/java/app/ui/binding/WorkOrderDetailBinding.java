/*
 * Binds the fragment_workorder_detail layout, rooted at a CoordinatorLayout, to typed fields for
 * its buttons, text views, tabs and four included sub-layouts. inflate builds the tree and passes
 * the root to bind. bind finds each required child by id in a fixed sequence, wraps each included
 * layout in its own binding as soon as it is found, and calls the private constructor only after
 * the last lookup succeeds. The first id that is not found ends the chain with a
 * NullPointerException naming that id, so no instance has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the private constructor, which only bind calls, after every
 * lookup has returned a view.
 */
public final class WorkOrderDetailBinding implements ViewBinding {
    /**
     * Binding of the included layout with id billing_layout, built by BillingBinding.bind from
     * that view.
     */
    public final BillingBinding billingLayout;
    /**
     * Ten required MaterialButtons follow; bind fails if any one of their ids is absent from the
     * layout.
     */
    public final MaterialButton btnCollectThePayment;
    public final MaterialButton btnCustomize;
    public final MaterialButton btnMarkCompleted;
    public final MaterialButton btnMoreAction;
    public final MaterialButton btnRequestReview;
    public final MaterialButton btnReschedule;
    public final MaterialButton btnResendQuotation;
    public final MaterialButton btnScheduleJob;
    public final MaterialButton btnStartJob;
    public final MaterialButton btnStartVisit;
    /**
     * callBtn and smsBtn are plain ImageViews, looked up under ids equal to their field names.
     */
    public final ImageView callBtn;
    /**
     * Found under ids layout_actionButtons and layout_estimate_sent; proDetailLayout's id matches
     * its field name.
     */
    public final LinearLayout layoutActionButtons;
    public final LinearLayout layoutEstimateSent;
    public final LinearLayout proDetailLayout;
    /**
     * Binding of the included layout with id progress, of type WorkOrderStatusBinding; the field
     * holds that binding, not a view.
     */
    public final WorkOrderStatusBinding progress;
    /**
     * Root of the inflated tree, kept private and returned by getRoot typed as CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    /**
     * Binding for the include with id schedule_list_layout.
     */
    public final ScheduleLinkBinding scheduleListLayout;
    /**
     * Binding for the include with id services_list_layout; its type is
     * EstimateCalculationBinding, whose name differs from the field's.
     */
    public final EstimateCalculationBinding servicesListLayout;
    public final ImageView smsBtn;
    /**
     * Looked up under id tabs, the name also used by the matching constructor parameter.
     */
    public final TabLayout tabLayout;
    public final TextView tvClientAddress1;
    public final TextView tvClientName;
    public final TextView tvScheduleEndDate;
    public final TextView tvScheduleStartDate;
    public final TextView tvStatus;
    public final TextView tvTitle;
    public final TextView tvWrkDate;

    /**
     * Takes the root and then the 27 children in field order. Many parameters share a type, so a
     * swapped argument at the call in bind would still compile and bind fields to the wrong views.
     */
    private WorkOrderDetailBinding(CoordinatorLayout rootView, BillingBinding billingLayout, MaterialButton btnCollectThePayment, MaterialButton btnCustomize, MaterialButton btnMarkCompleted, MaterialButton btnMoreAction, MaterialButton btnRequestReview, MaterialButton btnReschedule, MaterialButton btnResendQuotation, MaterialButton btnScheduleJob, MaterialButton btnStartJob, MaterialButton btnStartVisit, ImageView callBtn, LinearLayout layoutActionButtons, LinearLayout layoutEstimateSent, LinearLayout proDetailLayout, WorkOrderStatusBinding progress, ScheduleLinkBinding scheduleListLayout, EstimateCalculationBinding servicesListLayout, ImageView smsBtn, TabLayout tabs, TextView tvClientAddress1, TextView tvClientName, TextView tvScheduleEndDate, TextView tvScheduleStartDate, TextView tvStatus, TextView tvTitle, TextView tvWrkDate) {
        this.rootView = rootView;
        this.billingLayout = billingLayout;
        this.btnCollectThePayment = btnCollectThePayment;
        this.btnCustomize = btnCustomize;
        this.btnMarkCompleted = btnMarkCompleted;
        this.btnMoreAction = btnMoreAction;
        this.btnRequestReview = btnRequestReview;
        this.btnReschedule = btnReschedule;
        this.btnResendQuotation = btnResendQuotation;
        this.btnScheduleJob = btnScheduleJob;
        this.btnStartJob = btnStartJob;
        this.btnStartVisit = btnStartVisit;
        this.callBtn = callBtn;
        this.layoutActionButtons = layoutActionButtons;
        this.layoutEstimateSent = layoutEstimateSent;
        this.proDetailLayout = proDetailLayout;
        this.progress = progress;
        this.scheduleListLayout = scheduleListLayout;
        this.servicesListLayout = servicesListLayout;
        this.smsBtn = smsBtn;
        this.tabLayout = tabs;
        this.tvClientAddress1 = tvClientAddress1;
        this.tvClientName = tvClientName;
        this.tvScheduleEndDate = tvScheduleEndDate;
        this.tvScheduleStartDate = tvScheduleStartDate;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvWrkDate = tvWrkDate;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * need no cast.
     */
    @Override // viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent only supplies layout params to the root unless attachToParent is true. In that case
     * parent must be non-null, since addView is called on it. The result is then bound exactly
     * like a view passed to bind.
     */
    public static WorkOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_workorder_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's CoordinatorLayout root, or the cast in the final constructor
     * call fails after all lookups have run. Lookups search the views below rootView in the order
     * written here, which is also the order in which missing ids are detected.
     */
    public static WorkOrderDetailBinding bind(View rootView) {
        // Id of the view currently looked up, reported if it is missing
        int id = R.id.billing_layout;
        // The first lookup is an included layout, fetched as a plain View and handed to its own
        // binding.
        View billingLayoutView = ViewBindings.findChildViewById(rootView, R.id.billing_layout);
        if (billingLayoutView != null) {
            // Bound before the buttons are checked, so an exception from BillingBinding.bind
            // surfaces ahead of any missing-button error.
            BillingBinding billingLayout2 = BillingBinding.bind(billingLayoutView);
            id = R.id.btnCollectThePayment;
            // Each cast runs before its null check. A view found under this id that is not a
            // MaterialButton throws ClassCastException rather than the missing-view error.
            MaterialButton btnCollectThePayment2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnCollectThePayment);
            if (btnCollectThePayment2 != null) {
                id = R.id.btnCustomize;
                MaterialButton btnCustomize2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnCustomize);
                if (btnCustomize2 != null) {
                    id = R.id.btnMarkCompleted;
                    MaterialButton btnMarkCompleted2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnMarkCompleted);
                    if (btnMarkCompleted2 != null) {
                        id = R.id.btnMoreAction;
                        MaterialButton btnMoreAction2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnMoreAction);
                        if (btnMoreAction2 != null) {
                            id = R.id.btnRequestReview;
                            MaterialButton btnRequestReview2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnRequestReview);
                            if (btnRequestReview2 != null) {
                                id = R.id.btnReschedule;
                                MaterialButton btnReschedule2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnReschedule);
                                if (btnReschedule2 != null) {
                                    id = R.id.btnResendQuotation;
                                    MaterialButton btnResendQuotation2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnResendQuotation);
                                    if (btnResendQuotation2 != null) {
                                        id = R.id.btnScheduleJob;
                                        MaterialButton btnScheduleJob2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnScheduleJob);
                                        if (btnScheduleJob2 != null) {
                                            id = R.id.btnStartJob;
                                            MaterialButton btnStartJob2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnStartJob);
                                            if (btnStartJob2 != null) {
                                                id = R.id.btnStartVisit;
                                                MaterialButton btnStartVisit2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnStartVisit);
                                                if (btnStartVisit2 != null) {
                                                    id = R.id.callBtn;
                                                    // From here the types change to ImageView and
                                                    // LinearLayout. The same rule holds: the cast must
                                                    // match the view declared under the id.
                                                    ImageView callBtn2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.callBtn);
                                                    if (callBtn2 != null) {
                                                        id = R.id.layout_actionButtons;
                                                        LinearLayout layoutActionButtons2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_actionButtons);
                                                        if (layoutActionButtons2 != null) {
                                                            id = R.id.layout_estimate_sent;
                                                            LinearLayout layoutEstimateSent2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_estimate_sent);
                                                            if (layoutEstimateSent2 != null) {
                                                                id = R.id.proDetailLayout;
                                                                LinearLayout proDetailLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.proDetailLayout);
                                                                if (proDetailLayout2 != null) {
                                                                    id = R.id.progress;
                                                                    // progress, schedule_list_layout and
                                                                    // services_list_layout are includes handled like
                                                                    // billing_layout. Each is found as a View, then
                                                                    // bound at once before the next id is checked.
                                                                    View progressView = ViewBindings.findChildViewById(rootView, R.id.progress);
                                                                    if (progressView != null) {
                                                                        // WorkOrderStatusBinding.bind runs before
                                                                        // schedule_list_layout is looked up, so any error it
                                                                        // raises comes ahead of the checks for every later
                                                                        // id.
                                                                        WorkOrderStatusBinding progress2 = WorkOrderStatusBinding.bind(progressView);
                                                                        id = R.id.schedule_list_layout;
                                                                        View scheduleListLayoutView = ViewBindings.findChildViewById(rootView, R.id.schedule_list_layout);
                                                                        if (scheduleListLayoutView != null) {
                                                                            // The schedule include follows the same pattern:
                                                                            // ScheduleLinkBinding.bind runs at once on the found
                                                                            // view.
                                                                            ScheduleLinkBinding scheduleListLayout2 = ScheduleLinkBinding.bind(scheduleListLayoutView);
                                                                            id = R.id.services_list_layout;
                                                                            View servicesListLayoutView = ViewBindings.findChildViewById(rootView, R.id.services_list_layout);
                                                                            if (servicesListLayoutView != null) {
                                                                                // Last include in the chain; after it, only plain
                                                                                // views remain, from smsBtn through tvWrkDate.
                                                                                EstimateCalculationBinding servicesListLayout2 = EstimateCalculationBinding.bind(servicesListLayoutView);
                                                                                id = R.id.smsBtn;
                                                                                ImageView smsBtn2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.smsBtn);
                                                                                if (smsBtn2 != null) {
                                                                                    id = R.id.tabs;
                                                                                    TabLayout tabLayout2 = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
                                                                                    if (tabLayout2 != null) {
                                                                                        id = R.id.tvClientAddress1;
                                                                                        // The local for tvClientAddress1 is
                                                                                        // tvClientAddress12. The 2 suffix marks a local, as
                                                                                        // it does for every other lookup, and is not part of
                                                                                        // the id.
                                                                                        TextView tvClientAddress12 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClientAddress1);
                                                                                        if (tvClientAddress12 != null) {
                                                                                            id = R.id.tvClientName;
                                                                                            TextView tvClientName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClientName);
                                                                                            if (tvClientName2 != null) {
                                                                                                id = R.id.tvScheduleEndDate;
                                                                                                // tvScheduleEndDate is looked up before
                                                                                                // tvScheduleStartDate, following the field order, so
                                                                                                // when both are missing the error names the end-date
                                                                                                // id.
                                                                                                TextView tvScheduleEndDate2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvScheduleEndDate);
                                                                                                if (tvScheduleEndDate2 != null) {
                                                                                                    id = R.id.tvScheduleStartDate;
                                                                                                    TextView tvScheduleStartDate2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvScheduleStartDate);
                                                                                                    if (tvScheduleStartDate2 != null) {
                                                                                                        id = R.id.tvStatus;
                                                                                                        TextView tvStatus2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatus);
                                                                                                        if (tvStatus2 != null) {
                                                                                                            id = R.id.tvTitle;
                                                                                                            TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                                            if (tvTitle2 != null) {
                                                                                                                id = R.id.tvWrkDate;
                                                                                                                TextView tvWrkDate2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWrkDate);
                                                                                                                if (tvWrkDate2 != null) {
                                                                                                                    // Reached only once all 27 lookups have returned
                                                                                                                    // non-null views. The locals are passed in
                                                                                                                    // constructor order, with tabLayout2 in the tabs
                                                                                                                    // slot.
                                                                                                                    return new WorkOrderDetailBinding((CoordinatorLayout) rootView, billingLayout2, btnCollectThePayment2, btnCustomize2, btnMarkCompleted2, btnMoreAction2, btnRequestReview2, btnReschedule2, btnResendQuotation2, btnScheduleJob2, btnStartJob2, btnStartVisit2, callBtn2, layoutActionButtons2, layoutEstimateSent2, proDetailLayout2, progress2, scheduleListLayout2, servicesListLayout2, smsBtn2, tabLayout2, tvClientAddress12, tvClientName2, tvScheduleEndDate2, tvScheduleStartDate2, tvStatus2, tvTitle2, tvWrkDate2);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id naming the last view tried. Example: with
        // every view through btnStartJob present and btnStartVisit absent, id is
        // R.id.btnStartVisit. getResourceName then yields its full name, of the form
        // package:id/btnStartVisit, which ends the message. An absent include, such as progress,
        // reports its own id the same way.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
