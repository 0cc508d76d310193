/*
 * Binds the lead detail screen's ConstraintLayout root to eighteen child views: six LinearLayout
 * sections, one MaterialButton, one RecyclerView for line items and ten TextViews. Only bind is
 * offered, so the caller supplies a view it has already inflated. bind looks up the children in a
 * fixed order, and the first missing ID becomes a NullPointerException naming it. Otherwise it
 * casts the root and passes all views to the private constructor, whose fields stay fixed for the
 * binding's life.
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

public final class LeadDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final MaterialButton interestedButton;

  @NonNull
  public final LinearLayout clientMobileLayout;

  @NonNull
  public final LinearLayout itemsHeaderLayout;

  @NonNull
  public final LinearLayout eligibilityLayout;

  @NonNull
  public final RecyclerView lineItemsRecyclerView;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final LinearLayout scheduledOnLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView eligibleCompanyText;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView requestedOnText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView leadCostText;

  @NonNull
  public final TextView projectReportedText;

  @NonNull
  public final TextView scheduledOnText;

  @NonNull
  public final TextView serviceNameText;

  /**
   * Ten parameters are TextViews and six are LinearLayouts, all matched by position only. Swapping
   * two same-typed arguments in bind's call compiles but shows data in the wrong place.
   */
  private LeadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtons, @NonNull MaterialButton btnInterested,
      @NonNull LinearLayout clientMobileLayout, @NonNull LinearLayout itemsHeader,
      @NonNull LinearLayout layoutEligibility, @NonNull RecyclerView lineitemslinkRecyclerview,
      @NonNull LinearLayout proDetailLayout, @NonNull LinearLayout scheduledOnLayout,
      @NonNull TextView tvCity, @NonNull TextView tvEligibleCompany, @NonNull TextView tvFullName,
      @NonNull TextView tvLocation, @NonNull TextView tvOpprRequestedOn,
      @NonNull TextView tvOpprStatus, @NonNull TextView tvProjLeadCost,
      @NonNull TextView tvProjectReported, @NonNull TextView tvScheduledOn,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.actionButtonsLayout = actionButtons;
    this.interestedButton = btnInterested;
    this.clientMobileLayout = clientMobileLayout;
    this.itemsHeaderLayout = itemsHeader;
    this.eligibilityLayout = layoutEligibility;
    this.lineItemsRecyclerView = lineitemslinkRecyclerview;
    this.proDetailLayout = proDetailLayout;
    this.scheduledOnLayout = scheduledOnLayout;
    this.cityText = tvCity;
    this.eligibleCompanyText = tvEligibleCompany;
    this.fullNameText = tvFullName;
    this.locationText = tvLocation;
    this.requestedOnText = tvOpprRequestedOn;
    this.statusText = tvOpprStatus;
    this.leadCostText = tvProjLeadCost;
    this.projectReportedText = tvProjectReported;
    this.scheduledOnText = tvScheduledOn;
    this.serviceNameText = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its last value, the ID that failed, is still
    // available after a break.
    int id;
    // Each lookup runs only if every earlier one succeeded. findChildViewById searches the root's
    // children, not the root itself, and a typed local receiving a view of another class throws
    // ClassCastException.
    missingId: {
      id = R.id.actionButtons;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.btnInterested;
      MaterialButton interestedButton = ViewBindings.findChildViewById(rootView, id);
      if (interestedButton == null) {
        break missingId;
      }

      id = R.id.clientMobileLayout;
      LinearLayout clientMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientMobileLayout == null) {
        break missingId;
      }

      id = R.id.itemsHeader;
      LinearLayout itemsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layout_eligibility;
      LinearLayout eligibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityLayout == null) {
        break missingId;
      }

      id = R.id.lineitemslink_recyclerview;
      RecyclerView lineItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsRecyclerView == null) {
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
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_eligibleCompany;
      TextView eligibleCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (eligibleCompanyText == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_oppr_Requested_on;
      TextView requestedOnText = ViewBindings.findChildViewById(rootView, id);
      if (requestedOnText == null) {
        break missingId;
      }

      id = R.id.tvOpprStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tvProjLeadCost;
      TextView leadCostText = ViewBindings.findChildViewById(rootView, id);
      if (leadCostText == null) {
        break missingId;
      }

      id = R.id.tvProjectReported;
      TextView projectReportedText = ViewBindings.findChildViewById(rootView, id);
      if (projectReportedText == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_on;
      TextView scheduledOnText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOnText == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eighteen lookups succeed, so a root of
      // another type throws ClassCastException here rather than NullPointerException.
      return new LeadDetailBinding((ConstraintLayout) rootView, actionButtonsLayout,
          interestedButton, clientMobileLayout, itemsHeaderLayout, eligibilityLayout,
          lineItemsRecyclerView, proDetailLayout, scheduledOnLayout, cityText, eligibleCompanyText,
          fullNameText, locationText, requestedOnText, statusText, leadCostText,
          projectReportedText, scheduledOnText, serviceNameText);
    }
    // Example: with every view present except tvOpprStatus, id equals R.id.tvOpprStatus, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
