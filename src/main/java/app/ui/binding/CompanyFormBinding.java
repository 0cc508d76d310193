/*
 * Gives typed access to the views of a company form whose root is a ScrollView. The static bind
 * method looks up thirteen child views by resource id in a fixed order and stops at the first one
 * that is absent. It then either builds an instance holding every view it found or throws an
 * exception naming that id's resource. The private constructor only stores what bind found, so an
 * instance exists only when every lookup succeeded, and getRoot hands back the same root view that
 * bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CompanyFormBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot with its ScrollView
   * type.
   */
  private final ScrollView rootView;

  public final TextView changeCompanyLogo;

  public final TextInputLayout companyAddress;

  public final TextInputLayout companyCity;

  public final TextInputLayout companyEmail;

  public final ImageView companyLogo;

  public final LinearLayout companyLogoLayout;

  public final LinearLayout companyLogoPlaceHolderLayout;

  public final TextInputLayout companyMobile;

  public final TextInputLayout companyName;

  public final TextInputLayout companyPhone;

  public final TextInputLayout companyZipcode;

  /**
   * A plain EditText kept apart from the companyMobile TextInputLayout; the two are found under
   * distinct ids and are not linked by this class.
   */
  public final EditText etCompanyMobile;

  public final TextView uploadCompanyLogo;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked
   * against null.
   */
  private CompanyFormBinding(ScrollView rootView, TextView changeCompanyLogo,
      TextInputLayout companyAddress, TextInputLayout companyCity, TextInputLayout companyEmail,
      ImageView companyLogo, LinearLayout companyLogoLayout,
      LinearLayout companyLogoPlaceHolderLayout, TextInputLayout companyMobile,
      TextInputLayout companyName, TextInputLayout companyPhone, TextInputLayout companyZipcode,
      EditText etCompanyMobile, TextView uploadCompanyLogo) {
    this.rootView = rootView;
    this.changeCompanyLogo = changeCompanyLogo;
    this.companyAddress = companyAddress;
    this.companyCity = companyCity;
    this.companyEmail = companyEmail;
    this.companyLogo = companyLogo;
    this.companyLogoLayout = companyLogoLayout;
    this.companyLogoPlaceHolderLayout = companyLogoPlaceHolderLayout;
    this.companyMobile = companyMobile;
    this.companyName = companyName;
    this.companyPhone = companyPhone;
    this.companyZipcode = companyZipcode;
    this.etCompanyMobile = etCompanyMobile;
    this.uploadCompanyLogo = uploadCompanyLogo;
  }

  /**
   * Returns the ScrollView that bind was given; no lookup happens here.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ScrollView at the top of the form; a root of another type can pass every
   * lookup and still fail the cast at the return with a ClassCastException.
   */
  public static CompanyFormBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so that when a break leaves the block it still names
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, and the lookups after the first missing view are never made. For example, if
    // changeCompanyLogo and companyAddress are found but companyCity is not, id is left at
    // R.id.companyCity and the exception names that resource.
    missingId: {
      id = R.id.changeCompanyLogo;
      // findChildViewById returns null when no view under the root carries this id, and its result
      // takes the type of the variable it is assigned to.
      TextView changeCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyLogo == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      TextInputLayout companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyCity;
      TextInputLayout companyCity = ViewBindings.findChildViewById(rootView, id);
      if (companyCity == null) {
        break missingId;
      }

      id = R.id.companyEmail;
      TextInputLayout companyEmail = ViewBindings.findChildViewById(rootView, id);
      if (companyEmail == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyLogoLayout;
      LinearLayout companyLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoLayout == null) {
        break missingId;
      }

      id = R.id.companyLogoPlaceHolderLayout;
      LinearLayout companyLogoPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoPlaceHolderLayout == null) {
        break missingId;
      }

      id = R.id.companyMobile;
      TextInputLayout companyMobile = ViewBindings.findChildViewById(rootView, id);
      if (companyMobile == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyPhone;
      TextInputLayout companyPhone = ViewBindings.findChildViewById(rootView, id);
      if (companyPhone == null) {
        break missingId;
      }

      id = R.id.companyZipcode;
      TextInputLayout companyZipcode = ViewBindings.findChildViewById(rootView, id);
      if (companyZipcode == null) {
        break missingId;
      }

      id = R.id.etCompanyMobile;
      EditText etCompanyMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyMobile == null) {
        break missingId;
      }

      id = R.id.uploadCompanyLogo;
      TextView uploadCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompanyLogo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new CompanyFormBinding((ScrollView) rootView, changeCompanyLogo, companyAddress,
          companyCity, companyEmail, companyLogo, companyLogoLayout, companyLogoPlaceHolderLayout,
          companyMobile, companyName, companyPhone, companyZipcode, etCompanyMobile,
          uploadCompanyLogo);
    }
    // Turns the numeric id left over from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than as a null field, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
