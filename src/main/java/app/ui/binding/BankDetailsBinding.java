/*
 * Gives typed, non-null access to the bank-details screen's views, rooted at a ScrollView. There
 * is no inflate method here, so callers must inflate the layout themselves and pass its root to
 * bind. bind looks up ten child views in a fixed order. It returns the binding when all of them
 * exist and otherwise throws NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class BankDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the TextInputLayout container, not an inner edit field. Text typed into a wrapped
   * field is reached through getEditText on this layout.
   */
  @NonNull
  public final TextInputLayout accountHolderName;

  @NonNull
  public final TextInputLayout bankAccountNumber;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSubmitBankDetails;

  @NonNull
  public final TextInputLayout etPassportPhoto;

  @NonNull
  public final TextInputLayout ifscCode;

  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final LinearLayout layoutVerification;

  @NonNull
  public final AutoCompleteTextView passportPhoto;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private BankDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout accountHolderName, @NonNull TextInputLayout bankAccountNumber,
      @NonNull Button btnPhoto, @NonNull Button btnSubmitBankDetails,
      @NonNull TextInputLayout etPassportPhoto, @NonNull TextInputLayout ifscCode,
      @NonNull LinearLayout layoutDocument, @NonNull LinearLayout layoutVerification,
      @NonNull AutoCompleteTextView passportPhoto, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.bankAccountNumber = bankAccountNumber;
    this.btnPhoto = btnPhoto;
    this.btnSubmitBankDetails = btnSubmitBankDetails;
    this.etPassportPhoto = etPassportPhoto;
    this.ifscCode = ifscCode;
    this.layoutDocument = layoutDocument;
    this.layoutVerification = layoutVerification;
    this.passportPhoto = passportPhoto;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDetailsBinding bind(@NonNull View rootView) {
    // Must be declared before the labeled block: the code after the block reads it to report which
    // lookup broke out.
    int id;
    missingId: {
      // The lookup order decides which ID appears in the error. If both accountHolderName and
      // tvStatus were missing, only accountHolderName would be named.
      id = R.id.accountHolderName;
      TextInputLayout accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.bankAccountNumber;
      TextInputLayout bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSubmitBankDetails;
      Button btnSubmitBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBankDetails == null) {
        break missingId;
      }

      id = R.id.etPassportPhoto;
      TextInputLayout etPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (etPassportPhoto == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      TextInputLayout ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.passportPhoto;
      AutoCompleteTextView passportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (passportPhoto == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root passed in must itself be a ScrollView, or this cast throws ClassCastException
      // after all lookups have passed.
      return new BankDetailsBinding((ScrollView) rootView, accountHolderName, bankAccountNumber,
          btnPhoto, btnSubmitBankDetails, etPassportPhoto, ifscCode, layoutDocument,
          layoutVerification, passportPhoto, tvStatus);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID is unknown to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
