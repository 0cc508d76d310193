/*
 * Holds typed, non-null references to the views of the add-line-item layout. Callers then avoid
 * repeating findViewById calls. inflate builds the view tree from R.layout.fragment_add_lineitem
 * and passes it to bind. bind looks up nine required child views by ID, in a fixed order, and
 * stops at the first one that is absent, throwing an exception that names it. After construction
 * every field is final, and getRoot returns the RelativeLayout at the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class AddLineitemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputLayout etItemCount;

  @NonNull
  public final TextInputLayout etItemDesc;

  @NonNull
  public final TextInputLayout etItemName;

  @NonNull
  public final TextInputLayout etItemRate;

  @NonNull
  public final NestedScrollView layoutCreateWorkorder;

  /**
   * A plain EditText held alongside etItemRate, which is typed as the TextInputLayout container;
   * the two are separate lookups with separate IDs.
   */
  @NonNull
  public final EditText rate;

  @NonNull
  public final TextInputLayout tvUnitType;

  @NonNull
  public final AutoCompleteTextView unitType;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null here.
   */
  private AddLineitemBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull TextInputLayout etItemCount, @NonNull TextInputLayout etItemDesc,
      @NonNull TextInputLayout etItemName, @NonNull TextInputLayout etItemRate,
      @NonNull NestedScrollView layoutCreateWorkorder, @NonNull EditText rate,
      @NonNull TextInputLayout tvUnitType, @NonNull AutoCompleteTextView unitType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etItemCount = etItemCount;
    this.etItemDesc = etItemDesc;
    this.etItemName = etItemName;
    this.etItemRate = etItemRate;
    this.layoutCreateWorkorder = layoutCreateWorkorder;
    this.rate = rate;
    this.tvUnitType = tvUnitType;
    this.unitType = unitType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLineitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive layout parameters from it, but attaching is
    // left to the next step. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_lineitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLineitemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Each step assigns id before searching. If several views are missing, only the first in
      // this order is reported.
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etItemCount;
      TextInputLayout etItemCount = ViewBindings.findChildViewById(rootView, id);
      if (etItemCount == null) {
        break missingId;
      }

      id = R.id.etItemDesc;
      TextInputLayout etItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (etItemDesc == null) {
        break missingId;
      }

      id = R.id.etItemName;
      TextInputLayout etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.etItemRate;
      TextInputLayout etItemRate = ViewBindings.findChildViewById(rootView, id);
      if (etItemRate == null) {
        break missingId;
      }

      id = R.id.layout_create_workorder;
      NestedScrollView layoutCreateWorkorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateWorkorder == null) {
        break missingId;
      }

      id = R.id.rate;
      EditText rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_unitType;
      TextInputLayout tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.unitType;
      AutoCompleteTextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new AddLineitemBinding((RelativeLayout) rootView, btnSave, etItemCount, etItemDesc,
          etItemName, etItemRate, layoutCreateWorkorder, rate, tvUnitType, unitType);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name, so a
    // missing save button produces a message ending in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
