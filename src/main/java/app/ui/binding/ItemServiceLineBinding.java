/*
 * Binds one service line row: a LinearLayout root with TextViews for the item name and
 * description. inflate creates the item_service_line layout and passes its root to bind. bind
 * finds itemDescription, then itemName, and builds the holder only when both exist.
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

public final class ItemServiceLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemName;

  /**
   * Private, so instances always carry two non-null TextViews.
   */
  private ItemServiceLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDescription, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDescription = itemDescription;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ItemServiceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the row gets the parent's layout params without being added twice
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceLineBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a failure reports the exact missing view.
    int id;
    missingId: {
      // itemDescription is checked before itemName, so when both are missing, only itemDescription
      // is reported.
      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; another root type throws ClassCastException.
      return new ItemServiceLineBinding((LinearLayout) rootView, itemDescription, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
