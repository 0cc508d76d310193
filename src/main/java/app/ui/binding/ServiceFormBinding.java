/*
 * Binds a service form whose root is a ScrollView. bind finds the upload button, the
 * TextInputLayout and the AutoCompleteTextView by id and returns them with the root as final
 * fields. No inflate is offered, so the caller passes a view already inflated from the matching
 * layout. A missing child stops the lookups and its id is reported in the exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class ServiceFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final TextInputLayout etService;

  /**
   * Only the reference is held; any suggestion list must come from an adapter the caller sets on
   * it.
   */
  @NonNull
  public final AutoCompleteTextView serviceListSelect;

  private ServiceFormBinding(@NonNull ScrollView rootView, @NonNull Button btnUploadImage,
      @NonNull TextInputLayout etService, @NonNull AutoCompleteTextView serviceListSelect) {
    this.rootView = rootView;
    this.btnUploadImage = btnUploadImage;
    this.etService = etService;
    this.serviceListSelect = serviceListSelect;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnUploadImage;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.etService;
      // The lookup's type comes from this assignment, so a view with this id that is not a
      // TextInputLayout throws ClassCastException here.
      TextInputLayout etService = ViewBindings.findChildViewById(rootView, id);
      if (etService == null) {
        break missingId;
      }

      id = R.id.serviceListSelect;
      AutoCompleteTextView serviceListSelect = ViewBindings.findChildViewById(rootView, id);
      if (serviceListSelect == null) {
        break missingId;
      }

      // The passed view must be the ScrollView itself; a container that merely holds it would pass
      // the lookups but throw ClassCastException at this cast.
      return new ServiceFormBinding((ScrollView) rootView, btnUploadImage, etService,
          serviceListSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
