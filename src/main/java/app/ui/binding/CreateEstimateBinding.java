/*
 * Binds the fragment_create_estimate layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and passes all
 * of them to the private constructor. The first missing child stops the lookups and raises a
 * NullPointerException naming its id, so a binding exists only once every field has been found.
 * The calculation_layout child is wrapped in its own TotalsBinding rather than kept as a plain
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind, called directly or through inflate, is the only way to get
 * an instance.
 */
public final class CreateEstimateBinding implements ViewBinding {
    public final MaterialButton addItemBtn;
    public final MaterialButton btnSave;
    public final TotalsBinding calculationLayout;
    public final LinearLayout layoutRequirements;
    /**
     * Found under id lineitemslink_recyclerview; the constructor parameter keeps that lowercase
     * spelling.
     */
    public final RecyclerView lineItemsLinkRecyclerview;
    private final RelativeLayout rootView;
    public final RecyclerView requirementsRecyclerview;
    public final TextView tvItemError;
    public final TextView tvLocation;
    public final TextView tvName;

    private CreateEstimateBinding(RelativeLayout rootView, MaterialButton addItemBtn, MaterialButton btnSave, TotalsBinding calculationLayout, LinearLayout layoutRequirements, RecyclerView lineitemslinkRecyclerview, RecyclerView requirementsRecyclerview, TextView tvItemError, TextView tvLocation, TextView tvName) {
        this.rootView = rootView;
        this.addItemBtn = addItemBtn;
        this.btnSave = btnSave;
        this.calculationLayout = calculationLayout;
        this.layoutRequirements = layoutRequirements;
        this.lineItemsLinkRecyclerview = lineitemslinkRecyclerview;
        this.requirementsRecyclerview = requirementsRecyclerview;
        this.tvItemError = tvItemError;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    @Override // viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing parent with attachToRoot false lets the inflater give the root layout params from
     * parent without adding it. addView then runs only when attachToParent is true, so parent may
     * be null only when that flag is false.
     */
    public static CreateEstimateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_estimate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, because the final cast to RelativeLayout fails for
     * any other root type. Lookups search below rootView. A view found under an id but of another
     * type fails at its cast before the null check.
     */
    public static CreateEstimateBinding bind(View rootView) {
        // Id of the view currently looked up, reported if it is missing
        int id = R.id.addItemBtn;
        MaterialButton addItemBtn2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.addItemBtn);
        if (addItemBtn2 != null) {
            id = R.id.btn_save;
            MaterialButton btnSave2 = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_save);
            if (btnSave2 != null) {
                id = R.id.calculation_layout;
                View calculationLayoutView = ViewBindings.findChildViewById(rootView, R.id.calculation_layout);
                if (calculationLayoutView != null) {
                    // The included layout is bound as soon as it is found, so anything
                    // TotalsBinding.bind throws surfaces before layout_requirements and the later
                    // ids are checked.
                    TotalsBinding calculationLayout2 = TotalsBinding.bind(calculationLayoutView);
                    id = R.id.layout_requirements;
                    LinearLayout layoutRequirements2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_requirements);
                    if (layoutRequirements2 != null) {
                        id = R.id.lineitemslink_recyclerview;
                        RecyclerView lineItemsLinkRecyclerview2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.lineitemslink_recyclerview);
                        if (lineItemsLinkRecyclerview2 != null) {
                            id = R.id.requirements_recyclerview;
                            RecyclerView requirementsRecyclerview2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.requirements_recyclerview);
                            if (requirementsRecyclerview2 != null) {
                                id = R.id.tvItemError;
                                TextView tvItemError2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvItemError);
                                if (tvItemError2 != null) {
                                    id = R.id.tvLocation;
                                    TextView tvLocation2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLocation);
                                    if (tvLocation2 != null) {
                                        id = R.id.tvName;
                                        TextView tvName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvName);
                                        if (tvName2 != null) {
                                            return new CreateEstimateBinding((RelativeLayout) rootView, addItemBtn2, btnSave2, calculationLayout2, layoutRequirements2, lineItemsLinkRecyclerview2, requirementsRecyclerview2, tvItemError2, tvLocation2, tvName2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id left at the id tried last. Example: if
        // addItemBtn is found but btn_save is not, id is R.id.btn_save and the message ends with
        // its full resource name, of the form package:id/btn_save.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
