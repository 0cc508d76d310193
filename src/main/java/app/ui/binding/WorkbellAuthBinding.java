package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * A view binding class for the authentication activity layout.
 */
@SuppressWarnings("ALL")
public final class WorkbellAuthBinding implements ViewBinding {

    private final LinearLayout root;


    /**
     * The container holds the auth navigation host; this binding gives access to the view only.
     */
    public final FragmentContainerView authNavHost;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)}, {@link #inflateStandalone(LayoutInflater)}
     * or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private WorkbellAuthBinding(
            LinearLayout rootView,
            FragmentContainerView workbellAuthNavHostGraph
    ) {
        this.root = rootView;

        this.authNavHost = workbellAuthNavHostGraph;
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

    public static WorkbellAuthBinding bind(@NonNull View view) {
        int id;

        missingId: {
            id = R.id.workbell_auth_nav_host_graph;

            // This lookup uses an explicit cast, unlike the others, so the result must be a
            // FragmentContainerView or a ClassCastException is thrown.
            FragmentContainerView authNavHost = (FragmentContainerView) ViewBindings.findChildViewById(
                    view,
                    id
            );
            if (authNavHost == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the nav host is found.
            return new WorkbellAuthBinding(
                    (LinearLayout) view,
                    authNavHost
            );
        }

        // Only the nav host id can reach this point.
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

    public static WorkbellAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attach false returns the layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.activity_workbell_authentication, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of this view binding class. Given inflater is used but root is assumed null and none attached.
     */

    public static WorkbellAuthBinding inflateStandalone(@NonNull LayoutInflater inflater) {
        // With no parent, the root layout's own layout parameters are not applied.
        return inflate(inflater, null, false);
    }
}
