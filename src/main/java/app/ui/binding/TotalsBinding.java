/*
 * Binds an existing LinearLayout-rooted tree holding one TextView and three MoneyTextViews,
 * storing them in final fields. bind resolves tvDiscount, tvSubTotal, tvTaxTotal and tvTotal in
 * that order and throws NullPointerException naming the first one not found. There is no inflate
 * method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.fenrelia.app.leadm.presentation.ui.snackbar.MoneyTextView;

public final class TotalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final MoneyTextView tvSubTotal;

  @NonNull
  public final MoneyTextView tvTaxTotal;

  @NonNull
  public final MoneyTextView tvTotal;

  private TotalsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiscount,
      @NonNull MoneyTextView tvSubTotal, @NonNull MoneyTextView tvTaxTotal,
      @NonNull MoneyTextView tvTotal) {
    this.root = rootView;
    this.tvDiscount = tvDiscount;
    this.tvSubTotal = tvSubTotal;
    this.tvTaxTotal = tvTaxTotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TotalsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tvDiscount;
      // tvDiscount is a plain TextView while the other three are MoneyTextView; a view of another
      // type under one of these ids surfaces as ClassCastException at the assignment.
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      MoneyTextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTaxTotal;
      MoneyTextView tvTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      MoneyTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed, so no field is null.
      return new TotalsBinding((LinearLayout) rootView, tvDiscount, tvSubTotal, tvTaxTotal,
          tvTotal);
    }
    // Example: if only tvTaxTotal is missing, the first two lookups pass, id is R.id.tvTaxTotal at
    // the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
