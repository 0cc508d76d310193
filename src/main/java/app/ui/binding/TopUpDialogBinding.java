/*
 * Gives typed access to the dialog_recharge layout: two buttons, a close icon and a description
 * text inside a ScrollView root. The inflate overloads create the tree and delegate to bind. bind
 * finds the four children by id in order and returns a binding only when all are present. The
 * first absent view causes a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopUpDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTopUpCard;

  @NonNull
  public final Button btnTopUpUpi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTopupDesc;

  private TopUpDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnTopUpCard,
      @NonNull Button btnTopUpUpi, @NonNull ImageView ivClose, @NonNull TextView tvTopupDesc) {
    this.rootView = rootView;
    this.btnTopUpCard = btnTopUpCard;
    this.btnTopUpUpi = btnTopUpUpi;
    this.ivClose = ivClose;
    this.tvTopupDesc = tvTopupDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching happens through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopUpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if iv_close is absent, both buttons are found,
    // id stays R.id.iv_close, and tv_topup_desc is not searched.
    missingId: {
      id = R.id.btnTopUpCard;
      Button btnTopUpCard = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpCard == null) {
        break missingId;
      }

      id = R.id.btnTopUpUpi;
      Button btnTopUpUpi = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpUpi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_topup_desc;
      TextView tvTopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopupDesc == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast. The four children are passed in field order.
      return new TopUpDialogBinding((ScrollView) rootView, btnTopUpCard, btnTopUpUpi, ivClose,
          tvTopupDesc);
    }
    // Reports the resource name of the id that failed, such as <package>:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
