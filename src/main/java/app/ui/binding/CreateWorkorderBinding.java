/*
 * Wraps the work-order creation layout, R.layout.fragment_create_workorder, in an object whose
 * final fields point straight at its RelativeLayout root and eleven child views. inflate builds
 * the view tree and passes it to bind. bind resolves each child by ID in a fixed order and hands
 * them all to the private constructor, so a caller only ever receives an instance whose views were
 * all found. The first ID that is not found stops binding with a NullPointerException that names
 * that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrelia.app.leadm.R;

public final class CreateWorkorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addItemButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextInputLayout endTimeLayout;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final NestedScrollView createWorkorderLayout;

  @NonNull
  public final TextInputLayout startTimeLayout;

  @NonNull
  public final SupervisorSectionBinding supervisorLinkLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView workitemsRecyclerView;

  /**
   * Arguments are matched by position only, and several share a type (three TextInputLayouts, two
   * MaterialButtons, two TextViews). Swapping two of them in bind's call still compiles but wires
   * the wrong view to a field.
   */
  private CreateWorkorderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addItemBtn, @NonNull MaterialButton btnSave,
      @NonNull CalendarView calender, @NonNull TextInputLayout endTime,
      @NonNull TextInputLayout etNote, @NonNull NestedScrollView layoutCreateWorkorder,
      @NonNull TextInputLayout startTime, @NonNull SupervisorSectionBinding supervisorLinkLayout,
      @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull RecyclerView workitemsRecyclerview) {
    this.rootView = rootView;
    this.addItemButton = addItemBtn;
    this.saveButton = btnSave;
    this.calendar = calender;
    this.endTimeLayout = endTime;
    this.noteLayout = etNote;
    this.createWorkorderLayout = layoutCreateWorkorder;
    this.startTimeLayout = startTime;
    this.supervisorLinkLayout = supervisorLinkLayout;
    this.locationText = tvLocation;
    this.nameText = tvName;
    this.workitemsRecyclerView = workitemsRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateWorkorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters. When
    // attachToParent is true, the root is added afterwards with addView, which needs a non-null
    // parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_workorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateWorkorderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the exception message reports.
    int id;
    // Lookups run in the order written, and the first null result breaks out, skipping the rest
    // and the constructor. ViewBindings.findChildViewById searches the root's children but not the
    // root itself, and returns null when the root is not a ViewGroup. Assigning its generic result
    // to a typed local throws ClassCastException if the view found has another class.
    missingId: {
      id = R.id.addItemBtn;
      MaterialButton addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.calender;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextInputLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.layout_create_workorder;
      NestedScrollView createWorkorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (createWorkorderLayout == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextInputLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.supervisor_link_layout;
      // Taken as a plain View because it is the root of an included layout.
      // SupervisorSectionBinding.bind then wraps it, and whatever checks it makes are its own.
      View supervisorLinkView = ViewBindings.findChildViewById(rootView, id);
      if (supervisorLinkView == null) {
        break missingId;
      }
      SupervisorSectionBinding supervisorLinkLayout = SupervisorSectionBinding.bind(supervisorLinkView);

      id = R.id.tvLocation;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.workitems_recyclerview;
      RecyclerView workitemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workitemsRecyclerView == null) {
        break missingId;
      }

      return new CreateWorkorderBinding((RelativeLayout) rootView, addItemButton, saveButton,
          calendar, endTimeLayout, noteLayout, createWorkorderLayout, startTimeLayout,
          supervisorLinkLayout, locationText, nameText, workitemsRecyclerView);
    }
    // Example: if the layout lacks btn_save, id still equals R.id.btn_save here, and
    // getResourceName turns it into a name ending in id/btn_save for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
