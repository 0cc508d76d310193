/*
 * Binds a RelativeLayout-rooted tree holding six required views: a TextView, two ImageViews, a
 * TextInputLayout with a TextInputEditText, and a MaterialButton. bind finds each by id in field
 * order and returns an instance only when all are present. The first absent id is turned into its
 * resource name and thrown as NullPointerException. The view must already be inflated, since this
 * class has no inflate method.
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

public final class RegisterPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnNewUserTV;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputEditText tvPhoneNumber;

  private RegisterPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNewUserTV,
      @NonNull ImageView htrLogo, @NonNull ImageView ivClose, @NonNull TextInputLayout phoneNumber,
      @NonNull MaterialButton registerButton, @NonNull TextInputEditText tvPhoneNumber) {
    this.root = rootView;
    this.btnNewUserTV = btnNewUserTV;
    this.htrLogo = htrLogo;
    this.ivClose = ivClose;
    this.phoneNumber = phoneNumber;
    this.registerButton = registerButton;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RegisterPhoneBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btnNewUserTV;
      // btnNewUserTV is typed TextView, so the view with this id may be any TextView subclass,
      // including a Button.
      TextView btnNewUserTV = ViewBindings.findChildViewById(rootView, id);
      if (btnNewUserTV == null) {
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

      // The input layout and its edit text are fetched as two independent lookups from rootView;
      // finding one does not supply the other.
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

      // The cast to RelativeLayout happens only after all six lookups succeed.
      return new RegisterPhoneBinding((RelativeLayout) rootView, btnNewUserTV, htrLogo, ivClose,
          phoneNumber, registerButton, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
