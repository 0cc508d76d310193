/*
 * Binds one row of the recycler_view_all_transactions layout: inflate creates the row under a
 * parent without attaching it and adds it only when asked. bind then resolves the pay button and
 * five text views beneath the LinearLayout root. A binding is returned only when all six views
 * exist; otherwise bind throws, naming the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

public final class TransactionItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; this is the row view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView tvRequestedOn;

  @NonNull
  public final TextView tvTransRef;

  @NonNull
  public final TextView tvTransTitle;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionStatus;

  private TransactionItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull TextView tvRequestedOn, @NonNull TextView tvTransRef, @NonNull TextView tvTransTitle,
      @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionStatus) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvRequestedOn = tvRequestedOn;
    this.tvTransRef = tvTransRef;
    this.tvTransTitle = tvTransTitle;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionStatus = tvTransactionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the row, while false keeps the inflater from
    // adding it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_all_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // Several IDs here, such as btn_pay, tv_requestedOn and tv_transaction_status, use snake or
      // mixed case while the fields use camel case; failure messages use the resource names.
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_requestedOn;
      TextView tvRequestedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedOn == null) {
        break missingId;
      }

      id = R.id.tvTransRef;
      TextView tvTransRef = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRef == null) {
        break missingId;
      }

      id = R.id.tvTransTitle;
      TextView tvTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionAmount;
      TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TextView tvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      // Only reached once all six lookups have succeeded; the root view passed in must be a
      // LinearLayout.
      return new TransactionItemBinding((LinearLayout) rootView, btnPay, tvRequestedOn, tvTransRef,
          tvTransTitle, tvTransactionAmount, tvTransactionStatus);
    }
    // For instance, a row that lacks tvTransTitle but has the three views before it ends with id
    // equal to R.id.tvTransTitle here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
