/*
 * Binds R.layout.fragment_schedule_list, a LinearLayout root with seven required children: three
 * LinearLayout containers, a FloatingActionButton, a RecyclerView, a TabLayout and a ViewPager2.
 * inflate creates the tree and calls bind. bind resolves the children in order and either builds
 * the binding or throws NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenrelia.app.leadm.R;

public final class ScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstContentLayout;

  @NonNull
  public final LinearLayout secondContentLayout;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ScheduleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentFrameView1, @NonNull LinearLayout contentFrameView2,
      @NonNull LinearLayout emptyListMessageLayout, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView scheduleRecyclerview, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstContentLayout = contentFrameView1;
    this.secondContentLayout = contentFrameView2;
    this.emptyListLayout = emptyListMessageLayout;
    this.addButton = fab;
    this.scheduleRecyclerView = scheduleRecyclerview;
    this.tabLayout = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only lends layout parameters. With
    // attachToParent true it is then added by addView, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListBinding bind(@NonNull View rootView) {
    // Holds the ID being tried, so after a break it names the view that was not found.
    int id;
    // Lookups run in the order written, and the first null skips the rest and the constructor.
    // Because findChildViewById searches children only, the root itself can never satisfy one of
    // these IDs.
    missingId: {
      id = R.id.content_frame_view1;
      LinearLayout firstContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstContentLayout == null) {
        break missingId;
      }

      id = R.id.content_frame_view2;
      LinearLayout secondContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContentLayout == null) {
        break missingId;
      }

      id = R.id.emptyListMessageLayout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.schedule_recyclerview;
      RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seven lookups, so a root of another type
      // throws ClassCastException here.
      return new ScheduleListBinding((LinearLayout) rootView, firstContentLayout,
          secondContentLayout, emptyListLayout, addButton, scheduleRecyclerView, tabLayout,
          viewPager);
    }
    // Example: without a viewPager child, id still equals R.id.viewPager here, and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
