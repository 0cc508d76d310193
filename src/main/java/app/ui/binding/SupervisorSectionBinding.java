/*
 * Binds a supervisor section: a LinearLayout root containing an add button, a change link, an
 * inner layout and a TextView for the supervisor's name. Only bind is provided; it resolves the
 * four ids in order and builds the holder only when all are found. The first missing id stops the
 * lookups and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class SupervisorSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton; a view with this id of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton addSupervisorBtn;

  @NonNull
  public final TextView changeSupervisor;

  /**
   * An inner LinearLayout, separate from rootView, so callers can act on it without touching the
   * add button.
   */
  @NonNull
  public final LinearLayout supervisorLayout;

  /**
   * Uses the same id name as EstimateCalculationBinding.tvSupervisorName; each binding searches
   * only its own root.
   */
  @NonNull
  public final TextView tvSupervisorName;

  /**
   * Private; bind is the only source, so all four fields are non-null.
   */
  private SupervisorSectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addSupervisorBtn, @NonNull TextView changeSupervisor,
      @NonNull LinearLayout supervisorLayout, @NonNull TextView tvSupervisorName) {
    this.rootView = rootView;
    this.addSupervisorBtn = addSupervisorBtn;
    this.changeSupervisor = changeSupervisor;
    this.supervisorLayout = supervisorLayout;
    this.tvSupervisorName = tvSupervisorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupervisorSectionBinding bind(@NonNull View rootView) {
    // id records the lookup in progress for the error message.
    int id;
    missingId: {
      // Order matters for reporting: when several views are missing, addSupervisorBtn is named
      // first if it is absent.
      id = R.id.addSupervisorBtn;
      MaterialButton addSupervisorBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSupervisorBtn == null) {
        break missingId;
      }

      id = R.id.changeSupervisor;
      TextView changeSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (changeSupervisor == null) {
        break missingId;
      }

      id = R.id.supervisorLayout;
      LinearLayout supervisorLayout = ViewBindings.findChildViewById(rootView, id);
      if (supervisorLayout == null) {
        break missingId;
      }

      id = R.id.tvSupervisorName;
      TextView tvSupervisorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SupervisorSectionBinding((LinearLayout) rootView, addSupervisorBtn,
          changeSupervisor, supervisorLayout, tvSupervisorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name rather than returning null, so a layout mismatch fails
    // immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
