/*
 * Binds a date header row. inflate creates the date_listitem layout without attaching it, adds it
 * to the parent only when asked, then bind looks up layoutDate and textDateHeader under the root
 * and returns them with the root in one object. Both views must exist or bind throws, so a
 * returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrelia.app.leadm.R;

public final class DateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final TextView textDateHeader;

  private DateListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDate, @NonNull TextView textDateHeader) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.textDateHeader = textDateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it still holds the failing id after a break;
      // for example, if only textDateHeader is absent, id equals R.id.textDateHeader when the
      // exception is built.
      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.textDateHeader;
      TextView textDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (textDateHeader == null) {
        break missingId;
      }

      return new DateListItemBinding((LinearLayout) rootView, layoutDate, textDateHeader);
    }
    // getResourceName turns the numeric id into its "package:type/name" string, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
