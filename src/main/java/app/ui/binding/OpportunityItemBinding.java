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

/**
 * A view binding class for the layout file <code>opportunities_listitems.xml</code>.
 */
@SuppressWarnings("ALL")
public final class OpportunityItemBinding implements ViewBinding {

    /**
     * The root is the same view passed to bind, so any holder built from this binding should keep
     * getRoot() as its item view.
     */
    private final LinearLayout root;


    public final TextView clientName;


    public final TextView location;


    public final TextView opportunityDate;


    public final TextView projectStatus;


    public final TextView scheduledDate;


    public final TextView serviceName;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private OpportunityItemBinding(
            LinearLayout rootView,
            TextView tvClientName,
            TextView tvLocation,
            TextView tvOpportunityDate,
            TextView tvProjStatus,
            TextView tvScheduledDate,
            TextView tvServiceName
    ) {
        this.root = rootView;

        this.clientName = tvClientName;

        this.location = tvLocation;

        this.opportunityDate = tvOpportunityDate;

        this.projectStatus = tvProjStatus;

        this.scheduledDate = tvScheduledDate;

        this.serviceName = tvServiceName;
    }

    @Override

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds the required views found under the given root view.
     *
     * @param view The root view of the inflated layout
     * @return A new instance of the binding class
     * @throws NullPointerException If a required view is missing
     */

    public static OpportunityItemBinding bind(@NonNull View view) {
        int id;

        // Lookups run in declaration order, so when several views are missing the error names the
        // first one checked.
        missingId: {
            id = R.id.tvClientName;

            TextView clientName = ViewBindings.findChildViewById(view, id);
            if (clientName == null) {
                break missingId;
            }

            id = R.id.tvLocation;

            TextView location = ViewBindings.findChildViewById(view, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.tvOpportunityDate;

            TextView opportunityDate = ViewBindings.findChildViewById(view, id);
            if (opportunityDate == null) {
                break missingId;
            }

            id = R.id.tvProjStatus;

            TextView projectStatus = ViewBindings.findChildViewById(view, id);
            if (projectStatus == null) {
                break missingId;
            }

            // This id uses an underscore, unlike the tvCamelCase ids around it; the layout must
            // declare it in exactly this form.
            id = R.id.tv_scheduledDate;

            TextView scheduledDate = ViewBindings.findChildViewById(view, id);
            if (scheduledDate == null) {
                break missingId;
            }

            id = R.id.tvServiceName;

            TextView serviceName = ViewBindings.findChildViewById(view, id);
            if (serviceName == null) {
                break missingId;
            }

            // The root cast happens last, so a missing child is reported before a wrong root type.
            return new OpportunityItemBinding(
                    (LinearLayout) view,
                    clientName,
                    location,
                    opportunityDate,
                    projectStatus,
                    scheduledDate,
                    serviceName
            );
        }

        // The message holds the full resource name of the missing id, not its number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of this view binding class. The given {@code parent} is
     * optional and simply lets the root layout's {@link ViewGroup.LayoutParams LayoutParams} take
     * effect.
     *
     * @param inflater The inflater used to inflate the layout resource
     * @param parent   Optional view to be the parent of the generated hierarchy
     *                 (if {@code attach} is {@code true}), or else simply an object
     *                 that provides a set of LayoutParams values for the root of this new
     *                 hierarchy (can be {@code null} if {@code attach} is {@code false})
     * @param attach   Whether the inflated hierarchy should be attached to the
     *                 {@code parent}; if {@code false}, {@code parent} is
     *                 only used to create the correct subclass of LayoutParams for
     *                 the root view in the XML
     * @return A new instance of the binding class for this given layout
     */

    public static OpportunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Passing parent with attach false applies the parent's LayoutParams without adding the
        // view twice.
        View root = inflater.inflate(R.layout.opportunities_listitems, parent, false);
        // When attach is true the view is attached before bind runs, so a bind failure leaves it
        // inside parent.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
