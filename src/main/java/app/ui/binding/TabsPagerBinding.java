/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager2, found under the ids tabs and
 * viewPager. bind checks tabs first, so when both are absent the exception names tabs. Once both
 * are found, it casts the root and returns an instance holding them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabsPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  private TabsPagerBinding(LinearLayout rootView, TabLayout tabs, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be a LinearLayout, or the cast at the return throws ClassCastException
   * after both lookups succeed.
   */
  public static TabsPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabsPagerBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
