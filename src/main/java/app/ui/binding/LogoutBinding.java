/*
 * Binds a view that is already inflated and has a RelativeLayout root; the class has no inflate
 * method of its own. bind looks up htr_logo and then tv_logout and returns the binding only if
 * both exist. Otherwise it throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class LogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView htrLogo;

  @NonNull
  public final TextView tvLogout;

  private LogoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView htrLogo,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.htrLogo = htrLogo;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      // The resource ID htr_logo differs from the field name htrLogo; the error message uses the
      // resource name.
      id = R.id.htr_logo;
      ImageView htrLogo = ViewBindings.findChildViewById(rootView, id);
      if (htrLogo == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Because of this cast, bind must be given the RelativeLayout root itself, not a child or a
      // wrapper.
      return new LogoutBinding((RelativeLayout) rootView, htrLogo, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
