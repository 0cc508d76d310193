/*
 * Binds a ConstraintLayout-rooted layout containing two Buttons and a RelativeLayout content
 * frame. bind looks up the three children by id in order and either builds the binding or throws a
 * NullPointerException naming the first absent id. No inflate method exists, so the caller
 * supplies an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class SignUpNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHaveAccountTV;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final RelativeLayout contentFrame;

  private SignUpNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHaveAccountTV, @NonNull Button btnSignUp,
      @NonNull RelativeLayout contentFrame) {
    this.rootView = rootView;
    this.btnHaveAccountTV = btnHaveAccountTV;
    this.btnSignUp = btnSignUp;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpNavigationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // For example, a root lacking content_frame passes both button lookups, then breaks with id at
    // R.id.content_frame, and the message names that resource. A root that is not a
    // ConstraintLayout passes every lookup and then fails the cast in the constructor call.
    missingId: {
      id = R.id.btnHaveAccountTV;
      Button btnHaveAccountTV = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveAccountTV == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new SignUpNavigationBinding((ConstraintLayout) rootView, btnHaveAccountTV, btnSignUp,
          contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
