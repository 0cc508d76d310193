package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * A view binding class for the layout file <code>fragment_service_line_item.xml</code>.
 */
@SuppressWarnings("ALL")
public final class ServiceLineItemBinding2 implements ViewBinding {

    private final LinearLayout root;


    /**
     * Both views are required, so a layout that hides the empty-state text must still declare it.
     */
    public final TextView noProjects;


    public final RecyclerView projectList;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private ServiceLineItemBinding2(
            LinearLayout rootView,
            TextView noProjects,
            RecyclerView recyclerView
    ) {
        this.root = rootView;

        this.noProjects = noProjects;

        this.projectList = recyclerView;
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

    public static ServiceLineItemBinding2 bind(@NonNull View view) {
        int id;

        // Whichever of the two lookups fails first leaves its id in id for the error message.
        missingId: {
            id = R.id.no_projects;

            TextView noProjects = ViewBindings.findChildViewById(view, id);
            if (noProjects == null) {
                break missingId;
            }

            // The field is named projectList but the layout id is recyclerView; a layout rename
            // must follow the id.
            id = R.id.recyclerView;

            RecyclerView projectList = ViewBindings.findChildViewById(view, id);
            if (projectList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both children are found.
            return new ServiceLineItemBinding2(
                    (LinearLayout) view,
                    noProjects,
                    projectList
            );
        }

        // Reached only after a break, so id always names the view that returned null.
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

    public static ServiceLineItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The root is added manually afterwards, so parent is used only for LayoutParams during
        // inflation.
        View root = inflater.inflate(R.layout.fragment_service_line_item, parent, false);
        // Requires a non-null parent when attach is true.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
