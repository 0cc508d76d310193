/*
 * Inflates or binds fragment_service_package, a RelativeLayout that holds a TextView, a
 * ProgressBar and a RecyclerView. inflate builds the tree and passes its root to bind. bind looks
 * the three up by id in that order and throws NullPointerException naming the first absent one, so
 * a successful call always sets all three fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/** Static viewbinding for {@code fragment_service_package.xml}. */
public final class ServicePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView noPackageFound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recPackage;

  private ServicePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noPackageFound, @NonNull ProgressBar progress,
      @NonNull RecyclerView recPackage) {
    this.root = rootView;
    this.noPackageFound = noPackageFound;
    this.progress = progress;
    this.recPackage = recPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view for bind; parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_service_package, parent, false);
    // A null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePackageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing child can be reported by resource name.
    int id;
    missingId: {
      // The id no_packageFound backs the field noPackageFound; if it is missing, the message shows
      // the resource name, not the field name.
      id = R.id.no_packageFound;
      TextView noPackageFound = ViewBindings.findChildViewById(rootView, id);
      if (noPackageFound == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recPackage;
      RecyclerView recPackage = ViewBindings.findChildViewById(rootView, id);
      if (recPackage == null) {
        break missingId;
      }

      // All lookups passed; the RelativeLayout cast can still throw for a root of another type.
      return new ServicePackageBinding((RelativeLayout) rootView, noPackageFound, progress,
          recPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
