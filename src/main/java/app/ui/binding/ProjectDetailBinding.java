/*
 * Holds typed references to the views of the fragment_project_details layout, so callers reach
 * each one through a field instead of doing their own id lookups. inflate builds the view tree
 * from that layout resource, optionally adds it to a parent, and then passes the tree's root to
 * bind. bind looks up every required child id under that root and, only when all of them are
 * found, calls the private constructor, which stores each view in a final field. getRoot hands
 * back the top-level ConstraintLayout, as the ViewBinding interface requires. After construction
 * nothing changes: every field points into the one view tree given to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenrelia.app.leadm.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view; the class is final
 * and its constructor private, so inflate and bind are the only ways to get an instance.
 */
public final class ProjectDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout, so it is the same object each time getRoot is called.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and NonNull because bind creates an instance only after every
     * lookup has returned a view; a maintainer can read these fields without null checks for as
     * long as the binding lives.
     */
    @NonNull
    public final LinearLayout actionButtons;

    /**
     * This and the following fifteen fields are MaterialButton references; bind assigns each one
     * from a generic lookup, so if the layout gives one of these ids to a view of another class,
     * the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final MaterialButton btnAppointment;

    @NonNull
    public final MaterialButton btnCallCustomer;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnClientAddress;

    @NonNull
    public final MaterialButton btnComplete;

    @NonNull
    public final MaterialButton btnMoreAction;

    @NonNull
    public final MaterialButton btnQuote;

    @NonNull
    public final MaterialButton btnRequestReview;

    @NonNull
    public final MaterialButton btnScheduleFollowup;

    @NonNull
    public final MaterialButton btnScheduleJob;

    @NonNull
    public final MaterialButton btnScheduleVisit;

    @NonNull
    public final MaterialButton btnSendQuote;

    @NonNull
    public final MaterialButton btnUpdateStatus;

    @NonNull
    public final MaterialButton btnUpload;

    @NonNull
    public final MaterialButton btnWhatsapp;

    /**
     * The lower-case p is part of both the field name and the layout id R.id.btnpaymentRequest, so
     * renaming either one breaks bind at compile time.
     */
    @NonNull
    public final MaterialButton btnpaymentRequest;

    /**
     * Typed as LinearLayout rather than a button, so a caller that wants a click on it sets the
     * listener on the layout itself.
     */
    @NonNull
    public final LinearLayout createEstimate;

    @NonNull
    public final LinearLayout createInvoice;

    @NonNull
    public final LinearLayout createWorkOrder;

    /**
     * Field names come from the layout ids with underscores dropped and the next letter
     * capitalised; here the id is items_total, while ids already in camel case, such as btnCancel,
     * keep their spelling.
     */
    @NonNull
    public final TextView itemsTotal;

    @NonNull
    public final LinearLayout layoutCalculation;

    @NonNull
    public final LinearLayout layoutItemTotal;

    @NonNull
    public final LinearLayout layoutPackage;

    @NonNull
    public final LinearLayout layoutReportIssue;

    @NonNull
    public final LinearLayout layoutReportResolution;

    @NonNull
    public final LinearLayout layoutSchedule;

    @NonNull
    public final LinearLayout layoutTotal;

    @NonNull
    public final LinearLayout layoutUserRequestCart;

    @NonNull
    public final LinearLayout layoutVisitingCharges;

    /**
     * bind only finds this RecyclerView; no adapter or layout manager is set here, so the caller
     * must attach them before any rows can appear.
     */
    @NonNull
    public final RecyclerView lineitemslinkRecyclerview;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout pricingLayout;

    @NonNull
    public final LinearLayout proDetailLayout;

    @NonNull
    public final CircularProgressIndicator progressView;

    /**
     * A ConstraintLayout found through the child lookup in bind, so it is a different field from
     * rootView even though both share the same class.
     */
    @NonNull
    public final ConstraintLayout projectDetailsLayout;

    @NonNull
    public final LinearLayout questionLayout;

    /**
     * Like lineitemslinkRecyclerview, this list is bound but not configured; both are plain
     * RecyclerView references.
     */
    @NonNull
    public final RecyclerView schedulelinkRecyclerview;

    @NonNull
    public final LinearLayout showWorkbellFunctions;

    @NonNull
    public final ImageView statusBadge;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvClientAddress;

    @NonNull
    public final TextView tvCreatedOn;

    @NonNull
    public final TextView tvItemPrice;

    @NonNull
    public final TextView tvItemTotal;

    @NonNull
    public final TextView tvJobDescription;

    @NonNull
    public final TextView tvNoLineItems;

    @NonNull
    public final TextView tvPackageName;

    @NonNull
    public final TextView tvPackagePrice;

    @NonNull
    public final TextView tvPackageShortDescription;

    @NonNull
    public final TextView tvReportIssue;

    @NonNull
    public final TextView tvReportResolution;

    /**
     * tvScheduleDate and tvScheduledDate differ by one letter but are bound to two separate ids,
     * so each must be set on its own.
     */
    @NonNull
    public final TextView tvScheduleDate;

    @NonNull
    public final TextView tvScheduledDate;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView visitingCharges;

    /**
     * The argument order here must match the call at the end of bind exactly; many adjacent
     * parameters share a type, such as the run of MaterialButton parameters, so swapping two of
     * them still compiles and silently binds the wrong view to a field.
     */
    private ProjectDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionButtons,
            @NonNull MaterialButton btnAppointment, @NonNull MaterialButton btnCallCustomer,
            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnClientAddress,
            @NonNull MaterialButton btnComplete, @NonNull MaterialButton btnMoreAction,
            @NonNull MaterialButton btnQuote, @NonNull MaterialButton btnRequestReview,
            @NonNull MaterialButton btnScheduleFollowup, @NonNull MaterialButton btnScheduleJob,
            @NonNull MaterialButton btnScheduleVisit, @NonNull MaterialButton btnSendQuote,
            @NonNull MaterialButton btnUpdateStatus, @NonNull MaterialButton btnUpload,
            @NonNull MaterialButton btnWhatsapp, @NonNull MaterialButton btnpaymentRequest,
            @NonNull LinearLayout createEstimate, @NonNull LinearLayout createInvoice,
            @NonNull LinearLayout createWorkOrder, @NonNull TextView itemsTotal,
            @NonNull LinearLayout layoutCalculation, @NonNull LinearLayout layoutItemTotal,
            @NonNull LinearLayout layoutPackage, @NonNull LinearLayout layoutReportIssue,
            @NonNull LinearLayout layoutReportResolution, @NonNull LinearLayout layoutSchedule,
            @NonNull LinearLayout layoutTotal, @NonNull LinearLayout layoutUserRequestCart,
            @NonNull LinearLayout layoutVisitingCharges, @NonNull RecyclerView lineitemslinkRecyclerview,
            @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout pricingLayout,
            @NonNull LinearLayout proDetailLayout, @NonNull CircularProgressIndicator progressView,
            @NonNull ConstraintLayout projectDetailsLayout, @NonNull LinearLayout questionLayout,
            @NonNull RecyclerView schedulelinkRecyclerview, @NonNull LinearLayout showWorkbellFunctions,
            @NonNull ImageView statusBadge, @NonNull TextView total, @NonNull TextView tvClientAddress,
            @NonNull TextView tvCreatedOn, @NonNull TextView tvItemPrice, @NonNull TextView tvItemTotal,
            @NonNull TextView tvJobDescription, @NonNull TextView tvNoLineItems, @NonNull TextView tvPackageName,
            @NonNull TextView tvPackagePrice, @NonNull TextView tvPackageShortDescription,
            @NonNull TextView tvReportIssue, @NonNull TextView tvReportResolution, @NonNull TextView tvScheduleDate,
            @NonNull TextView tvScheduledDate, @NonNull TextView tvServiceName, @NonNull TextView tvStatus,
            @NonNull TextView visitingCharges) {
        // The constructor only copies references and runs no checks; the non-null guarantee rests
        // entirely on bind having checked each lookup first.
        this.rootView = rootView;
        this.actionButtons = actionButtons;
        this.btnAppointment = btnAppointment;
        this.btnCallCustomer = btnCallCustomer;
        this.btnCancel = btnCancel;
        this.btnClientAddress = btnClientAddress;
        this.btnComplete = btnComplete;
        this.btnMoreAction = btnMoreAction;
        this.btnQuote = btnQuote;
        this.btnRequestReview = btnRequestReview;
        this.btnScheduleFollowup = btnScheduleFollowup;
        this.btnScheduleJob = btnScheduleJob;
        this.btnScheduleVisit = btnScheduleVisit;
        this.btnSendQuote = btnSendQuote;
        this.btnUpdateStatus = btnUpdateStatus;
        this.btnUpload = btnUpload;
        this.btnWhatsapp = btnWhatsapp;
        this.btnpaymentRequest = btnpaymentRequest;
        this.createEstimate = createEstimate;
        this.createInvoice = createInvoice;
        this.createWorkOrder = createWorkOrder;
        this.itemsTotal = itemsTotal;
        this.layoutCalculation = layoutCalculation;
        this.layoutItemTotal = layoutItemTotal;
        this.layoutPackage = layoutPackage;
        this.layoutReportIssue = layoutReportIssue;
        this.layoutReportResolution = layoutReportResolution;
        this.layoutSchedule = layoutSchedule;
        this.layoutTotal = layoutTotal;
        this.layoutUserRequestCart = layoutUserRequestCart;
        this.layoutVisitingCharges = layoutVisitingCharges;
        this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
        this.nestedScrollView = nestedScrollView;
        this.pricingLayout = pricingLayout;
        this.proDetailLayout = proDetailLayout;
        this.progressView = progressView;
        this.projectDetailsLayout = projectDetailsLayout;
        this.questionLayout = questionLayout;
        this.schedulelinkRecyclerview = schedulelinkRecyclerview;
        this.showWorkbellFunctions = showWorkbellFunctions;
        this.statusBadge = statusBadge;
        this.total = total;
        this.tvClientAddress = tvClientAddress;
        this.tvCreatedOn = tvCreatedOn;
        this.tvItemPrice = tvItemPrice;
        this.tvItemTotal = tvItemTotal;
        this.tvJobDescription = tvJobDescription;
        this.tvNoLineItems = tvNoLineItems;
        this.tvPackageName = tvPackageName;
        this.tvPackagePrice = tvPackagePrice;
        this.tvPackageShortDescription = tvPackageShortDescription;
        this.tvReportIssue = tvReportIssue;
        this.tvReportResolution = tvReportResolution;
        this.tvScheduleDate = tvScheduleDate;
        this.tvScheduledDate = tvScheduledDate;
        this.tvServiceName = tvServiceName;
        this.tvStatus = tvStatus;
        this.visitingCharges = visitingCharges;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get a ConstraintLayout without
     * casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; with a null parent and attachToParent
     * true, the call to parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout's own root
        // view rather than the parent; passing parent still lets the inflater create layout params
        // that suit that parent, and bind then searches and casts the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_project_details, parent, false);
        if (attachToParent) {
            // Attaching happens by hand after inflation and before binding; the lookups in bind do
            // not depend on whether the root is attached.
            parent.addView(root);
        }
        // Any error bind raises for a missing child view passes straight out of inflate, and by
        // then the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Works on a view tree built anywhere, not only one from inflate; rootView must be the
     * layout's ConstraintLayout root, and the method either returns a fully filled binding or
     * throws.
     */
    @NonNull
    public static ProjectDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first one missing ends the lookup with an error.
        int id;
        // The labelled block gives a single failure exit: any break jumps past the block to the
        // error code below, while the return at its end is the only way to leave with a result.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed; the error message below depends on that order.
            id = R.id.actionButtons;
            LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
            if (actionButtons == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are absent only the first one in
            // this sequence is reported; for example, if btnCallCustomer and btnCancel are both
            // absent, actionButtons and btnAppointment are found, the break happens with id set to
            // R.id.btnCallCustomer, and btnCancel is never checked.
            id = R.id.btnAppointment;
            MaterialButton btnAppointment = ViewBindings.findChildViewById(rootView, id);
            if (btnAppointment == null) {
                break missingId;
            }

            id = R.id.btnCallCustomer;
            MaterialButton btnCallCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnCallCustomer == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClientAddress;
            MaterialButton btnClientAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnClientAddress == null) {
                break missingId;
            }

            id = R.id.btnComplete;
            MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.btnMoreAction;
            MaterialButton btnMoreAction = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreAction == null) {
                break missingId;
            }

            id = R.id.btnQuote;
            MaterialButton btnQuote = ViewBindings.findChildViewById(rootView, id);
            if (btnQuote == null) {
                break missingId;
            }

            id = R.id.btnRequestReview;
            MaterialButton btnRequestReview = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestReview == null) {
                break missingId;
            }

            id = R.id.btnScheduleFollowup;
            MaterialButton btnScheduleFollowup = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleFollowup == null) {
                break missingId;
            }

            id = R.id.btnScheduleJob;
            MaterialButton btnScheduleJob = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleJob == null) {
                break missingId;
            }

            id = R.id.btnScheduleVisit;
            MaterialButton btnScheduleVisit = ViewBindings.findChildViewById(rootView, id);
            if (btnScheduleVisit == null) {
                break missingId;
            }

            id = R.id.btnSendQuote;
            MaterialButton btnSendQuote = ViewBindings.findChildViewById(rootView, id);
            if (btnSendQuote == null) {
                break missingId;
            }

            id = R.id.btnUpdateStatus;
            MaterialButton btnUpdateStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateStatus == null) {
                break missingId;
            }

            id = R.id.btnUpload;
            MaterialButton btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.btnWhatsapp;
            MaterialButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsapp == null) {
                break missingId;
            }

            id = R.id.btnpaymentRequest;
            MaterialButton btnpaymentRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnpaymentRequest == null) {
                break missingId;
            }

            id = R.id.createEstimate;
            LinearLayout createEstimate = ViewBindings.findChildViewById(rootView, id);
            if (createEstimate == null) {
                break missingId;
            }

            id = R.id.createInvoice;
            LinearLayout createInvoice = ViewBindings.findChildViewById(rootView, id);
            if (createInvoice == null) {
                break missingId;
            }

            id = R.id.createWorkOrder;
            LinearLayout createWorkOrder = ViewBindings.findChildViewById(rootView, id);
            if (createWorkOrder == null) {
                break missingId;
            }

            // The id keeps its underscore while the local variable and field use camel case; the
            // same pattern applies to layout_calculation, layout_item_total, and the other
            // underscored ids below.
            id = R.id.items_total;
            TextView itemsTotal = ViewBindings.findChildViewById(rootView, id);
            if (itemsTotal == null) {
                break missingId;
            }

            id = R.id.layout_calculation;
            LinearLayout layoutCalculation = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalculation == null) {
                break missingId;
            }

            id = R.id.layout_item_total;
            LinearLayout layoutItemTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemTotal == null) {
                break missingId;
            }

            id = R.id.layout_package;
            LinearLayout layoutPackage = ViewBindings.findChildViewById(rootView, id);
            if (layoutPackage == null) {
                break missingId;
            }

            id = R.id.layoutReportIssue;
            LinearLayout layoutReportIssue = ViewBindings.findChildViewById(rootView, id);
            if (layoutReportIssue == null) {
                break missingId;
            }

            id = R.id.layoutReportResolution;
            LinearLayout layoutReportResolution = ViewBindings.findChildViewById(rootView, id);
            if (layoutReportResolution == null) {
                break missingId;
            }

            id = R.id.layout_schedule;
            LinearLayout layoutSchedule = ViewBindings.findChildViewById(rootView, id);
            if (layoutSchedule == null) {
                break missingId;
            }

            id = R.id.layout_total;
            LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotal == null) {
                break missingId;
            }

            id = R.id.layout_user_request_cart;
            LinearLayout layoutUserRequestCart = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserRequestCart == null) {
                break missingId;
            }

            id = R.id.layout_visiting_charges;
            LinearLayout layoutVisitingCharges = ViewBindings.findChildViewById(rootView, id);
            if (layoutVisitingCharges == null) {
                break missingId;
            }

            id = R.id.lineitemslink_recyclerview;
            RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lineitemslinkRecyclerview == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pricing_layout;
            LinearLayout pricingLayout = ViewBindings.findChildViewById(rootView, id);
            if (pricingLayout == null) {
                break missingId;
            }

            id = R.id.proDetailLayout;
            LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (proDetailLayout == null) {
                break missingId;
            }

            id = R.id.progressView;
            CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.projectDetailsLayout;
            ConstraintLayout projectDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (projectDetailsLayout == null) {
                break missingId;
            }

            // The id mixes an underscore with a capital L, and it still maps to the field
            // questionLayout.
            id = R.id.question_Layout;
            LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }

            id = R.id.schedulelink_recyclerview;
            RecyclerView schedulelinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (schedulelinkRecyclerview == null) {
                break missingId;
            }

            id = R.id.showWorkbellFunctions;
            LinearLayout showWorkbellFunctions = ViewBindings.findChildViewById(rootView, id);
            if (showWorkbellFunctions == null) {
                break missingId;
            }

            id = R.id.statusBadge;
            ImageView statusBadge = ViewBindings.findChildViewById(rootView, id);
            if (statusBadge == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tvClientAddress;
            TextView tvClientAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvClientAddress == null) {
                break missingId;
            }

            id = R.id.tvCreatedOn;
            TextView tvCreatedOn = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedOn == null) {
                break missingId;
            }

            id = R.id.tvItemPrice;
            TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPrice == null) {
                break missingId;
            }

            id = R.id.tvItemTotal;
            TextView tvItemTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTotal == null) {
                break missingId;
            }

            id = R.id.tvJobDescription;
            TextView tvJobDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvJobDescription == null) {
                break missingId;
            }

            // Another mixed-style id, tv_noLineItems, which binds to the field tvNoLineItems.
            id = R.id.tv_noLineItems;
            TextView tvNoLineItems = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLineItems == null) {
                break missingId;
            }

            id = R.id.tvPackageName;
            TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.tvPackagePrice;
            TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagePrice == null) {
                break missingId;
            }

            id = R.id.tvPackageShortDescription;
            TextView tvPackageShortDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageShortDescription == null) {
                break missingId;
            }

            id = R.id.tvReportIssue;
            TextView tvReportIssue = ViewBindings.findChildViewById(rootView, id);
            if (tvReportIssue == null) {
                break missingId;
            }

            id = R.id.tvReportResolution;
            TextView tvReportResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvReportResolution == null) {
                break missingId;
            }

            id = R.id.tvScheduleDate;
            TextView tvScheduleDate = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduleDate == null) {
                break missingId;
            }

            id = R.id.tvScheduledDate;
            TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
            if (tvScheduledDate == null) {
                break missingId;
            }

            // tv_service_name binds to tvServiceName; the rename follows the same underscore rule
            // as the ids above.
            id = R.id.tv_service_name;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Last lookup; getting past this check means every required view was found, so the
            // return below runs with every local set.
            id = R.id.visiting_charges;
            TextView visitingCharges = ViewBindings.findChildViewById(rootView, id);
            if (visitingCharges == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout happens only after every lookup has
            // succeeded, so a root of another class that contains all the ids fails here with a
            // ClassCastException, not with the missing-view error below.
            return new ProjectDetailBinding((ConstraintLayout) rootView, actionButtons, btnAppointment,
                    btnCallCustomer, btnCancel, btnClientAddress, btnComplete, btnMoreAction, btnQuote,
                    btnRequestReview, btnScheduleFollowup, btnScheduleJob, btnScheduleVisit, btnSendQuote,
                    btnUpdateStatus, btnUpload, btnWhatsapp, btnpaymentRequest, createEstimate, createInvoice,
                    createWorkOrder, itemsTotal, layoutCalculation, layoutItemTotal, layoutPackage,
                    layoutReportIssue, layoutReportResolution, layoutSchedule, layoutTotal, layoutUserRequestCart,
                    layoutVisitingCharges, lineitemslinkRecyclerview, nestedScrollView, pricingLayout,
                    proDetailLayout, progressView, projectDetailsLayout, questionLayout, schedulelinkRecyclerview,
                    showWorkbellFunctions, statusBadge, total, tvClientAddress, tvCreatedOn, tvItemPrice,
                    tvItemTotal, tvJobDescription, tvNoLineItems, tvPackageName, tvPackagePrice,
                    tvPackageShortDescription, tvReportIssue, tvReportResolution, tvScheduleDate, tvScheduledDate,
                    tvServiceName, tvStatus, visitingCharges);
        }
        // Reached only by a break, with id holding the failed lookup's id; getResourceName turns
        // it into the full resource name in package:type/entry form, ending in id/btnCallCustomer
        // in the example above, so the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws a NullPointerException carrying that name instead of returning a partly filled
        // binding, which keeps the NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
