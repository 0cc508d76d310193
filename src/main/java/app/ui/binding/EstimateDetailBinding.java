/*
 * Binds the estimate detail screen, whose CoordinatorLayout root holds a NestedScrollView, action
 * buttons, contact icons, client and estimate TextViews, a line item RecyclerView and an included
 * totals section. bind resolves each child by id in a fixed order and builds the holder only when
 * all are present. The totals section is wrapped through TotalsBinding.bind as soon as it is
 * found, before any later lookup. A missing id ends the process with a NullPointerException naming
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class EstimateDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a View, so the totals section's own views are reached through it.
   */
  @NonNull
  public final TotalsBinding calculationLayout;

  @NonNull
  public final ImageView callBtn;

  /**
   * A distinct child of the CoordinatorLayout root; the root itself is held separately in
   * rootView.
   */
  @NonNull
  public final NestedScrollView estimationDetailLayout;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final RecyclerView lineitemslinkRecyclerview;

  /**
   * The two MaterialButtons are typed as such, so a view with these ids must be a MaterialButton
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton moreActions;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final MaterialButton shareEstimate;

  @NonNull
  public final ImageView smsBtn;

  @NonNull
  public final TextView tvClientAddress1;

  /**
   * Despite its tv prefix, this is a LinearLayout; callers must treat it as a container, not set
   * text on it.
   */
  @NonNull
  public final LinearLayout tvClientAddressLayout;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvEstDate;

  @NonNull
  public final TextView tvEstNumber;

  @NonNull
  public final TextView tvNoLineItems;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only way in, which guarantees every argument is non-null.
   */
  private EstimateDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TotalsBinding calculationLayout, @NonNull ImageView callBtn,
      @NonNull NestedScrollView estimationDetailLayout,
      @NonNull LinearLayout layoutActionButtons,
      @NonNull RecyclerView lineitemslinkRecyclerview, @NonNull MaterialButton moreActions,
      @NonNull LinearLayout proDetailLayout, @NonNull MaterialButton shareEstimate,
      @NonNull ImageView smsBtn, @NonNull TextView tvClientAddress1,
      @NonNull LinearLayout tvClientAddressLayout, @NonNull TextView tvClientName,
      @NonNull TextView tvContactNumber, @NonNull TextView tvEstDate,
      @NonNull TextView tvEstNumber, @NonNull TextView tvNoLineItems, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calculationLayout = calculationLayout;
    this.callBtn = callBtn;
    this.estimationDetailLayout = estimationDetailLayout;
    this.layoutActionButtons = layoutActionButtons;
    this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
    this.moreActions = moreActions;
    this.proDetailLayout = proDetailLayout;
    this.shareEstimate = shareEstimate;
    this.smsBtn = smsBtn;
    this.tvClientAddress1 = tvClientAddress1;
    this.tvClientAddressLayout = tvClientAddressLayout;
    this.tvClientName = tvClientName;
    this.tvContactNumber = tvContactNumber;
    this.tvEstDate = tvEstDate;
    this.tvEstNumber = tvEstNumber;
    this.tvNoLineItems = tvNoLineItems;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the thrown message names the failing view.
    int id;
    missingId: {
      id = R.id.calculation_layout;
      View calculationLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculationLayout == null) {
        break missingId;
      }
      // Wrapped right away, so anything TotalsBinding.bind throws surfaces before callBtn and the
      // later ids are checked.
      TotalsBinding binding_calculationLayout = TotalsBinding.bind(calculationLayout);

      id = R.id.callBtn;
      ImageView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.estimationDetailLayout;
      NestedScrollView estimationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimationDetailLayout == null) {
        break missingId;
      }

      id = R.id.layout_actionButtons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      // Both this and tv_noLineItems reuse ids that also appear in EstimateCalculationBinding;
      // each binding searches only its own root, so the two do not interfere.
      id = R.id.lineitemslink_recyclerview;
      RecyclerView lineitemslinkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lineitemslinkRecyclerview == null) {
        break missingId;
      }

      id = R.id.moreActions;
      MaterialButton moreActions = ViewBindings.findChildViewById(rootView, id);
      if (moreActions == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      id = R.id.shareEstimate;
      MaterialButton shareEstimate = ViewBindings.findChildViewById(rootView, id);
      if (shareEstimate == null) {
        break missingId;
      }

      id = R.id.smsBtn;
      ImageView smsBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsBtn == null) {
        break missingId;
      }

      id = R.id.tvClientAddress1;
      TextView tvClientAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClientAddress1 == null) {
        break missingId;
      }

      id = R.id.tvClientAddressLayout;
      LinearLayout tvClientAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvClientAddressLayout == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvEstDate;
      TextView tvEstDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstDate == null) {
        break missingId;
      }

      id = R.id.tvEstNumber;
      TextView tvEstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEstNumber == null) {
        break missingId;
      }

      // Example of ordering: if both tvStatus and tvTitle are missing, tv_noLineItems passes,
      // tvStatus fails first, and only tvStatus is named.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new EstimateDetailBinding((CoordinatorLayout) rootView, binding_calculationLayout,
          callBtn, estimationDetailLayout, layoutActionButtons, lineitemslinkRecyclerview,
          moreActions, proDetailLayout, shareEstimate, smsBtn, tvClientAddress1,
          tvClientAddressLayout, tvClientName, tvContactNumber, tvEstDate, tvEstNumber,
          tvNoLineItems, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
