/*
 * Binds the sign-up form. Its root is a ScrollView holding six TextInputLayout fields, two
 * AutoCompleteTextView lists, a sign-up Button, a TextView link and a close ImageView. Only bind
 * is offered, so the caller must inflate the view tree or already hold it, then pass its root in.
 * bind resolves the eleven children by id in field order and returns a binding only when all of
 * them are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnHaveAccountTV;

  @NonNull
  public final Button btnSignUp;

  /**
   * This field is bound from the resource id citylist, which differs from the field name only in
   * capitalisation.
   */
  @NonNull
  public final AutoCompleteTextView cityList;

  @NonNull
  public final TextInputLayout etCity;

  @NonNull
  public final TextInputLayout etCompanyName;

  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputLayout etFullName;

  @NonNull
  public final TextInputLayout etMobileNumber;

  @NonNull
  public final TextInputLayout etService;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoCompleteTextView serviceList;

  private SignUpBinding(@NonNull ScrollView rootView, @NonNull TextView btnHaveAccountTV,
      @NonNull Button btnSignUp, @NonNull AutoCompleteTextView cityList,
      @NonNull TextInputLayout etCity, @NonNull TextInputLayout etCompanyName,
      @NonNull TextInputLayout etEmail, @NonNull TextInputLayout etFullName,
      @NonNull TextInputLayout etMobileNumber, @NonNull TextInputLayout etService,
      @NonNull ImageView ivClose, @NonNull AutoCompleteTextView serviceList) {
    this.rootView = rootView;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.btnSignUp = btnSignUp;
    this.cityList = cityList;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etMobileNumber = etMobileNumber;
    this.etService = etService;
    this.ivClose = ivClose;
    this.serviceList = serviceList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any absent child breaks out here with id still set to that child's id, so the exception
    // names only the first missing view in lookup order. For example, a layout lacking both
    // etEmail and iv_close reports etEmail, since its lookup runs first.
    missingId: {
      id = R.id.btnHaveAccountTV;
      // A child found under the right id but of another class throws ClassCastException on
      // assignment instead of reaching the missing-id path.
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.citylist;
      AutoCompleteTextView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputLayout etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      TextInputLayout etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputLayout etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      TextInputLayout etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputLayout etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etService;
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.serviceList;
      AutoCompleteTextView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      // The root must itself be a ScrollView; any other root type throws ClassCastException, but
      // only after all eleven lookups have succeeded.
      return new SignUpBinding((ScrollView) rootView, btnHaveAccountTV, btnSignUp, cityList, etCity,
          etCompanyName, etEmail, etFullName, etMobileNumber, etService, ivClose, serviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
