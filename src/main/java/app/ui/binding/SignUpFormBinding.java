/*
 * Binds an already inflated sign-up form view tree, with a RelativeLayout root, to 35 typed fields
 * so callers can reach its inputs, buttons, step indicator and section layouts directly. The
 * single factory, bind, looks up each child by id in a fixed order. If all are found, it passes
 * the 35 views to the private constructor; at the first absent one it stops and throws with that
 * id's resource name. No inflation happens here, so the caller creates the tree, and the binding
 * keeps no state beyond references to the views it found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import com.shuhart.stepview.StepView;

public final class SignUpFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addressProof, idProof, passportPhoto, profession, services, cities and
   * locationAutoCompleteTextView are AutoCompleteTextViews, so each can show a dropdown of
   * suggestions once an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView addressProof;

  /**
   * bar is a RelativeLayout inside the tree, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout bar;

  /**
   * Found under the layout id bottom_nav; the camel-case field name differs from the id, which
   * matters when searching the layout for it.
   */
  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final Button btnAddressProof;

  /**
   * Despite its btn prefix this is typed as a TextView, so a click listener is set on it through
   * View, not any Button API.
   */
  @NonNull
  public final TextView btnHaveAccountTV;

  @NonNull
  public final Button btnIdProof;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSignUp;

  /**
   * The only field whose id constant comes from a different R class than the app's; see its lookup
   * in bind.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AutoCompleteTextView cities;

  /**
   * The et fields from etAddress to etService are TextInputLayout wrappers, not EditTexts;
   * reaching typed text needs getEditText() on them, which can return null if no edit field is
   * inside.
   */
  @NonNull
  public final TextInputLayout etAddress;

  /**
   * etAddressProof, etIdProof and etPassportPhoto are separate required views from the
   * addressProof, idProof and passportPhoto dropdowns and the btnAddressProof, btnIdProof and
   * btnPhoto buttons; bind fails if any one is absent.
   */
  @NonNull
  public final TextInputLayout etAddressProof;

  @NonNull
  public final TextInputLayout etCity;

  @NonNull
  public final TextInputLayout etCompanyName;

  @NonNull
  public final TextInputLayout etEmail;

  @NonNull
  public final TextInputLayout etIdProof;

  @NonNull
  public final TextInputLayout etMaxRange;

  @NonNull
  public final TextInputLayout etMinRange;

  @NonNull
  public final TextInputLayout etOwnerName;

  @NonNull
  public final TextInputLayout etPassportPhoto;

  @NonNull
  public final TextInputLayout etPinCode;

  @NonNull
  public final TextInputLayout etProfession;

  @NonNull
  public final TextInputLayout etService;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final AutoCompleteTextView idProof;

  /**
   * layoutCompanyDetails, layoutDocument and layoutServiceDetails come from snake_case ids such as
   * layout_company_details, as do htrLogo from htr_logo, stepView from step_view and tvLogout from
   * tv_logout.
   */
  @NonNull
  public final LinearLayout layoutCompanyDetails;

  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final LinearLayout layoutServiceDetails;

  @NonNull
  public final AutoCompleteTextView locationAutoCompleteTextView;

  /**
   * locations is a plain TextView, unlike locationAutoCompleteTextView beside it, so it offers no
   * suggestion dropdown.
   */
  @NonNull
  public final TextView locations;

  @NonNull
  public final AutoCompleteTextView passportPhoto;

  @NonNull
  public final AutoCompleteTextView profession;

  @NonNull
  public final AutoCompleteTextView services;

  /**
   * stepView is a StepView from an external library; this class only stores it and never changes
   * its steps.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final TextView tvLogout;

  /**
   * Takes the root plus all 35 children in the same order as the fields; the argument list in bind
   * must match this order position by position, since many parameters share a type and a swap
   * would still compile.
   */
  private SignUpFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView addressProof, @NonNull RelativeLayout bar,
      @NonNull LinearLayout bottomNav, @NonNull Button btnAddressProof,
      @NonNull TextView btnHaveAccountTV, @NonNull Button btnIdProof, @NonNull Button btnPhoto,
      @NonNull Button btnSignUp, @NonNull ChipGroup chipGroup,
      @NonNull AutoCompleteTextView cities, @NonNull TextInputLayout etAddress,
      @NonNull TextInputLayout etAddressProof, @NonNull TextInputLayout etCity,
      @NonNull TextInputLayout etCompanyName, @NonNull TextInputLayout etEmail,
      @NonNull TextInputLayout etIdProof, @NonNull TextInputLayout etMaxRange,
      @NonNull TextInputLayout etMinRange, @NonNull TextInputLayout etOwnerName,
      @NonNull TextInputLayout etPassportPhoto, @NonNull TextInputLayout etPinCode,
      @NonNull TextInputLayout etProfession, @NonNull TextInputLayout etService,
      @NonNull ImageView htrLogo, @NonNull AutoCompleteTextView idProof,
      @NonNull LinearLayout layoutCompanyDetails, @NonNull LinearLayout layoutDocument,
      @NonNull LinearLayout layoutServiceDetails,
      @NonNull AutoCompleteTextView locationAutoCompleteTextView, @NonNull TextView locations,
      @NonNull AutoCompleteTextView passportPhoto, @NonNull AutoCompleteTextView profession,
      @NonNull AutoCompleteTextView services, @NonNull StepView stepView,
      @NonNull TextView tvLogout) {
    // Plain reference assignments; the views stay part of the tree under rootView.
    this.rootView = rootView;
    this.addressProof = addressProof;
    this.bar = bar;
    this.bottomNav = bottomNav;
    this.btnAddressProof = btnAddressProof;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.btnIdProof = btnIdProof;
    this.btnPhoto = btnPhoto;
    this.btnSignUp = btnSignUp;
    this.chipGroup = chipGroup;
    this.cities = cities;
    this.etAddress = etAddress;
    this.etAddressProof = etAddressProof;
    this.etCity = etCity;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etIdProof = etIdProof;
    this.etMaxRange = etMaxRange;
    this.etMinRange = etMinRange;
    this.etOwnerName = etOwnerName;
    this.etPassportPhoto = etPassportPhoto;
    this.etPinCode = etPinCode;
    this.etProfession = etProfession;
    this.etService = etService;
    this.htrLogo = htrLogo;
    this.idProof = idProof;
    this.layoutCompanyDetails = layoutCompanyDetails;
    this.layoutDocument = layoutDocument;
    this.layoutServiceDetails = layoutServiceDetails;
    this.locationAutoCompleteTextView = locationAutoCompleteTextView;
    this.locations = locations;
    this.passportPhoto = passportPhoto;
    this.profession = profession;
    this.services = services;
    this.stepView = stepView;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the sole way to build this class; it needs every one of the 35 ids present under
   * rootView.
   */
  @NonNull
  public static SignUpFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // Each step assigns id before searching, so at a break id names the view just not found; the
    // first assignment also runs before any possible break, so id is always set when read below.
    missingId: {
      // With several views absent, only the first in this order is reported; if both etEmail and
      // tvLogout are missing, the message names etEmail.
      id = R.id.addressProof;
      AutoCompleteTextView addressProof = ViewBindings.findChildViewById(rootView, id);
      if (addressProof == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnAddressProof;
      Button btnAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressProof == null) {
        break missingId;
      }

      id = R.id.btnHaveAccountTV;
      TextView btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnIdProof;
      Button btnIdProof = ViewBindings.findChildViewById(rootView, id);
      if (btnIdProof == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      // This id constant is read from a library package's R class instead of the app's; the lookup
      // matches whatever int that constant holds, so the layout's chip group must carry that same
      // id.
      id = com.cashfree.pg.core.R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.cities;
      AutoCompleteTextView cities = ViewBindings.findChildViewById(rootView, id);
      if (cities == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputLayout etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddressProof;
      TextInputLayout etAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (etAddressProof == null) {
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

      id = R.id.etIdProof;
      TextInputLayout etIdProof = ViewBindings.findChildViewById(rootView, id);
      if (etIdProof == null) {
        break missingId;
      }

      id = R.id.etMaxRange;
      TextInputLayout etMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (etMaxRange == null) {
        break missingId;
      }

      id = R.id.etMinRange;
      TextInputLayout etMinRange = ViewBindings.findChildViewById(rootView, id);
      if (etMinRange == null) {
        break missingId;
      }

      id = R.id.etOwnerName;
      TextInputLayout etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.etPassportPhoto;
      TextInputLayout etPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (etPassportPhoto == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      TextInputLayout etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.etProfession;
      TextInputLayout etProfession = ViewBindings.findChildViewById(rootView, id);
      if (etProfession == null) {
        break missingId;
      }

      id = R.id.etService;
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.idProof;
      AutoCompleteTextView idProof = ViewBindings.findChildViewById(rootView, id);
      if (idProof == null) {
        break missingId;
      }

      id = R.id.layout_company_details;
      LinearLayout layoutCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyDetails == null) {
        break missingId;
      }

      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.layout_service_details;
      LinearLayout layoutServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceDetails == null) {
        break missingId;
      }

      id = R.id.locationAutoCompleteTextView;
      AutoCompleteTextView locationAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.locations;
      TextView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.passportPhoto;
      AutoCompleteTextView passportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (passportPhoto == null) {
        break missingId;
      }

      id = R.id.profession;
      AutoCompleteTextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.services;
      AutoCompleteTextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout, even when
      // all 35 children were found; the arguments must stay in the constructor's order.
      return new SignUpFormBinding((RelativeLayout) rootView, addressProof, bar, bottomNav,
          btnAddressProof, btnHaveAccountTV, btnIdProof, btnPhoto, btnSignUp, chipGroup, cities,
          etAddress, etAddressProof, etCity, etCompanyName, etEmail, etIdProof, etMaxRange,
          etMinRange, etOwnerName, etPassportPhoto, etPinCode, etProfession, etService, htrLogo,
          idProof, layoutCompanyDetails, layoutDocument, layoutServiceDetails,
          locationAutoCompleteTextView, locations, passportPhoto, profession, services, stepView,
          tvLogout);
    }
    // getResourceName yields a name of the form package:type/entry, for example ending in
    // id/tv_logout when tv_logout is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a binding with every @NonNull
    // field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
