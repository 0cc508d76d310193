package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the navbar layout that the activity layouts include as {@code @id/navbar}; its toolbar is
 * the one the activities pass to setSupportActionBar.
 */
public final class NavbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private NavbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarBinding bind(@NonNull View rootView) {
    // There is no inflate, so this binding always wraps a navbar view that is already in the
    // hierarchy.
    int id;
    missingId: {
      // The toolbar is the only required child; a navbar without it ends in the exception below.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The included root must be an AppBarLayout or this cast throws ClassCastException.
      return new NavbarBinding((AppBarLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
