/*
 * Inflates or binds the fragment_my_package_info layout, whose root is a ScrollView, and keeps
 * seven required descendants in final fields. inflate creates the tree and hands its root to bind.
 * bind looks each child up in order, leaves the labelled block at the first null, and throws
 * NullPointerException naming that id. divTop is typed only as View, so callers get no
 * widget-specific methods on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/** Static viewbinding for {@code fragment_my_package_info.xml}. */
public final class MyPackageInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final View divTop;

  @NonNull
  public final RecyclerView recOuter;

  @NonNull
  public final ImageView seeMoreIcon;

  @NonNull
  public final TextView seeMoreTextLeft;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSummary;

  @NonNull
  public final TextView txtTitle;

  private MyPackageInfoBinding(@NonNull ScrollView rootView, @NonNull View divTop,
      @NonNull RecyclerView recOuter, @NonNull ImageView seeMoreIcon,
      @NonNull TextView seeMoreTextLeft, @NonNull TextView txtDesc, @NonNull TextView txtSummary,
      @NonNull TextView txtTitle) {
    this.root = rootView;
    this.divTop = divTop;
    this.recOuter = recOuter;
    this.seeMoreIcon = seeMoreIcon;
    this.seeMoreTextLeft = seeMoreTextLeft;
    this.txtDesc = txtDesc;
    this.txtSummary = txtSummary;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MyPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new layout root rather than parent, while parent
    // still supplies layout parameters; bind must receive that root, not the parent.
    View root = inflater.inflate(R.layout.fragment_my_package_info, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPackageInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.divTop;
      // Only View is required here, so a widget of any type with this id satisfies the lookup.
      View divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.recOuter;
      RecyclerView recOuter = ViewBindings.findChildViewById(rootView, id);
      if (recOuter == null) {
        break missingId;
      }

      id = R.id.seeMoreIcon;
      ImageView seeMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreIcon == null) {
        break missingId;
      }

      id = R.id.seeMoreTextLeft;
      TextView seeMoreTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTextLeft == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast still throws ClassCastException if the root is not a
      // ScrollView.
      return new MyPackageInfoBinding((ScrollView) rootView, divTop, recOuter, seeMoreIcon,
          seeMoreTextLeft, txtDesc, txtSummary, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
