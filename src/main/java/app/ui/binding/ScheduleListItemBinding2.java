/*
 * Binds the schedules_listitem layout, a LinearLayout, to six TextView fields. inflate builds the
 * view and hands its root to bind, which finds each TextView by id in field order and only then
 * calls the private constructor. The first id not found stops the chain with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleListItemBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvClientName;
    public final TextView tvProjLoc;
    public final TextView tvProjStatus;
    public final TextView tvProjTitle;
    /**
     * Looked up under id tv_quotationAmount; tvScheduledDate is likewise looked up under
     * tv_scheduledDate.
     */
    public final TextView tvQuotationAmount;
    public final TextView tvScheduledDate;

    private ScheduleListItemBinding2(LinearLayout rootView, TextView tvClientName, TextView tvProjLoc, TextView tvProjStatus, TextView tvProjTitle, TextView tvQuotationAmount, TextView tvScheduledDate) {
        this.rootView = rootView;
        this.tvClientName = tvClientName;
        this.tvProjLoc = tvProjLoc;
        this.tvProjStatus = tvProjStatus;
        this.tvProjTitle = tvProjTitle;
        this.tvQuotationAmount = tvQuotationAmount;
        this.tvScheduledDate = tvScheduledDate;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent supplies layout params to the inflated root even when it is not attached. With
     * attachToParent true, parent must not be null, because addView is called on it.
     */
    public static ScheduleListItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.schedules_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the final cast fails. Every TextView cast runs before its
     * null check, so an id bound to another view type throws ClassCastException instead of the
     * missing-view error.
     */
    public static ScheduleListItemBinding2 bind(View rootView) {
        // Id of the view currently looked up, reported if it is missing
        int id = R.id.tvClientName;
        TextView tvClientName2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClientName);
        if (tvClientName2 != null) {
            id = R.id.tvProjLoc;
            TextView tvProjLoc2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProjLoc);
            if (tvProjLoc2 != null) {
                id = R.id.tvProjStatus;
                TextView tvProjStatus2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProjStatus);
                if (tvProjStatus2 != null) {
                    id = R.id.tvProjTitle;
                    TextView tvProjTitle2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProjTitle);
                    if (tvProjTitle2 != null) {
                        id = R.id.tv_quotationAmount;
                        TextView tvQuotationAmount2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_quotationAmount);
                        if (tvQuotationAmount2 != null) {
                            id = R.id.tv_scheduledDate;
                            TextView tvScheduledDate2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_scheduledDate);
                            if (tvScheduledDate2 != null) {
                                return new ScheduleListItemBinding2((LinearLayout) rootView, tvClientName2, tvProjLoc2, tvProjStatus2, tvProjTitle2, tvQuotationAmount2, tvScheduledDate2);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. Example: if tvClientName, tvProjLoc and tvProjStatus are
        // found but tvProjTitle is not, the message names tvProjTitle's resource, since the later
        // ids were never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
