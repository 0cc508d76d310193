/*
 * Binds a phone registration screen with a RelativeLayout root. bind looks up six children in
 * order (a text link, two images, a TextInputLayout, a MaterialButton and a TextInputEditText) and
 * returns them with the root as final fields. No inflate is offered, so the caller must pass an
 * already inflated root. The first child not found stops the lookups, and its id goes into the
 * exception.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class PhoneRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its name this is a plain TextView, typed as such by the lookup below.
   */
  @NonNull
  public final TextView btnHaveAccountTV;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the TextInputLayout, which carries hints and error text; the typed number is read
   * through tvPhoneNumber.
   */
  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputEditText tvPhoneNumber;

  private PhoneRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnHaveAccountTV, @NonNull ImageView htrLogo, @NonNull ImageView ivClose,
      @NonNull TextInputLayout phoneNumber, @NonNull MaterialButton registerButton,
      @NonNull TextInputEditText tvPhoneNumber) {
    this.rootView = rootView;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.htrLogo = htrLogo;
    this.ivClose = ivClose;
    this.phoneNumber = phoneNumber;
    this.registerButton = registerButton;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnHaveAccountTV;
      // Each lookup's type comes from its assignment, so a view with this id but of another class
      // fails with ClassCastException here rather than reaching the null check.
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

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

      // If this view exists but register_button does not, the error names register_button, since
      // lookups stop at the first null.
      id = R.id.phone_number;
      TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextInputEditText tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast assumes the passed view is the RelativeLayout root itself; a container around it
      // would throw ClassCastException.
      return new PhoneRegisterBinding((RelativeLayout) rootView, btnHaveAccountTV, htrLogo, ivClose,
          phoneNumber, registerButton, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
