/*
 * Gives typed access to an already inflated screen under a NestedScrollView: three amount buttons,
 * three recharge buttons, an amount field, a MoneyTextView, a container layout and a text view.
 * With no inflate method, callers pass the view to bind. bind looks up ten IDs in a fixed order
 * and returns a binding only when every one is found; the first missing ID ends the search with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

public final class WalletRechargeBinding implements ViewBinding {
  /**
   * Typed as the AndroidX NestedScrollView, so bind requires that class as the root, not the
   * platform ScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btn10000;

  @NonNull
  public final MaterialButton btn20000;

  @NonNull
  public final MaterialButton btn5000;

  @NonNull
  public final MaterialButton btnCardRecharge;

  @NonNull
  public final MaterialButton btnInstamojoRecharge;

  @NonNull
  public final MaterialButton btnUpiRecharge;

  @NonNull
  public final TextInputEditText etPaymentAmount;

  @NonNull
  public final MoneyTextView mvWalletBalance;

  @NonNull
  public final LinearLayout proDetailLayout;

  @NonNull
  public final TextView tvCompanyBalanceText;

  /**
   * Private; bind is the only caller and passes the root plus ten non-null views.
   */
  private WalletRechargeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btn10000, @NonNull MaterialButton btn20000,
      @NonNull MaterialButton btn5000, @NonNull MaterialButton btnCardRecharge,
      @NonNull MaterialButton btnInstamojoRecharge, @NonNull MaterialButton btnUpiRecharge,
      @NonNull TextInputEditText etPaymentAmount, @NonNull MoneyTextView mvWalletBalance,
      @NonNull LinearLayout proDetailLayout, @NonNull TextView tvCompanyBalanceText) {
    this.rootView = rootView;
    this.btn10000 = btn10000;
    this.btn20000 = btn20000;
    this.btn5000 = btn5000;
    this.btnCardRecharge = btnCardRecharge;
    this.btnInstamojoRecharge = btnInstamojoRecharge;
    this.btnUpiRecharge = btnUpiRecharge;
    this.etPaymentAmount = etPaymentAmount;
    this.mvWalletBalance = mvWalletBalance;
    this.proDetailLayout = proDetailLayout;
    this.tvCompanyBalanceText = tvCompanyBalanceText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // The three amount buttons are looked up in name order, so btn5000 comes after btn20000. If
      // both btn20000 and btn5000 are missing, btn20000 is the one reported.
      id = R.id.btn10000;
      MaterialButton btn10000 = ViewBindings.findChildViewById(rootView, id);
      if (btn10000 == null) {
        break missingId;
      }

      id = R.id.btn20000;
      MaterialButton btn20000 = ViewBindings.findChildViewById(rootView, id);
      if (btn20000 == null) {
        break missingId;
      }

      id = R.id.btn5000;
      MaterialButton btn5000 = ViewBindings.findChildViewById(rootView, id);
      if (btn5000 == null) {
        break missingId;
      }

      id = R.id.btnCardRecharge;
      MaterialButton btnCardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCardRecharge == null) {
        break missingId;
      }

      id = R.id.btnInstamojoRecharge;
      MaterialButton btnInstamojoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnInstamojoRecharge == null) {
        break missingId;
      }

      id = R.id.btnUpiRecharge;
      MaterialButton btnUpiRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiRecharge == null) {
        break missingId;
      }

      id = R.id.etPaymentAmount;
      TextInputEditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      // A view under mvWalletBalance that is not a MoneyTextView fails with ClassCastException at
      // this assignment, before the null check.
      id = R.id.mvWalletBalance;
      MoneyTextView mvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (mvWalletBalance == null) {
        break missingId;
      }

      id = R.id.proDetailLayout;
      LinearLayout proDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (proDetailLayout == null) {
        break missingId;
      }

      // The resource ID tv_companyBalanceText maps to the field tvCompanyBalanceText; error
      // messages show the resource name.
      id = R.id.tv_companyBalanceText;
      TextView tvCompanyBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBalanceText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView must itself be a NestedScrollView.
      return new WalletRechargeBinding((NestedScrollView) rootView, btn10000, btn20000, btn5000,
          btnCardRecharge, btnInstamojoRecharge, btnUpiRecharge, etPaymentAmount, mvWalletBalance,
          proDetailLayout, tvCompanyBalanceText);
    }
    // id still holds the failing ID, and getResourceName expands it to package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
