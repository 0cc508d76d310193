/*
 * Holds references to the views of an estimate calculation section: amount TextViews, a set of
 * LinearLayout rows, two RecyclerViews and several labels. The only entry point is bind on an
 * existing root. It resolves all eighteen child ids one at a time in a fixed order and passes them
 * to the private constructor together with the root. If any lookup returns null, the remaining
 * lookups are skipped and a NullPointerException names the absent id. Every public field is final
 * and non-null once an instance exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class EstimateCalculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type matters: if the view with this id is not a TextView, the assignment in bind
   * throws ClassCastException rather than returning null.
   */
  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView itemsTotal;

  /**
   * The layout_* fields are LinearLayout containers stored separately from the TextViews inside
   * them, so callers can act on a whole row as one view.
   */
  @NonNull
  public final LinearLayout layoutCalculation;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutEstimateSent;

  @NonNull
  public final LinearLayout layoutItemTotal;

  @NonNull
  public final LinearLayout layoutItemsQty;

  @NonNull
  public final LinearLayout layoutRequirements;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout layoutVisitingCharges;

  /**
   * Two separate RecyclerViews; each needs its own adapter and layout manager set by the caller,
   * since nothing here configures them.
   */
  @NonNull
  public final RecyclerView lineitemslinkRecyclerview;

  @NonNull
  public final RecyclerView requirementsRecyclerview;

  @NonNull
  public final LinearLayout servicesLayout;

  @NonNull
  public final TextView total;

  /**
   * Stored alongside the line item list, so callers can choose which of the two to show.
   */
  @NonNull
  public final TextView tvNoLineItems;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvSupervisorName;

  @NonNull
  public final TextView visitingCharges;

  /**
   * Argument order must match the order of the new call in bind exactly; many parameters share a
   * type, so a swapped pair would still compile.
   */
  private EstimateCalculationBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView itemsTotal, @NonNull LinearLayout layoutCalculation,
      @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutEstimateSent,
      @NonNull LinearLayout layoutItemTotal, @NonNull LinearLayout layoutItemsQty,
      @NonNull LinearLayout layoutRequirements, @NonNull LinearLayout layoutTotal,
      @NonNull LinearLayout layoutVisitingCharges, @NonNull RecyclerView lineitemslinkRecyclerview,
      @NonNull RecyclerView requirementsRecyclerview, @NonNull LinearLayout servicesLayout,
      @NonNull TextView total, @NonNull TextView tvNoLineItems, @NonNull TextView tvNotes,
      @NonNull TextView tvSupervisorName, @NonNull TextView visitingCharges) {
    this.rootView = rootView;
    this.discount = discount;
    this.itemsTotal = itemsTotal;
    this.layoutCalculation = layoutCalculation;
    this.layoutDiscount = layoutDiscount;
    this.layoutEstimateSent = layoutEstimateSent;
    this.layoutItemTotal = layoutItemTotal;
    this.layoutItemsQty = layoutItemsQty;
    this.layoutRequirements = layoutRequirements;
    this.layoutTotal = layoutTotal;
    this.layoutVisitingCharges = layoutVisitingCharges;
    this.lineitemslinkRecyclerview = lineitemslinkRecyclerview;
    this.requirementsRecyclerview = requirementsRecyclerview;
    this.servicesLayout = servicesLayout;
    this.total = total;
    this.tvNoLineItems = tvNoLineItems;
    this.tvNotes = tvNotes;
    this.tvSupervisorName = tvSupervisorName;
    this.visitingCharges = visitingCharges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateCalculationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it still holds the failing id.
    int id;
    missingId: {
      // Lookups stop at the first null. Example: if layout_discount is absent, discount,
      // items_total and layout_calculation are found, id becomes R.id.layout_discount, that lookup
      // returns null and the block is left. The exception names layout_discount, and the later ids
      // are never checked.
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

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

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_estimate_sent;
      LinearLayout layoutEstimateSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimateSent == null) {
        break missingId;
      }

      id = R.id.layout_item_total;
      LinearLayout layoutItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTotal == null) {
        break missingId;
      }

      id = R.id.layout_items_qty;
      LinearLayout layoutItemsQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsQty == null) {
        break missingId;
      }

      id = R.id.layout_requirements;
      LinearLayout layoutRequirements = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequirements == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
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

      id = R.id.requirements_recyclerview;
      RecyclerView requirementsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (requirementsRecyclerview == null) {
        break missingId;
      }

      // Ids mix naming styles (servicesLayout, tv_noLineItems, tvNotes), so each R.id must match
      // the layout file exactly as written.
      id = R.id.servicesLayout;
      LinearLayout servicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesLayout == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_noLineItems;
      TextView tvNoLineItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLineItems == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvSupervisorName;
      TextView tvSupervisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisorName == null) {
        break missingId;
      }

      id = R.id.visiting_charges;
      TextView visitingCharges = ViewBindings.findChildViewById(rootView, id);
      if (visitingCharges == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws otherwise.
      return new EstimateCalculationBinding((LinearLayout) rootView, discount, itemsTotal,
          layoutCalculation, layoutDiscount, layoutEstimateSent, layoutItemTotal, layoutItemsQty,
          layoutRequirements, layoutTotal, layoutVisitingCharges, lineitemslinkRecyclerview,
          requirementsRecyclerview, servicesLayout, total, tvNoLineItems, tvNotes, tvSupervisorName,
          visitingCharges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
