package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * A view binding class for the layout file <code>package_description_item_layout.xml</code>.
 */
@SuppressWarnings("ALL")
public final class PackageDescriptionItemBinding implements ViewBinding {

    private final LinearLayout root;


    public final TextView description;


    /**
     * The nested RecyclerView comes back without an adapter or layout manager; the caller must set
     * both.
     */
    public final RecyclerView innerPriceList;


    public final ImageView seeMoreIcon;


    /**
     * Bound from the id seeMoreTextLeft; the field name leaves off that suffix.
     */
    public final TextView seeMoreText;


    public final Button setServicePriceButton;


    public final TextView title;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private PackageDescriptionItemBinding(
            LinearLayout rootView,
            TextView descriptionText,
            RecyclerView recInnerPriceRec,
            ImageView seeMoreIcon,
            TextView seeMoreTextLeft,
            Button setServicePriceButton,
            TextView titleText
    ) {
        this.root = rootView;

        this.description = descriptionText;

        this.innerPriceList = recInnerPriceRec;

        this.seeMoreIcon = seeMoreIcon;

        this.seeMoreText = seeMoreTextLeft;

        this.setServicePriceButton = setServicePriceButton;

        this.title = titleText;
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

    public static PackageDescriptionItemBinding bind(@NonNull View view) {
        int id;

        // Six lookups in declaration order; a null result skips to the shared throw, which reports
        // the id that failed.
        missingId: {
            id = R.id.descriptionText;

            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.recInnerPriceRec;

            RecyclerView innerPriceList = ViewBindings.findChildViewById(view, id);
            if (innerPriceList == null) {
                break missingId;
            }

            id = R.id.seeMoreIcon;

            ImageView seeMoreIcon = ViewBindings.findChildViewById(view, id);
            if (seeMoreIcon == null) {
                break missingId;
            }

            id = R.id.seeMoreTextLeft;

            TextView seeMoreText = ViewBindings.findChildViewById(view, id);
            if (seeMoreText == null) {
                break missingId;
            }

            id = R.id.setServicePriceButton;

            // Looked up as a plain Button; if the layout declares a different widget type, the
            // assignment can throw ClassCastException.
            Button setServicePriceButton = ViewBindings.findChildViewById(view, id);
            if (setServicePriceButton == null) {
                break missingId;
            }

            id = R.id.titleText;

            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The root cast runs last, so missing children are reported before a wrong root type.
            return new PackageDescriptionItemBinding(
                    (LinearLayout) view,
                    description,
                    innerPriceList,
                    seeMoreIcon,
                    seeMoreText,
                    setServicePriceButton,
                    title
            );
        }

        // Builds the message from the resource name of the last id tried.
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

    public static PackageDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Adding the root manually keeps bind working on the layout root whether or not attach is
        // set.
        View root = inflater.inflate(R.layout.package_description_item_layout, parent, false);
        // A null parent with attach true throws a NullPointerException.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
