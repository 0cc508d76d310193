/*
 * Wraps the contact form layout, a ScrollView containing three TextInputLayout fields for email,
 * mobile number and name. Only bind is offered, so the caller must already have the root view, for
 * example one inflated elsewhere. Fields are resolved in a fixed order, and construction happens
 * only when all three are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class ContactFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout mobileNumber;

  @NonNull
  public final TextInputLayout name;

  /**
   * Reachable only through bind, which supplies non-null fields.
   */
  private ContactFormBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout email,
      @NonNull TextInputLayout mobileNumber, @NonNull TextInputLayout name) {
    this.rootView = rootView;
    this.email = email;
    this.mobileNumber = mobileNumber;
    this.name = name;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error below reports exactly the first one that failed.
    int id;
    missingId: {
      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextInputLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Assumes the form's root is a ScrollView; any other root throws ClassCastException.
      return new ContactFormBinding((ScrollView) rootView, email, mobileNumber, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException with the resource name instead of returning null,
    // so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
