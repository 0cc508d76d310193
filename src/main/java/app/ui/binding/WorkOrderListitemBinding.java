/*
 * Holds the four TextViews of one work-order list row from workorder_listitem: the client name,
 * the status, the description and the items. inflate creates the row without attaching it, adds it
 * to the parent only when attachToParent is true, and passes the row to bind. bind looks the views
 * up in a fixed order and builds the binding only once all four are found. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * One row of the work-order list (workorder_listitem): customer, status badge, id and date, items.
 */
public final class WorkOrderListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView wrkStatus;

  @NonNull
  public final TextView wrkDesc;

  @NonNull
  public final TextView wrkItems;

  private WorkOrderListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView clientName,
      @NonNull TextView wrkStatus, @NonNull TextView wrkDesc, @NonNull TextView wrkItems) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.wrkStatus = wrkStatus;
    this.wrkDesc = wrkDesc;
    this.wrkItems = wrkItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the row itself and not the parent; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.workorder_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderListitemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that failed. For example,
    // a missing wrkDesc gives a message with R.id.wrkDesc's resource name.
    missingId: {
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.wrkStatus;
      TextView wrkStatus = ViewBindings.findChildViewById(rootView, id);
      if (wrkStatus == null) {
        break missingId;
      }

      id = R.id.wrkDesc;
      TextView wrkDesc = ViewBindings.findChildViewById(rootView, id);
      if (wrkDesc == null) {
        break missingId;
      }

      id = R.id.wrkItems;
      TextView wrkItems = ViewBindings.findChildViewById(rootView, id);
      if (wrkItems == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new WorkOrderListitemBinding((LinearLayout) rootView, clientName, wrkStatus, wrkDesc,
          wrkItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
