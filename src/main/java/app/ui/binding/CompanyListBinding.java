/*
 * Binds the single RecyclerView of a company-list layout rooted at a LinearLayout. bind requires
 * rv_company among the root's descendants and throws NullPointerException naming that ID when it
 * is absent. A root that is not a LinearLayout fails at the cast with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class CompanyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCompany;

  private CompanyListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvCompany) {
    this.rootView = rootView;
    this.rvCompany = rvCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListBinding bind(@NonNull View rootView) {
    // With one lookup, any failure can only report rv_company.
    int id;
    missingId: {
      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      return new CompanyListBinding((LinearLayout) rootView, rvCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
