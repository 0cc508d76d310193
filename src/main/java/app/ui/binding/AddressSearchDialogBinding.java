/*
 * Holds typed references to the views of the dialog_search_address layout: a card, a recycler
 * list, a top bar and a text input, all under a LinearLayout root. The inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id and returns a binding only when
 * all four are found; otherwise it throws. Every field is final and set once in the private
 * constructor, so a binding always points at one fixed tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressSearchDialogBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot so the caller can place it in a dialog or
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final RecyclerView rvHereAddress;

  @NonNull
  public final LinearLayout topNav;

  @NonNull
  public final EditText tvAddress;

  private AddressSearchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvSearch, @NonNull RecyclerView rvHereAddress,
      @NonNull LinearLayout topNav, @NonNull EditText tvAddress) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.rvHereAddress = rvHereAddress;
    this.topNav = topNav;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build layout params. Attaching is done by
    // hand below, so the same path serves both cases.
    View root = inflater.inflate(R.layout.dialog_search_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSearchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if rv_hereAddress
    // is absent, cv_search is found, id still holds R.id.rv_hereAddress when the block is left,
    // and topNav and tvAddress are never searched.
    missingId: {
      id = R.id.cv_search;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.rv_hereAddress;
      RecyclerView rvHereAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvHereAddress == null) {
        break missingId;
      }

      id = R.id.topNav;
      LinearLayout topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AddressSearchDialogBinding((LinearLayout) rootView, cvSearch, rvHereAddress, topNav,
          tvAddress);
    }
    // Reached only after a break. The name has the form <package>:id/tvAddress and goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
