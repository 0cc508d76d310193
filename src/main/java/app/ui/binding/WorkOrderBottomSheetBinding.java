/*
 * Binds a work-order bottom sheet whose ConstraintLayout root holds seven LinearLayout children.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * the layout, optionally attaches it, and hands the root to bind. bind resolves the seven children
 * by id in field order and either builds the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class WorkOrderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancelWorkOrder;

  @NonNull
  public final LinearLayout deleteMenu;

  @NonNull
  public final LinearLayout makeInvoice;

  @NonNull
  public final LinearLayout scheduleFollowUpLayout;

  @NonNull
  public final LinearLayout sendReviewLink;

  @NonNull
  public final LinearLayout shareMenu;

  @NonNull
  public final LinearLayout shareWorkOrder;

  private WorkOrderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cancelWorkOrder, @NonNull LinearLayout deleteMenu,
      @NonNull LinearLayout makeInvoice, @NonNull LinearLayout scheduleFollowUpLayout,
      @NonNull LinearLayout sendReviewLink, @NonNull LinearLayout shareMenu,
      @NonNull LinearLayout shareWorkOrder) {
    this.rootView = rootView;
    this.cancelWorkOrder = cancelWorkOrder;
    this.deleteMenu = deleteMenu;
    this.makeInvoice = makeInvoice;
    this.scheduleFollowUpLayout = scheduleFollowUpLayout;
    this.sendReviewLink = sendReviewLink;
    this.shareMenu = shareMenu;
    this.shareWorkOrder = shareWorkOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent. attachToParent is
    // false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than the parent, which is what bind
    // expects. addView then attaches the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.workorder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A missing child breaks out with id set to its id. For example, if share_menu is absent, the
    // five lookups before it succeed, the message names share_menu, and shareWorkOrder is never
    // looked up.
    missingId: {
      id = R.id.cancelWorkOrder;
      LinearLayout cancelWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelWorkOrder == null) {
        break missingId;
      }

      id = R.id.deleteMenu;
      LinearLayout deleteMenu = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenu == null) {
        break missingId;
      }

      id = R.id.makeInvoice;
      LinearLayout makeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (makeInvoice == null) {
        break missingId;
      }

      id = R.id.scheduleFollowUpLayout;
      LinearLayout scheduleFollowUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFollowUpLayout == null) {
        break missingId;
      }

      id = R.id.sendReviewLink;
      LinearLayout sendReviewLink = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewLink == null) {
        break missingId;
      }

      // The resource id share_menu fills the field shareMenu.
      id = R.id.share_menu;
      LinearLayout shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.shareWorkOrder;
      LinearLayout shareWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (shareWorkOrder == null) {
        break missingId;
      }

      return new WorkOrderBottomSheetBinding((ConstraintLayout) rootView, cancelWorkOrder,
          deleteMenu, makeInvoice, scheduleFollowUpLayout, sendReviewLink, shareMenu,
          shareWorkOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
