package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

/**
 * A view binding class for the layout file <code>fragment_my_package.xml</code>.
 */
@SuppressWarnings("ALL")
public final class MyPackageBinding implements ViewBinding {

    /**
     * bind casts the given view to RelativeLayout, so the layout root must keep that type.
     */
    private final RelativeLayout root;


    public final TextInputLayout dropCompany;


    public final TextView noPackageFound;


    public final ProgressBar progress;


    public final RecyclerView packageList;


    /**
     * selectedCompany is looked up separately from dropCompany; both ids must exist or bind
     * throws.
     */
    public final AutoCompleteTextView selectedCompany;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private MyPackageBinding(
            RelativeLayout rootView,
            TextInputLayout dropCompany,
            TextView noPackageFound,
            ProgressBar progress,
            RecyclerView recMyPackage,
            AutoCompleteTextView selectedCompany
    ) {
        this.root = rootView;

        this.dropCompany = dropCompany;

        this.noPackageFound = noPackageFound;

        this.progress = progress;

        this.packageList = recMyPackage;

        this.selectedCompany = selectedCompany;
    }

    @Override

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Binds the required views found under the given root view.
     *
     * @param view The root view of the inflated layout
     * @return A new instance of the binding class
     * @throws NullPointerException If a required view is missing
     */

    public static MyPackageBinding bind(@NonNull View view) {
        int id;

        // Five lookups in order; the first one that returns null decides the id reported in the
        // error.
        missingId: {
            id = R.id.dropCompany;

            TextInputLayout dropCompany = ViewBindings.findChildViewById(view, id);
            if (dropCompany == null) {
                break missingId;
            }

            // This id uses an underscore while the others are camelCase; the layout id must match
            // this exact name.
            id = R.id.no_packageFound;

            TextView noPackageFound = ViewBindings.findChildViewById(view, id);
            if (noPackageFound == null) {
                break missingId;
            }

            id = R.id.progress;

            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recMyPackage;

            // The field is named packageList but the layout id is recMyPackage.
            RecyclerView packageList = ViewBindings.findChildViewById(view, id);
            if (packageList == null) {
                break missingId;
            }

            id = R.id.selectedCompany;

            AutoCompleteTextView selectedCompany = ViewBindings.findChildViewById(view, id);
            if (selectedCompany == null) {
                break missingId;
            }

            // The root cast runs only after every child is found.
            return new MyPackageBinding(
                    (RelativeLayout) view,
                    dropCompany,
                    noPackageFound,
                    progress,
                    packageList,
                    selectedCompany
            );
        }

        // The message carries the full resource name, which makes the missing view easy to find in
        // the layout.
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

    public static MyPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflates with attach false so the returned view is the layout root itself, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_my_package, parent, false);
        // When attach is true, parent must be non-null.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
