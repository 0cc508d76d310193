/*
 * Wraps an opportunity detail screen whose root is a ConstraintLayout. bind resolves twenty-two
 * child views by id (section layouts, a button, a RecyclerView and text fields) and passes them
 * with the root to a private constructor, which exposes them as final public fields. Only bind is
 * offered, so the caller must supply the already inflated root view. If any child is absent, no
 * binding is built and an exception names the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class OpportunityDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final MaterialButton btnInterested;

  @NonNull
  public final LinearLayout clientMobileLayout;

  @NonNull
  public final LinearLayout itemsHeader;

  @NonNull
  public final LinearLayout layoutEligibility;

  @NonNull
  public final LinearLayout layoutReportIssue;

  @NonNull
  public final LinearLayout layoutReportResolution;

  /**
   * Only the reference is held here; the adapter and layout manager must be set by whoever uses
   * the binding before items show.
   */
  @NonNull
  public final RecyclerView lineItemsLinkRecyclerview;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final LinearLayout scheduledOnLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEligibleCompany;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOpprRequestedOn;

  @NonNull
  public final TextView tvOpprStatus;

  @NonNull
  public final TextView tvProjLeadCost;

  @NonNull
  public final TextView tvProjectReported;

  @NonNull
  public final TextView tvReportIssue;

  @NonNull
  public final TextView tvReportResolution;

  @NonNull
  public final TextView tvScheduledOn;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private OpportunityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull MaterialButton btnInterested,
      @NonNull LinearLayout clientMobileLayout, @NonNull LinearLayout itemsHeader,
      @NonNull LinearLayout layoutEligibility, @NonNull LinearLayout layoutReportIssue,
      @NonNull LinearLayout layoutReportResolution, @NonNull RecyclerView lineitemslinkRecyclerview,
      @NonNull LinearLayout proDetailLayout, @NonNull LinearLayout scheduledOnLayout,
      @NonNull TextView tvCity, @NonNull TextView tvEligibleCompany, @NonNull TextView tvFullName,
      @NonNull TextView tvLocation, @NonNull TextView tvOpprRequestedOn,
      @NonNull TextView tvOpprStatus, @NonNull TextView tvProjLeadCost,
      @NonNull TextView tvProjectReported, @NonNull TextView tvReportIssue,
      @NonNull TextView tvReportResolution, @NonNull TextView tvScheduledOn,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.btnInterested = btnInterested;
    this.clientMobileLayout = clientMobileLayout;
    this.itemsHeader = itemsHeader;
    this.layoutEligibility = layoutEligibility;
    this.layoutReportIssue = layoutReportIssue;
    this.layoutReportResolution = layoutReportResolution;
    // The parameter's all-lowercase spelling maps onto the camel-cased field; keep the pair
    // together when renaming either.
    this.lineItemsLinkRecyclerview = lineitemslinkRecyclerview;
    this.proDetailLayout = proDetailLayout;
    this.scheduledOnLayout = scheduledOnLayout;
    this.tvCity = tvCity;
    this.tvEligibleCompany = tvEligibleCompany;
    this.tvFullName = tvFullName;
    this.tvLocation = tvLocation;
    this.tvOpprRequestedOn = tvOpprRequestedOn;
    this.tvOpprStatus = tvOpprStatus;
    this.tvProjLeadCost = tvProjLeadCost;
    this.tvProjectReported = tvProjectReported;
    this.tvReportIssue = tvReportIssue;
    this.tvReportResolution = tvReportResolution;
    this.tvScheduledOn = tvScheduledOn;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Views are checked in the fields' alphabetical order, so when several are absent only the
   * earliest is reported; if both tvCity and tvServiceName are missing, the message names tvCity
   * and tvServiceName is never searched.
   */
  @NonNull
  public static OpportunityDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.actionButtons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.btnInterested;
      MaterialButton btnInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnInterested == null) {
        break missingId;
      }

      id = R.id.clientMobileLayout;
      LinearLayout clientMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileLayout == null) {
        break missingId;
      }

      id = R.id.itemsHeader;
      LinearLayout itemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemsHeader == null) {
        break missingId;
      }

      // Resource ids here mix naming styles (layout_eligibility, tv_eligibleCompany,
      // tv_oppr_Requested_on) while the Java names are camel-cased, so search the layout XML by
      // the id on this line, not by the field name.
      id = R.id.layout_eligibility;
      LinearLayout layoutEligibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligibility == null) {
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

      // The generic lookup takes its type from the assignment; if the view with this id is not a
      // RecyclerView, a ClassCastException is raised at this line, before the null check.
      id = R.id.lineitemslink_recyclerview;
      RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lineitemslinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      id = R.id.scheduledOnLayout;
      LinearLayout scheduledOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOnLayout == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_eligibleCompany;
      TextView tvEligibleCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibleCompany == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_oppr_Requested_on;
      TextView tvOpprRequestedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpprRequestedOn == null) {
        break missingId;
      }

      id = R.id.tvOpprStatus;
      TextView tvOpprStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOpprStatus == null) {
        break missingId;
      }

      id = R.id.tvProjLeadCost;
      TextView tvProjLeadCost = ViewBindings.findChildViewById(rootView, id);
      if (tvProjLeadCost == null) {
        break missingId;
      }

      id = R.id.tvProjectReported;
      TextView tvProjectReported = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectReported == null) {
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

      id = R.id.tvScheduledOn;
      TextView tvScheduledOn = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledOn == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; the passed view
      // must be that element itself, not a container holding it.
      return new OpportunityDetailBinding((ConstraintLayout) rootView, actionButtons, btnInterested,
          clientMobileLayout, itemsHeader, layoutEligibility, layoutReportIssue,
          layoutReportResolution, lineitemslinkRecyclerview, proDetailLayout, scheduledOnLayout,
          tvCity, tvEligibleCompany, tvFullName, tvLocation, tvOpprRequestedOn, tvOpprStatus,
          tvProjLeadCost, tvProjectReported, tvReportIssue, tvReportResolution, tvScheduledOn,
          tvServiceName);
    }
    // Reached only by a break, so id holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
