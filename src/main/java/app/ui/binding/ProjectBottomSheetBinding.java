/*
 * Wraps the project_bottom_sheet view tree: a ConstraintLayout root and four LinearLayouts for
 * cancel, report, requested payments and upload. Either inflate overload builds the tree and
 * passes it to bind. bind resolves each child by id and returns a filled binding, or throws for
 * the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ProjectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of these four fields holds the LinearLayout found under the matching btn id, for example
   * btnCancel for cancelButton.
   */
  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout reportButton;

  @NonNull
  public final LinearLayout requestedPaymentsButton;

  @NonNull
  public final LinearLayout uploadButton;

  private ProjectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull LinearLayout btnReport,
      @NonNull LinearLayout btnRequestedPayments, @NonNull LinearLayout btnUpload) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.reportButton = btnReport;
    this.requestedPaymentsButton = btnRequestedPayments;
    this.uploadButton = btnUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, so bind can cast it to ConstraintLayout;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.project_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the
      // earliest, for example btnCancel before btnReport.
      id = R.id.btnCancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReport;
      LinearLayout btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnRequestedPayments;
      LinearLayout btnRequestedPayments = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestedPayments == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      LinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the passed root
      // is not a ConstraintLayout.
      return new ProjectBottomSheetBinding((ConstraintLayout) rootView, btnCancel, btnReport,
          btnRequestedPayments, btnUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
