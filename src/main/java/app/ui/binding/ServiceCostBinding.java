package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

/**
 * A view binding class for the layout file <code>fragment_service_cost.xml</code>.
 */
@SuppressWarnings("ALL")
public final class ServiceCostBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout because bind casts the root to that class; a layout with another
     * root type fails with ClassCastException.
     */
    private final ConstraintLayout root;


    public final LinearLayout buttonContainer;


    /**
     * Declared as a TextView even though its id is named like a button, so only TextView methods
     * are available through this field.
     */
    public final TextView setStandardPrice;


    public final Button submitButton;


    public final RecyclerView costPackList;

    /**
     * Do not use this constructor directly. Instead, if you absolutely need a binding
     * instance, use {@link #bind(View)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    private ServiceCostBinding(
            ConstraintLayout rootView,
            LinearLayout btnContainer,
            TextView btnSetStandardPrice,
            Button btnSubmit,
            RecyclerView recCostPack
    ) {
        this.root = rootView;

        this.buttonContainer = btnContainer;

        this.setStandardPrice = btnSetStandardPrice;

        this.submitButton = btnSubmit;

        this.costPackList = recCostPack;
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

    public static ServiceCostBinding bind(@NonNull View view) {
        int id;

        // The first failed lookup exits this block, leaving id set to the missing view's id for
        // the error below.
        missingId: {
            id = R.id.btnContainer;

            LinearLayout buttonContainer = ViewBindings.findChildViewById(view, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.btnSetStandardPrice;

            TextView setStandardPrice = ViewBindings.findChildViewById(view, id);
            if (setStandardPrice == null) {
                break missingId;
            }

            id = R.id.btnSubmit;

            Button submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.recCostPack;

            // The RecyclerView comes back without an adapter or layout manager; the caller must
            // set both.
            RecyclerView costPackList = ViewBindings.findChildViewById(view, id);
            if (costPackList == null) {
                break missingId;
            }

            return new ServiceCostBinding(
                    (ConstraintLayout) view,
                    buttonContainer,
                    setStandardPrice,
                    submitButton,
                    costPackList
            );
        }

        // Reached only after a break, so id always names a lookup that returned null.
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

    public static ServiceCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The layout is always inflated with attach false and added by hand, so parent still
        // supplies LayoutParams and the root can be returned for bind.
        View root = inflater.inflate(R.layout.fragment_service_cost, parent, false);
        // With attach true, parent must not be null, or addView throws a NullPointerException.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }
}
