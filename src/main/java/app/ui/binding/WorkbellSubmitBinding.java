/*
 * Binds a phone-number submit layout rooted at a RelativeLayout. It holds a submit button, a close
 * icon, an error TextView, and a TextInputLayout with a TextInputEditText. bind looks up the five
 * views in order, returns the binding when all exist and otherwise throws NullPointerException
 * naming the first missing ID.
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

public final class WorkbellSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnWorkbellSubmit;

  /**
   * Uses the same R.id.iv_close constant as the login binding. That works because bind searches
   * only the tree under the root it is given.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvItemError;

  /**
   * Despite the tv prefix, this is the editable TextInputEditText; the surrounding container is
   * workbellPhoneNumber.
   */
  @NonNull
  public final TextInputEditText tvWorkbellPhoneNumber;

  @NonNull
  public final TextInputLayout workbellPhoneNumber;

  private WorkbellSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnWorkbellSubmit, @NonNull ImageView ivClose,
      @NonNull TextView tvItemError, @NonNull TextInputEditText tvWorkbellPhoneNumber,
      @NonNull TextInputLayout workbellPhoneNumber) {
    this.rootView = rootView;
    this.btnWorkbellSubmit = btnWorkbellSubmit;
    this.ivClose = ivClose;
    this.tvItemError = tvItemError;
    this.tvWorkbellPhoneNumber = tvWorkbellPhoneNumber;
    this.workbellPhoneNumber = workbellPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbellSubmitBinding bind(@NonNull View rootView) {
    // Holds each ID just before its search, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // The submit button is checked first. If it is missing, none of the later lookups run.
      id = R.id.btnWorkbellSubmit;
      MaterialButton btnWorkbellSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkbellSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvItemError;
      TextView tvItemError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemError == null) {
        break missingId;
      }

      id = R.id.tvWorkbellPhoneNumber;
      TextInputEditText tvWorkbellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkbellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.workbellPhoneNumber;
      TextInputLayout workbellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (workbellPhoneNumber == null) {
        break missingId;
      }

      // Every lookup succeeded. A root that is not a RelativeLayout still fails here with
      // ClassCastException.
      return new WorkbellSubmitBinding((RelativeLayout) rootView, btnWorkbellSubmit, ivClose,
          tvItemError, tvWorkbellPhoneNumber, workbellPhoneNumber);
    }
    // Reached only by a break from the block above. The message ends with the missing ID's
    // resource name, such as id/workbellPhoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
