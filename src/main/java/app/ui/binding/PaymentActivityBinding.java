/*
 * Binds the payment screen layout: a LinearLayout root holding a navbar, bound through
 * NavbarBinding, and a FragmentContainerView. inflate hands the newly built root to bind. bind
 * resolves the two children in a fixed order and stops at the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class PaymentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavbarBinding navbar;

  @NonNull
  public final FragmentContainerView paymentNavHostFragment;

  private PaymentActivityBinding(@NonNull LinearLayout rootView, @NonNull NavbarBinding navbar,
      @NonNull FragmentContainerView paymentNavHostFragment) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.paymentNavHostFragment = paymentNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the layout root, so bind receives the right view.
    // addView below then attaches it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and lands on the error path, with id still
    // holding the lookup that failed. For example, a present navbar with an absent host fragment
    // leaves id at R.id.payment_nav_host_fragment, and that resource's full name ends the
    // exception message.
    missingId: {
      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      NavbarBinding binding_navbar = NavbarBinding.bind(navbar);

      id = R.id.payment_nav_host_fragment;
      FragmentContainerView paymentNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (paymentNavHostFragment == null) {
        break missingId;
      }

      return new PaymentActivityBinding((LinearLayout) rootView, binding_navbar,
          paymentNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
