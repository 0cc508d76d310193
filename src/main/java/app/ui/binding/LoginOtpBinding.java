/*
 * Collects typed references to six views of an OTP login layout under a RelativeLayout root: a
 * logo, a close icon, a progress indicator, a button, a PinEntryEditText for the code and a text
 * label. It binds an existing tree: bind looks up each child by id in a fixed order. It returns
 * the binding once all six are present, or throws naming the first one it cannot find. The fields
 * are final and fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.PinEntryEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginOtpBinding implements ViewBinding {
  /**
   * The root view handed to bind; getRoot returns it so the caller can attach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * The view under id otp must really be a PinEntryEditText, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PinEntryEditText otp;

  @NonNull
  public final TextView tvOtp;

  private LoginOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htrLogo,
      @NonNull ImageView ivClose, @NonNull CircularProgressIndicator loadingIndicatior,
      @NonNull MaterialButton loginButton, @NonNull PinEntryEditText otp,
      @NonNull TextView tvOtp) {
    this.rootView = rootView;
    this.htrLogo = htrLogo;
    this.ivClose = ivClose;
    this.loadingIndicator = loadingIndicatior;
    this.loginButton = loginButton;
    this.otp = otp;
    this.tvOtp = tvOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The six lookups are tried in the order below, and the first one that returns null ends the
    // search. For example, with no login_button in the tree, htr_logo, iv_close and
    // loading_indicatior succeed. id is then left at R.id.login_button, and otp and tv_otp are
    // never looked up.
    missingId: {
      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading_indicatior;
      CircularProgressIndicator loadingIndicatior = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatior == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.otp;
      PinEntryEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // lookups succeed.
      return new LoginOtpBinding((RelativeLayout) rootView, htrLogo, ivClose, loadingIndicatior,
          loginButton, otp, tvOtp);
    }
    // Turns the id left by the failed lookup into its resource name, such as
    // <package>:id/login_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
