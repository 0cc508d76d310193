package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cashfree.pg.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout file <code>fragment_my_package_details.xml</code>.
 */
@SuppressWarnings("ALL")
public final class MyPackageDetailsBinding implements ViewBinding {

    /**
     * bind casts the root to ConstraintLayout, so the layout root must keep that type.
     */
    private final ConstraintLayout root;


    public final TextView completeDescription;


    public final ScrollView scrollView;


    public final MaterialButton setServicePriceButton;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private MyPackageDetailsBinding(
            ConstraintLayout rootView,
            ScrollView scrollView,
            MaterialButton setServicePriceButton,
            TextView txtCompleteDesc
    ) {
        this.root = rootView;

        this.scrollView = scrollView;

        this.setServicePriceButton = setServicePriceButton;

        this.completeDescription = txtCompleteDesc;
    }

    @Override

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the required views found under the given root view.
     *
     * @param view The root view of the inflated layout
     * @return A new instance of the binding class
     * @throws NullPointerException If a required view is missing
     */

    public static MyPackageDetailsBinding bind(@NonNull View view) {
        int id;

        // Three lookups; the first null one is reported by resource name.
        missingId: {
            // Unqualified R here is the imported com.cashfree.pg.core.R, so this id is resolved
            // from that library's R class, not the app's.
            id = R.id.scrollView;

            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            // These ids are fully qualified with the app's R class because the plain R import
            // points to a library.
            id = com.fenrelia.app.leadm.R.id.setServicePriceButton;

            MaterialButton setServicePriceButton = ViewBindings.findChildViewById(view, id);
            if (setServicePriceButton == null) {
                break missingId;
            }

            id = com.fenrelia.app.leadm.R.id.txtCompleteDesc;

            TextView completeDescription = ViewBindings.findChildViewById(view, id);
            if (completeDescription == null) {
                break missingId;
            }

            // The constructor takes completeDescription last, matching its parameter order rather
            // than the field order.
            return new MyPackageDetailsBinding(
                    (ConstraintLayout) view,
                    scrollView,
                    setServicePriceButton,
                    completeDescription
            );
        }

        // Reached only after a break, so id always names the view that was not found.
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

    public static MyPackageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The layout id is qualified with the app's R for the same reason as the ids in bind.
        View root = inflater.inflate(com.fenrelia.app.leadm.R.layout.fragment_my_package_details, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
