/*
 * Wraps the dialog_discount layout: either inflate overload produces the view tree and routes it
 * through bind. bind finds the single TextInputLayout and pairs it with the LinearLayout root that
 * getRoot exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class DiscountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout etDiscount;

  private DiscountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout etDiscount) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is returned
    // unattached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    // Attaching happens only after inflation, so bind always receives the layout's own root rather
    // than the parent. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etDiscount;
      TextInputLayout etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout; any other root type fails
      // here with ClassCastException, even when etDiscount was found.
      return new DiscountDialogBinding((LinearLayout) rootView, etDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
