/*
 * Builds a holder for one package_list_item row. inflate creates a LinearLayout-rooted tree, and
 * bind fetches its three TextViews by id into final fields. If any of them is missing, bind throws
 * NullPointerException naming the first absent id, checked in the order name, short description,
 * variants. The fields are final and hold the same view objects as the inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/** Static viewbinding for {@code package_list_item.xml}. */
public final class PackageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageShortDescription;

  @NonNull
  public final TextView tvPackageVariants;

  private PackageListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackageShortDescription, @NonNull TextView tvPackageVariants) {
    this.root = rootView;
    this.tvPackageName = tvPackageName;
    this.tvPackageShortDescription = tvPackageShortDescription;
    this.tvPackageVariants = tvPackageVariants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PackageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row's own root; attaching, if requested, is
    // done next by hand so bind still receives the row.
    View root = inflater.inflate(R.layout.package_list_item, parent, false);
    // true adds the row to parent at once and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageListItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPackageShortDescription;
      TextView tvPackageShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageShortDescription == null) {
        break missingId;
      }

      id = R.id.tvPackageVariants;
      TextView tvPackageVariants = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageVariants == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null; the LinearLayout cast can
      // still fail for another root type.
      return new PackageListItemBinding((LinearLayout) rootView, tvPackageName,
          tvPackageShortDescription, tvPackageVariants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
