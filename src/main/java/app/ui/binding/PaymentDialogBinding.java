/*
 * Wraps the dialog_payment layout: both inflate overloads create the view tree unattached, attach
 * it to a parent only on request, and pass it to bind. bind resolves two buttons, an amount field
 * and a close image below a ScrollView root. The binding is created only after every lookup
 * succeeds; the first missing view aborts with an exception that names its resource ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.leadm.R;

public final class PaymentDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreateOrder;

  @NonNull
  public final Button btnSendPaymentLink;

  @NonNull
  public final TextInputEditText etPaymentAmount;

  @NonNull
  public final ImageView ivClose;

  private PaymentDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnCreateOrder,
      @NonNull Button btnSendPaymentLink, @NonNull TextInputEditText etPaymentAmount,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.btnSendPaymentLink = btnSendPaymentLink;
    this.etPaymentAmount = etPaymentAmount;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind casts. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCreateOrder;
      Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.btnSendPaymentLink;
      Button btnSendPaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPaymentLink == null) {
        break missingId;
      }

      id = R.id.etPaymentAmount;
      TextInputEditText etPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPaymentAmount == null) {
        break missingId;
      }

      // Uses the same resource name iv_close as the email verification dialog binding. Each
      // binding searches only below its own rootView, so the shared ID does not collide.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new PaymentDialogBinding((ScrollView) rootView, btnCreateOrder, btnSendPaymentLink,
          etPaymentAmount, ivClose);
    }
    // For example, if etPaymentAmount were absent, id would still hold R.id.etPaymentAmount here
    // and the message would end in :id/etPaymentAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
