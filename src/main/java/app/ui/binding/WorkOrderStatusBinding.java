/*
 * Binds a ConstraintLayout status strip made of five ImageView icons and four plain View
 * separators. Only bind is provided, so the caller passes an inflated root. bind resolves the nine
 * children by id in order and constructs the binding only when every one exists; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class WorkOrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final ImageView customise;

  @NonNull
  public final ImageView inProgress;

  @NonNull
  public final ImageView payment;

  /**
   * The four separator fields take the views found under ids view1 to view4, in that order,
   * through the constructor call at the end of bind.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final ImageView visit;

  private WorkOrderStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completed, @NonNull ImageView customise, @NonNull ImageView inProgress,
      @NonNull ImageView payment, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull ImageView visit) {
    this.rootView = rootView;
    this.completed = completed;
    this.customise = customise;
    this.inProgress = inProgress;
    this.payment = payment;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.visit = visit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookup order is completed, customise, in_progress, payment, view1 to view4, then visit.
    // The first null breaks out with id at that view, so a layout lacking only visit fails after
    // eight successful lookups and reports visit.
    missingId: {
      id = R.id.completed;
      ImageView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.customise;
      ImageView customise = ViewBindings.findChildViewById(rootView, id);
      if (customise == null) {
        break missingId;
      }

      id = R.id.in_progress;
      ImageView inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.payment;
      ImageView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.view1;
      // The separators are typed as plain View, so a view of any class under these ids is accepted
      // without a cast failure.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.visit;
      ImageView visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have passed.
      return new WorkOrderStatusBinding((ConstraintLayout) rootView, completed, customise,
          inProgress, payment, view1, view2, view3, view4, visit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
