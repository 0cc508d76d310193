/*
 * Binds a login layout rooted at a RelativeLayout. It holds a login button, a close icon, a
 * circular progress indicator, an error TextView, a label TextView and a PinEntryEditText. bind
 * looks up these six views in order and throws NullPointerException naming the first one missing.
 * The root must be a RelativeLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.PinEntryEditText;

public final class WorkbellLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnWorkbellLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressIndicator loadingIndicatior;

  @NonNull
  public final TextView tvItemError;

  @NonNull
  public final TextView tvWorkbellOtp;

  /**
   * Typed as PinEntryEditText rather than a plain EditText, so the layout must declare that exact
   * type under this ID. Otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PinEntryEditText workbellOtp;

  /**
   * Only bind constructs this, after all six lookups have succeeded.
   */
  private WorkbellLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnWorkbellLogin, @NonNull ImageView ivClose,
      @NonNull CircularProgressIndicator loadingIndicatior, @NonNull TextView tvItemError,
      @NonNull TextView tvWorkbellOtp, @NonNull PinEntryEditText workbellOtp) {
    this.rootView = rootView;
    this.btnWorkbellLogin = btnWorkbellLogin;
    this.ivClose = ivClose;
    this.loadingIndicatior = loadingIndicatior;
    this.tvItemError = tvItemError;
    this.tvWorkbellOtp = tvWorkbellOtp;
    this.workbellOtp = workbellOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbellLoginBinding bind(@NonNull View rootView) {
    // Declared before the block so its last value is still available after a break.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both the button and the pin field are
      // missing, only btnWorkbellLogin is named.
      id = R.id.btnWorkbellLogin;
      MaterialButton btnWorkbellLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbellLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Bound under the ID loading_indicatior as spelled in the layout. Renaming the ID there also
      // changes this field name.
      id = R.id.loading_indicatior;
      CircularProgressIndicator loadingIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatior == null) {
        break missingId;
      }

      id = R.id.tvItemError;
      TextView tvItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemError == null) {
        break missingId;
      }

      id = R.id.tvWorkbellOtp;
      TextView tvWorkbellOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbellOtp == null) {
        break missingId;
      }

      id = R.id.workbellOtp;
      PinEntryEditText workbellOtp = ViewBindings.findChildViewById(rootView, id);
      if (workbellOtp == null) {
        break missingId;
      }

      // All views were found; the cast to RelativeLayout is the last point where bind can fail.
      return new WorkbellLoginBinding((RelativeLayout) rootView, btnWorkbellLogin, ivClose,
          loadingIndicatior, tvItemError, tvWorkbellOtp, workbellOtp);
    }
    // getResourceName gives the full name of the missing ID, e.g. ending in id/iv_close when the
    // close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
