/*
 * Inflates and binds price_box_layout, a LinearLayout with the two TextViews txtPrice and
 * txtVarient. inflate delegates to bind, which requires both ids and throws NullPointerException
 * naming the first one absent.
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

/** Static viewbinding for {@code price_box_layout.xml}. */
public final class PriceBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtVarient;

  private PriceBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPrice,
      @NonNull TextView txtVarient) {
    this.root = rootView;
    this.txtPrice = txtPrice;
    this.txtVarient = txtVarient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the box itself so it can be passed to bind; parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.price_box_layout, parent, false);
    // true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBoxBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtVarient;
      TextView txtVarient = ViewBindings.findChildViewById(rootView, id);
      if (txtVarient == null) {
        break missingId;
      }

      // txtPrice is checked first, so when both are missing the error names txtPrice.
      return new PriceBoxBinding((LinearLayout) rootView, txtPrice, txtVarient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
