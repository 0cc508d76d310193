package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * A view binding class for the layout file <code>activity_schedule.xml</code>.
 */
@SuppressWarnings("ALL")
public final class ScheduleBinding implements ViewBinding {

    private final LinearLayout root;


    /**
     * This nested binding wraps an included layout; its own required views are checked by
     * NavbarBinding.bind.
     */
    public final NavbarBinding navbar;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)}, {@link #inflateStandalone(LayoutInflater)}
     * or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private ScheduleBinding(
            LinearLayout rootView,
            NavbarBinding inflatedNavbar
    ) {
        this.root = rootView;

        this.navbar = inflatedNavbar;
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

    public static ScheduleBinding bind(@NonNull View view) {
        int id;

        NavbarBinding inflatedNavbar;

        missingId: {
            id = R.id.navbar;

            // Looked up as a plain View because only the include's root is needed here; its type
            // is checked inside NavbarBinding.bind.
            View viewNavbar = ViewBindings.findChildViewById(view, id);
            if (viewNavbar == null) {
                break missingId;
            }

            // Failures inside the nested bind propagate from NavbarBinding.bind itself rather than
            // through the missingId exit here.
            inflatedNavbar = NavbarBinding.bind(viewNavbar);

            return new ScheduleBinding(
                    (LinearLayout) view,
                    inflatedNavbar
            );
        }

        // Only the navbar id can reach this point.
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

    public static ScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates a new instance of this view binding class. Given inflater is used but root is assumed null and none attached.
     */

    public static ScheduleBinding inflateStandalone(@NonNull LayoutInflater inflater) {
        // With a null parent the root layout's own layout parameters are not applied.
        return inflate(inflater, null, false);
    }
}
