/*
 * Holds typed references to the views of the fragment_create_invoice layout: the line-item list,
 * the discount row and its text, the total, the payment-mode dropdown and the collect-payment
 * button. inflate creates the layout detached, adds it to the parent only when asked, and then
 * hands the new root to bind. bind looks up each child by id, in a fixed order. It either builds
 * the binding or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.google.android.material.button.MaterialButton;

/**
 * The invoice screen of a work order (fragment_create_invoice): its line items, discount and
 * total, the payment mode and the button that collects the payment.
 */
public final class FragmentWorkorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lineItemsRecyclerView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final AutoCompleteTextView paymentModeDropdown;

  @NonNull
  public final MaterialButton collectPaymentButton;

  private FragmentWorkorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lineItemsRecyclerView, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountText, @NonNull TextView totalText,
      @NonNull AutoCompleteTextView paymentModeDropdown,
      @NonNull MaterialButton collectPaymentButton) {
    this.rootView = rootView;
    this.lineItemsRecyclerView = lineItemsRecyclerView;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.totalText = totalText;
    this.paymentModeDropdown = paymentModeDropdown;
    this.collectPaymentButton = collectPaymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated layout itself rather than the parent, which
    // is the root bind expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_create_invoice, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here, since parent is nullable in the
      // signature.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkorderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, a layout lacking discountText exits after the third lookup with id equal
    // to R.id.discountText.
    missingId: {
      id = R.id.lineItemsRecyclerView;
      RecyclerView lineItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.paymentModeDropdown;
      AutoCompleteTextView paymentModeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeDropdown == null) {
        break missingId;
      }

      id = R.id.collectPaymentButton;
      MaterialButton collectPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (collectPaymentButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentWorkorderDetailBinding((LinearLayout) rootView, lineItemsRecyclerView,
          discountLayout, discountText, totalText, paymentModeDropdown, collectPaymentButton);
    }
    // getResourceName gives the full package:id/name form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
