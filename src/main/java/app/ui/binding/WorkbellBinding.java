/*
 * Binds an already inflated layout made of a LinearLayout root and one MaterialButton,
 * btnWorkbell. bind returns the binding when that button is found, and otherwise throws a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkbellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWorkbell;

  private WorkbellBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnWorkbell) {
    this.rootView = rootView;
    this.btnWorkbell = btnWorkbell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // This is the only lookup; if btnWorkbell is absent, its resource name is the one reported.
    missingId: {
      id = R.id.btnWorkbell;
      MaterialButton btnWorkbell = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbell == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new WorkbellBinding((LinearLayout) rootView, btnWorkbell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
