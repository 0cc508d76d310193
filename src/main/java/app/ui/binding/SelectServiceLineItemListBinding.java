/*
 * Binds the service line item selection list. Its FixedSwipeRefreshLayout root holds a custom-item
 * button, an empty-state LinearLayout with its own text and custom-item button, a search field
 * with its TextInputLayout, and a RecyclerView. inflate creates the layout and hands its root to
 * bind. bind resolves the seven children by id in declared order and builds the binding only if
 * every one is found; otherwise it throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;

public final class SelectServiceLineItemListBinding implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnCustomItem;

  @NonNull
  public final LinearLayout layoutNoItems;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final MaterialButton noItemsCustomItem;

  @NonNull
  public final FixedSwipeRefreshLayout projectSwipeRefreshLayout;

  @NonNull
  public final TextInputEditText searchPackage;

  @NonNull
  public final RecyclerView serviceLineItemsRecyclerview;

  @NonNull
  public final TextInputLayout tvSearchPackage;

  private SelectServiceLineItemListBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull MaterialButton btnCustomItem, @NonNull LinearLayout layoutNoItems,
      @NonNull TextView noItems, @NonNull MaterialButton noItemsCustomItem,
      @NonNull FixedSwipeRefreshLayout projectSwipeRefreshLayout,
      @NonNull TextInputEditText searchPackage, @NonNull RecyclerView serviceLineItemsRecyclerview,
      @NonNull TextInputLayout tvSearchPackage) {
    this.rootView = rootView;
    this.btnCustomItem = btnCustomItem;
    this.layoutNoItems = layoutNoItems;
    this.noItems = noItems;
    this.noItemsCustomItem = noItemsCustomItem;
    this.projectSwipeRefreshLayout = projectSwipeRefreshLayout;
    this.searchPackage = searchPackage;
    this.serviceLineItemsRecyclerview = serviceLineItemsRecyclerview;
    this.tvSearchPackage = tvSearchPackage;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectServiceLineItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root. Attaching it
    // afterwards with addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_service_line_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServiceLineItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that view's id, skipping all
    // later lookups. For example, if btnCustomItem and layout_no_items exist but no_items does
    // not, id is R.id.no_items and the exception message ends with that resource's name.
    missingId: {
      id = R.id.btnCustomItem;
      // findChildViewById returns a generic type. A view that has the right id but a different
      // class therefore throws ClassCastException on assignment instead of yielding null.
      MaterialButton btnCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomItem == null) {
        break missingId;
      }

      id = R.id.layout_no_items;
      LinearLayout layoutNoItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItems == null) {
        break missingId;
      }

      id = R.id.no_items;
      TextView noItems = ViewBindings.findChildViewById(rootView, id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.noItemsCustomItem;
      MaterialButton noItemsCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (noItemsCustomItem == null) {
        break missingId;
      }

      // No lookup is made because the swipe layout is the root itself, so
      // projectSwipeRefreshLayout and getRoot refer to the same view. A root of any other type
      // fails this cast.
      FixedSwipeRefreshLayout projectSwipeRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      id = R.id.searchPackage;
      TextInputEditText searchPackage = ViewBindings.findChildViewById(rootView, id);
      if (searchPackage == null) {
        break missingId;
      }

      id = R.id.service_line_items_recyclerview;
      RecyclerView serviceLineItemsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (serviceLineItemsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvSearchPackage;
      TextInputLayout tvSearchPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPackage == null) {
        break missingId;
      }

      return new SelectServiceLineItemListBinding((FixedSwipeRefreshLayout) rootView, btnCustomItem,
          layoutNoItems, noItems, noItemsCustomItem, projectSwipeRefreshLayout, searchPackage,
          serviceLineItemsRecyclerview, tvSearchPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
