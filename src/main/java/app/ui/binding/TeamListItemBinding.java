/*
 * Binds a single-view list item whose layout root is itself a CheckedTextView, so there are no
 * children to look up. inflate passes the inflated root to bind, which casts it and uses that same
 * view as both the root and checkedTextItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrelia.app.leadm.R;

public final class TeamListItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedTextItem;

  private TeamListItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextItem) {
    this.rootView = rootView;
    this.checkedTextItem = checkedTextItem;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected explicitly. A
    // root that is not a CheckedTextView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView checkedTextItem = (CheckedTextView) rootView;

    return new TeamListItemBinding((CheckedTextView) rootView, checkedTextItem);
  }
}
