/*
 * Wraps one inflated companies_balance_listitem view tree: a LinearLayout root and three TextViews
 * for a company's lead status, name and wallet balance, so callers can set them without repeated
 * id lookups. inflate builds the tree and hands it to bind. bind finds each child by id and either
 * returns a complete binding or throws, naming the first id it could not find.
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

public final class CompanyBalanceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id tv_companyLeadStatus; none of these three field names match their
   * layout ids.
   */
  @NonNull
  public final TextView leadStatusText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView walletBalanceText;

  private CompanyBalanceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyLeadStatus, @NonNull TextView tvCompanyName,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.leadStatusText = tvCompanyLeadStatus;
    this.companyNameText = tvCompanyName;
    this.walletBalanceText = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the inflated root, which bind casts
    // to LinearLayout; with true the inflater would return parent instead. parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.companies_balance_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyBalanceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    missingId: {
      id = R.id.tv_companyLeadStatus;
      TextView tvCompanyLeadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLeadStatus == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_walletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new CompanyBalanceItemBinding((LinearLayout) rootView, tvCompanyLeadStatus,
          tvCompanyName, tvWalletBalance);
    }
    // For example, if tv_companyName is absent, id still holds that constant and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
