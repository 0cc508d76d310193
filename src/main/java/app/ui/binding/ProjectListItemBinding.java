/*
 * Binds one project list row. inflate builds project_listitem with the parent's layout params but
 * unattached, adds it to the parent only on request, and passes the row to bind. bind fetches six
 * TextViews (client name, date, location, status, title and scheduled date) into final fields, or
 * throws naming the first one not found. Once built, the binding keeps these references for the
 * row's lifetime, so repeated display only needs field access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ProjectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvProjDate;

  @NonNull
  public final TextView tvProjLoc;

  @NonNull
  public final TextView tvProjStatus;

  @NonNull
  public final TextView tvProjTitle;

  @NonNull
  public final TextView tvScheduledDate;

  /**
   * Private, so only bind can create one, and only after all six lookups succeed; no field is ever
   * null.
   */
  private ProjectListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClientName,
      @NonNull TextView tvProjDate, @NonNull TextView tvProjLoc, @NonNull TextView tvProjStatus,
      @NonNull TextView tvProjTitle, @NonNull TextView tvScheduledDate) {
    this.rootView = rootView;
    this.tvClientName = tvClientName;
    this.tvProjDate = tvProjDate;
    this.tvProjLoc = tvProjLoc;
    this.tvProjStatus = tvProjStatus;
    this.tvProjTitle = tvProjTitle;
    this.tvScheduledDate = tvScheduledDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false keeps the row as inflate's return value, which the LinearLayout cast in bind relies
    // on; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.project_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvProjDate;
      TextView tvProjDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjDate == null) {
        break missingId;
      }

      id = R.id.tvProjLoc;
      TextView tvProjLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvProjLoc == null) {
        break missingId;
      }

      id = R.id.tvProjStatus;
      TextView tvProjStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProjStatus == null) {
        break missingId;
      }

      id = R.id.tvProjTitle;
      TextView tvProjTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjTitle == null) {
        break missingId;
      }

      // The only snake-cased id in this row; the field name drops the underscore.
      id = R.id.tv_scheduledDate;
      TextView tvScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ProjectListItemBinding((LinearLayout) rootView, tvClientName, tvProjDate, tvProjLoc,
          tvProjStatus, tvProjTitle, tvScheduledDate);
    }
    // Example: if tvClientName and tvProjDate are found but tvProjLoc is not, id is
    // R.id.tvProjLoc, and the message ends with its name in "package:id/tvProjLoc" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
