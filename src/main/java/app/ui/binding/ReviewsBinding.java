/*
 * Binds a reviews layout rooted at a RelativeLayout that holds a no_reviews TextView and a
 * RecyclerView. Both views are required: bind checks them in that order and throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class ReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noReviews;

  @NonNull
  public final RecyclerView reviewsRecyclerview;

  private ReviewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView noReviews,
      @NonNull RecyclerView reviewsRecyclerview) {
    this.rootView = rootView;
    this.noReviews = noReviews;
    this.reviewsRecyclerview = reviewsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the RecyclerView, so a layout missing both reports no_reviews.
      id = R.id.no_reviews;
      TextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.reviews_recyclerview;
      RecyclerView reviewsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerview == null) {
        break missingId;
      }

      // Both children were found; the root must still be a RelativeLayout for this cast to
      // succeed.
      return new ReviewsBinding((RelativeLayout) rootView, noReviews, reviewsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
