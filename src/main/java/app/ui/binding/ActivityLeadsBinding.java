/*
 * Binds the leads screen layout: a LinearLayout root holding a fragment container and an included
 * navbar. Either inflate activity_leads and bind the new root, or call bind on a root that already
 * exists. Each lookup must succeed, in order, before the holder is built. The first missing id
 * stops the process and is reported in a NullPointerException.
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

public final class ActivityLeadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView leadNavHostFragment;

  @NonNull
  public final NavbarBinding navbar;

  /**
   * Private; instances only come from bind, after all lookups have passed.
   */
  private ActivityLeadsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView leadNavHostFragment, @NonNull NavbarBinding navbar) {
    this.rootView = rootView;
    this.leadNavHostFragment = leadNavHostFragment;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps attachment in one place; a true flag with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: lead_nav_host_fragment
      // is checked before navbar.
      id = R.id.lead_nav_host_fragment;
      FragmentContainerView leadNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (leadNavHostFragment == null) {
        break missingId;
      }

      id = R.id.navbar;
      View navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      // The navbar child is turned into its own binding, so callers reach its views through navbar
      // rather than by id.
      NavbarBinding binding_navbar = NavbarBinding.bind(navbar);

      // The root must be a LinearLayout or this cast throws.
      return new ActivityLeadsBinding((LinearLayout) rootView, leadNavHostFragment, binding_navbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
