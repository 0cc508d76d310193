/*
 * Gives typed access to twelve required views of a profile form under a ScrollView root: text
 * input layouts, edit texts, two images, a text view and a details container. bind is the only
 * factory and takes a view already inflated elsewhere. It checks each ID in a fixed order and
 * constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * that names the first absent resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class ProfileFormBinding implements ViewBinding {
  /**
   * getRoot hands back this exact view, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout companyAddress;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextInputLayout companyName;

  @NonNull
  public final TextView covidEssentialSupport;

  /**
   * Held separately from the TextInputLayout fields. bind does not check that this EditText sits
   * inside profileId, only that its ID exists under the root.
   */
  @NonNull
  public final EditText etProfileId;

  @NonNull
  public final EditText etProfileName;

  @NonNull
  public final EditText etServiceName;

  @NonNull
  public final ImageView htrlogo;

  @NonNull
  public final LinearLayout llProdileDetails;

  @NonNull
  public final TextInputLayout profileId;

  @NonNull
  public final TextInputLayout profileName;

  @NonNull
  public final TextInputLayout serviceId;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ProfileFormBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout companyAddress,
      @NonNull ImageView companyLogo, @NonNull TextInputLayout companyName,
      @NonNull TextView covidEssentialSupport, @NonNull EditText etProfileId,
      @NonNull EditText etProfileName, @NonNull EditText etServiceName, @NonNull ImageView htrlogo,
      @NonNull LinearLayout llProdileDetails, @NonNull TextInputLayout profileId,
      @NonNull TextInputLayout profileName, @NonNull TextInputLayout serviceId) {
    this.rootView = rootView;
    this.companyAddress = companyAddress;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.covidEssentialSupport = covidEssentialSupport;
    this.etProfileId = etProfileId;
    this.etProfileName = etProfileName;
    this.etServiceName = etServiceName;
    this.htrlogo = htrlogo;
    this.llProdileDetails = llProdileDetails;
    this.profileId = profileId;
    this.profileName = profileName;
    this.serviceId = serviceId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Checks run in this order. With both companyAddress and serviceId absent, the message names
      // only companyAddress, since the break fires on the first null.
      id = R.id.companyAddress;
      TextInputLayout companyAddress = ViewBindings.findChildViewById(rootView, id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextInputLayout companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.covidEssentialSupport;
      TextView covidEssentialSupport = ViewBindings.findChildViewById(rootView, id);
      if (covidEssentialSupport == null) {
        break missingId;
      }

      id = R.id.etProfileId;
      EditText etProfileId = ViewBindings.findChildViewById(rootView, id);
      if (etProfileId == null) {
        break missingId;
      }

      id = R.id.etProfileName;
      EditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.etServiceName;
      EditText etServiceName = ViewBindings.findChildViewById(rootView, id);
      if (etServiceName == null) {
        break missingId;
      }

      id = R.id.htrlogo;
      ImageView htrlogo = ViewBindings.findChildViewById(rootView, id);
      if (htrlogo == null) {
        break missingId;
      }

      // A view found under this ID but of a different class fails with ClassCastException on
      // assignment, not with the missing-view message below.
      id = R.id.llProdileDetails;
      LinearLayout llProdileDetails = ViewBindings.findChildViewById(rootView, id);
      if (llProdileDetails == null) {
        break missingId;
      }

      id = R.id.profileId;
      TextInputLayout profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextInputLayout profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.serviceId;
      TextInputLayout serviceId = ViewBindings.findChildViewById(rootView, id);
      if (serviceId == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; rootView must itself be a ScrollView or the
      // cast throws.
      return new ProfileFormBinding((ScrollView) rootView, companyAddress, companyLogo,
          companyName, covidEssentialSupport, etProfileId, etProfileName, etServiceName, htrlogo,
          llProdileDetails, profileId, profileName, serviceId);
    }
    // getResourceName expands the failing id to package:id/name form, ending in :id/htrlogo, for
    // example, if that image was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
