/*
 * Binds an already inflated screen rooted at a CoordinatorLayout, exposing a list, its empty-state
 * layout, a floating action button, a MoneyTextView and two container layouts. There is no inflate
 * method, so callers supply the view. bind checks six IDs in a fixed order and builds the binding
 * only when all are present; otherwise it throws for the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

public final class PaymentsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyListMessageLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * The lookup result is cast to MoneyTextView on assignment. A view of another class under
   * mvWalletBalance therefore fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final MoneyTextView mvWalletBalance;

  @NonNull
  public final RelativeLayout paymentTransactionLayout;

  @NonNull
  public final RecyclerView paymentsRecyclerview;

  @NonNull
  public final LinearLayout proDetailLayout;

  private PaymentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyListMessageLayout,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull MoneyTextView mvWalletBalance,
      @NonNull RelativeLayout paymentTransactionLayout,
      @NonNull RecyclerView paymentsRecyclerview,
      @NonNull LinearLayout proDetailLayout) {
    this.rootView = rootView;
    this.emptyListMessageLayout = emptyListMessageLayout;
    this.fab = fab;
    this.mvWalletBalance = mvWalletBalance;
    this.paymentTransactionLayout = paymentTransactionLayout;
    this.paymentsRecyclerview = paymentsRecyclerview;
    this.proDetailLayout = proDetailLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessageLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.mvWalletBalance;
      MoneyTextView mvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (mvWalletBalance == null) {
        break missingId;
      }

      id = R.id.paymentTransactionLayout;
      RelativeLayout paymentTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTransactionLayout == null) {
        break missingId;
      }

      // The layout ID payments_recyclerview maps to the field paymentsRecyclerview; the message
      // reports the resource name.
      id = R.id.payments_recyclerview;
      RecyclerView paymentsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerview == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      // Reached only after all six non-null checks pass; the cast needs rootView itself to be a
      // CoordinatorLayout.
      return new PaymentsBinding((CoordinatorLayout) rootView, emptyListMessageLayout, fab,
          mvWalletBalance, paymentTransactionLayout, paymentsRecyclerview, proDetailLayout);
    }
    // id is the last ID assigned, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
