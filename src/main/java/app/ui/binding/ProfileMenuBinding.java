/*
 * Wraps an already inflated view tree whose root is a LinearLayout and exposes sixteen of its
 * TextView children as public final fields, so callers can reach them without repeated lookups.
 * The static bind method is the only way to get an instance. It finds each child by resource ID in
 * a fixed order and passes them all to the private constructor. There is no inflate method here,
 * so the caller must inflate the layout itself and pass in the root. If any child is missing, the
 * lookup stops at once and throws a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * A view binding class for a layout with a {@link LinearLayout} root.
 */
@SuppressWarnings("ALL")
public final class ProfileMenuBinding implements ViewBinding {

    /**
     * Holds the same object that was passed to bind, after the cast to LinearLayout.
     */
    private final LinearLayout root;


    /**
     * Each TextView field below is assigned exactly once and is never null, because bind calls the
     * constructor only after every lookup has succeeded.
     */
    public final TextView help;


    public final TextView logout;


    public final TextView myBankAccountDetails;


    public final TextView myCompanies;


    public final TextView myReviews;


    public final TextView myServices;


    public final TextView myTransactions;


    public final TextView refundTerms;


    public final TextView share;


    public final TextView userName;


    public final TextView vendorId;


    public final TextView verifyEmail;


    public final TextView version;


    public final TextView serviceLineItems;


    public final TextView servicePackages;


    /**
     * Unlike the other fields, this one keeps the same name as its resource ID.
     */
    public final TextView workbell;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)}.
     */
    private ProfileMenuBinding(
            LinearLayout rootView,
            TextView tvHelp,
            TextView tvLogout,
            TextView tvMyBankAccountDetails,
            TextView tvMyCompanies,
            TextView tvMyReviews,
            TextView tvMyServices,
            TextView tvMyTransactions,
            TextView tvRefundTerms,
            TextView tvShare,
            TextView tvUserName,
            TextView tvVendorId,
            TextView tvVerifyEmail,
            TextView tvVersion,
            TextView txtServiceLineItems,
            TextView txtServicePackages,
            TextView workbell
    ) {
        // Parameters arrive in the same order bind passes them; the tv and txt prefixes of the
        // parameter names are dropped in the field names.
        this.root = rootView;

        this.help = tvHelp;

        this.logout = tvLogout;

        this.myBankAccountDetails = tvMyBankAccountDetails;

        this.myCompanies = tvMyCompanies;

        this.myReviews = tvMyReviews;

        this.myServices = tvMyServices;

        this.myTransactions = tvMyTransactions;

        this.refundTerms = tvRefundTerms;

        this.share = tvShare;

        this.userName = tvUserName;

        this.vendorId = tvVendorId;

        this.verifyEmail = tvVerifyEmail;

        this.version = tvVersion;

        this.serviceLineItems = txtServiceLineItems;

        this.servicePackages = txtServicePackages;

        this.workbell = workbell;
    }

    @Override

    public LinearLayout getRoot() {
        // Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
        // concrete layout type without casting.
        return root;
    }

    /**
     * Binds the required views found under the given root view.
     *
     * @param view The root view of the inflated layout
     * @return A new instance of the binding class
     * @throws NullPointerException If a required view is missing
     */

    public static ProfileMenuBinding bind(@NonNull View view) {
        // Always holds the ID of the most recent lookup, so after a break it names exactly the
        // view that was not found.
        int id;

        // Normal flow leaves this labeled block only through the return; any break skips the
        // return and falls through to the exception below.
        missingId: {
            // Lookups run in this order and stop at the first miss. For example, if both tv_help
            // and tv_logout are absent, only tv_help is reported.
            id = R.id.tv_help;

            TextView help = ViewBindings.findChildViewById(view, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.tv_logout;

            TextView logout = ViewBindings.findChildViewById(view, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.tv_myBankAccountDetails;

            TextView myBankAccountDetails = ViewBindings.findChildViewById(view, id);
            if (myBankAccountDetails == null) {
                break missingId;
            }

            id = R.id.tv_myCompanies;

            TextView myCompanies = ViewBindings.findChildViewById(view, id);
            if (myCompanies == null) {
                break missingId;
            }

            id = R.id.tv_myReviews;

            TextView myReviews = ViewBindings.findChildViewById(view, id);
            if (myReviews == null) {
                break missingId;
            }

            id = R.id.tv_myServices;

            TextView myServices = ViewBindings.findChildViewById(view, id);
            if (myServices == null) {
                break missingId;
            }

            id = R.id.tv_myTransactions;

            TextView myTransactions = ViewBindings.findChildViewById(view, id);
            if (myTransactions == null) {
                break missingId;
            }

            id = R.id.tv_refundTerms;

            TextView refundTerms = ViewBindings.findChildViewById(view, id);
            if (refundTerms == null) {
                break missingId;
            }

            id = R.id.tv_share;

            TextView share = ViewBindings.findChildViewById(view, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tv_userName;

            TextView userName = ViewBindings.findChildViewById(view, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.tv_vendorId;

            TextView vendorId = ViewBindings.findChildViewById(view, id);
            if (vendorId == null) {
                break missingId;
            }

            id = R.id.tv_verifyEmail;

            TextView verifyEmail = ViewBindings.findChildViewById(view, id);
            if (verifyEmail == null) {
                break missingId;
            }

            id = R.id.tv_version;

            TextView version = ViewBindings.findChildViewById(view, id);
            if (version == null) {
                break missingId;
            }

            // The ID prefix changes from tv_ to txt for these two entries; the field names drop
            // both prefixes.
            id = R.id.txtServiceLineItems;

            TextView serviceLineItems = ViewBindings.findChildViewById(view, id);
            if (serviceLineItems == null) {
                break missingId;
            }

            id = R.id.txtServicePackages;

            TextView servicePackages = ViewBindings.findChildViewById(view, id);
            if (servicePackages == null) {
                break missingId;
            }

            id = R.id.workbell;

            TextView workbell = ViewBindings.findChildViewById(view, id);
            if (workbell == null) {
                break missingId;
            }

            // Reached only when all sixteen children were found. The cast throws
            // ClassCastException if the root view passed in is not a LinearLayout.
            return new ProfileMenuBinding(
                    (LinearLayout) view,
                    help,
                    logout,
                    myBankAccountDetails,
                    myCompanies,
                    myReviews,
                    myServices,
                    myTransactions,
                    refundTerms,
                    share,
                    userName,
                    vendorId,
                    verifyEmail,
                    version,
                    serviceLineItems,
                    servicePackages,
                    workbell
            );
        }

        // Turns the numeric ID into its full resource name so the message is readable; this call
        // itself throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = view.getResources().getResourceName(id);
        // A NullPointerException signals the missing view here, so callers that catch only other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
