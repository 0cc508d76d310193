/*
 * Maps the fragment_quotation layout to typed fields under a LinearLayout root: a send button, a
 * selected-package container with name, price and short description texts, a TextInputEditText for
 * the amount and an AutoCompleteTextView for the unit. inflate builds the tree, and bind resolves
 * the seven children by id in field order, stopping at the first absent one. The binding is
 * returned only when every view is present, and then holds those exact views for its lifetime. Any
 * change to the layout's ids or view classes must be matched here, because a mismatch surfaces as
 * an exception from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendQuote;

  /**
   * The view under id layout_selected_package must be a LinearLayout; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutSelectedPackage;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackageShortDescription;

  /**
   * An editable TextInputEditText found under id tv_quote_amount; any other class there fails
   * bind.
   */
  @NonNull
  public final TextInputEditText tvQuoteAmount;

  /**
   * An AutoCompleteTextView found under id tv_select_quote_unit; bind requires exactly this type
   * or a subclass.
   */
  @NonNull
  public final AutoCompleteTextView tvSelectQuoteUnit;

  private QuotationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSendQuote,
      @NonNull LinearLayout layoutSelectedPackage, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvPackageShortDescription,
      @NonNull TextInputEditText tvQuoteAmount,
      @NonNull AutoCompleteTextView tvSelectQuoteUnit) {
    this.rootView = rootView;
    this.btnSendQuote = btnSendQuote;
    this.layoutSelectedPackage = layoutSelectedPackage;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackageShortDescription = tvPackageShortDescription;
    this.tvQuoteAmount = tvQuoteAmount;
    this.tvSelectQuoteUnit = tvSelectQuoteUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent only for layout params, then attaches by hand when attachToParent is
   * true. That branch needs a non-null parent.
   */
  @NonNull
  public static QuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order and halt at the first null. For example, a layout with everything
    // but tv_quote_amount yields five found views. id then stays R.id.tv_quote_amount, and
    // tv_select_quote_unit is never looked up.
    missingId: {
      id = R.id.btnSendQuote;
      MaterialButton btnSendQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnSendQuote == null) {
        break missingId;
      }

      id = R.id.layout_selected_package;
      LinearLayout layoutSelectedPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedPackage == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tvPackageShortDescription;
      TextView tvPackageShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageShortDescription == null) {
        break missingId;
      }

      id = R.id.tv_quote_amount;
      TextInputEditText tvQuoteAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteAmount == null) {
        break missingId;
      }

      id = R.id.tv_select_quote_unit;
      AutoCompleteTextView tvSelectQuoteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuoteUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The seven found views are passed in constructor order.
      return new QuotationBinding((LinearLayout) rootView, btnSendQuote, layoutSelectedPackage,
          tvPackageName, tvPackagePrice, tvPackageShortDescription, tvQuoteAmount,
          tvSelectQuoteUnit);
    }
    // Only a break reaches here, so id always names the first absent view, as in
    // <package>:id/tv_quote_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
