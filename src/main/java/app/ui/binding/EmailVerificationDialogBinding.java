/*
 * Gives typed access to the nine required views of the dialog_email_verification layout, which sit
 * under a ScrollView root. Either inflate overload creates the tree unattached, adds it to the
 * parent only on request, and passes it to bind. bind resolves the views one by one in a fixed
 * order. It either builds the binding from all of them or throws for the first ID it cannot find,
 * so a partly filled binding never exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class EmailVerificationDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView acCompanyError;

  @NonNull
  public final Button btnEmailVeirifcation;

  @NonNull
  public final AutoCompleteTextView companyList;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout emailVerified;

  @NonNull
  public final TextInputEditText etEmailId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tvCompanyName;

  @NonNull
  public final TextInputLayout tvEmail;

  private EmailVerificationDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView acCompanyError, @NonNull Button btnEmailVeirifcation,
      @NonNull AutoCompleteTextView companyList, @NonNull TextView emailText,
      @NonNull LinearLayout emailVerified, @NonNull TextInputEditText etEmailId,
      @NonNull ImageView ivClose, @NonNull TextInputLayout tvCompanyName,
      @NonNull TextInputLayout tvEmail) {
    this.rootView = rootView;
    this.acCompanyError = acCompanyError;
    this.btnEmailVeirifcation = btnEmailVeirifcation;
    this.companyList = companyList;
    this.emailText = emailText;
    this.emailVerified = emailVerified;
    this.etEmailId = etEmailId;
    this.ivClose = ivClose;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is what bind expects. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerificationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If, say, both acCompanyError and tvEmail are absent, only
      // acCompanyError is reported, because the break leaves the block at the first null.
      id = R.id.acCompanyError;
      TextView acCompanyError = ViewBindings.findChildViewById(rootView, id);
      if (acCompanyError == null) {
        break missingId;
      }

      id = R.id.btnEmailVeirifcation;
      Button btnEmailVeirifcation = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailVeirifcation == null) {
        break missingId;
      }

      id = R.id.companyList;
      AutoCompleteTextView companyList = ViewBindings.findChildViewById(rootView, id);
      if (companyList == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailVerified;
      LinearLayout emailVerified = ViewBindings.findChildViewById(rootView, id);
      if (emailVerified == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      TextInputEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      // The field ivClose comes from the ID iv_close, so a failure here is reported as iv_close,
      // not under the field name.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextInputLayout tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextInputLayout tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires rootView to be a
      // ScrollView.
      return new EmailVerificationDialogBinding((ScrollView) rootView, acCompanyError,
          btnEmailVeirifcation, companyList, emailText, emailVerified, etEmailId, ivClose,
          tvCompanyName, tvEmail);
    }
    // id still holds the ID of the lookup that failed; getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
