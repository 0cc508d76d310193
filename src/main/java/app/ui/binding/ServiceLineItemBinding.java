/*
 * Binds the row layout R.layout.service_line_item_list_item, a LinearLayout root with two required
 * TextViews for a description and a line-item name. inflate creates a row and calls bind. bind
 * finds both texts and builds the binding, or throws NullPointerException naming the first ID not
 * found.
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

public final class ServiceLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView serviceLineItemNameText;

  private ServiceLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvServiceLineItemName) {
    this.rootView = rootView;
    this.descriptionText = tvDescription;
    this.serviceLineItemNameText = tvServiceLineItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row that parent's layout parameters
    // without adding it. Passing true adds it at once through addView, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.service_line_item_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is looked up first, so a row missing both texts reports tvDescription.
      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvServiceLineItemName;
      TextView serviceLineItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceLineItemNameText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new ServiceLineItemBinding((LinearLayout) rootView, descriptionText,
          serviceLineItemNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
