/*
 * Wraps an inflated wallet layout whose root is a FixedSwipeRefreshLayout containing a
 * RecyclerView. bind looks up only the RecyclerView by id and reuses the root as
 * walletRefreshLayout. As a result, that field and getRoot return the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletBinding implements ViewBinding {
  @NonNull
  private final FixedSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView walletRecyclerview;

  @NonNull
  public final FixedSwipeRefreshLayout walletRefreshLayout;

  private WalletBinding(@NonNull FixedSwipeRefreshLayout rootView,
      @NonNull RecyclerView walletRecyclerview,
      @NonNull FixedSwipeRefreshLayout walletRefreshLayout) {
    this.rootView = rootView;
    this.walletRecyclerview = walletRecyclerview;
    this.walletRefreshLayout = walletRefreshLayout;
  }

  @Override
  @NonNull
  public FixedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The recycler list is the only lookup, so R.id.wallet_recyclerview is the only id the error
    // can name.
    missingId: {
      id = R.id.wallet_recyclerview;
      RecyclerView walletRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerview == null) {
        break missingId;
      }

      // The refresh layout is the root itself, taken by a cast rather than an id lookup. A root of
      // another type throws ClassCastException.
      FixedSwipeRefreshLayout walletRefreshLayout = (FixedSwipeRefreshLayout) rootView;

      return new WalletBinding((FixedSwipeRefreshLayout) rootView, walletRecyclerview,
          walletRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
