/*
 * Binds one row of the reviews_listitem layout under a RelativeLayout root: a RatingBar, plus text
 * views for comment, date, service and user name. inflate builds the row and passes it to bind,
 * which resolves the five children by id in field order. The binding is returned only when all
 * five exist; otherwise bind throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrelia.app.leadm.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a RatingBar in the layout. Another class under commentRatingBar fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final RatingBar commentRatingBar;

  @NonNull
  public final TextView commentTV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView serviceTV;

  @NonNull
  public final TextView userNameTV;

  private ReviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RatingBar commentRatingBar, @NonNull TextView commentTV, @NonNull TextView dateTV,
      @NonNull TextView serviceTV, @NonNull TextView userNameTV) {
    this.rootView = rootView;
    this.commentRatingBar = commentRatingBar;
    this.commentTV = commentTV;
    this.dateTV = dateTV;
    this.serviceTV = serviceTV;
    this.userNameTV = userNameTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The parent gives layout params. When attachToParent is true, the parent also receives the row
   * through addView, so it must then be non-null.
   */
  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Stops at the first child not found. For example, with no dateTV, commentRatingBar and
    // commentTV are found, id is left at R.id.dateTV, and serviceTV and userNameTV are skipped.
    missingId: {
      id = R.id.commentRatingBar;
      RatingBar commentRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentRatingBar == null) {
        break missingId;
      }

      id = R.id.commentTV;
      TextView commentTV = ViewBindings.findChildViewById(rootView, id);
      if (commentTV == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.serviceTV;
      TextView serviceTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceTV == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ReviewItemBinding((RelativeLayout) rootView, commentRatingBar, commentTV, dateTV,
          serviceTV, userNameTV);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
