/*
 * Binds the fragment_tabs_collapsing layout, whose root is a CoordinatorLayout, to typed fields.
 * An inflate overload builds the tree and passes its root to bind, which finds the container, the
 * image, the TabLayout, the AppBarLayout, the CollapsingToolbarLayout and a LockableViewPager,
 * then calls the private constructor. The coordinator field is not looked up: it is the root
 * itself, so coordinator and getRoot return the same object. Unlike the other layouts here, it has
 * no error or loading sub-layout.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.chat.LockableViewPager;

public final class FragmentTabsCollapsingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as rootView, set from the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imgHorizontalTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarLayout toVisitAppBar;

  @NonNull
  public final CollapsingToolbarLayout toVisitCollapsingLayout;

  /**
   * Typed as the app's LockableViewPager, so the view with id view_pager must be of that class or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final LockableViewPager viewPager;

  private FragmentTabsCollapsingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView imgHorizontalTabs, @NonNull TabLayout tabs,
      @NonNull AppBarLayout toVisitAppBar,
      @NonNull CollapsingToolbarLayout toVisitCollapsingLayout,
      @NonNull LockableViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.imgHorizontalTabs = imgHorizontalTabs;
    this.tabs = tabs;
    this.toVisitAppBar = toVisitAppBar;
    this.toVisitCollapsingLayout = toVisitCollapsingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; a true flag leads to parent.addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tabs_collapsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order container, img_horizontal_tabs, tabs, to_visit_app_bar,
   * to_visit_collapsing_layout, view_pager, and the first missing one ends the method with its
   * name in the message.
   */
  @NonNull
  public static FragmentTabsCollapsingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast directly and needs no
      // null check. Since this follows the container lookup, a non-CoordinatorLayout root with
      // container missing reports the missing view, while one with container present throws
      // ClassCastException here before later lookups.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.img_horizontal_tabs;
      ImageView imgHorizontalTabs = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalTabs == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.to_visit_app_bar;
      AppBarLayout toVisitAppBar = ViewBindings.findChildViewById(rootView, id);
      if (toVisitAppBar == null) {
        break missingId;
      }

      id = R.id.to_visit_collapsing_layout;
      CollapsingToolbarLayout toVisitCollapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (toVisitCollapsingLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and coordinator are the same object passed twice, once as the private root and
      // once as the public field.
      return new FragmentTabsCollapsingBinding((CoordinatorLayout) rootView, container, coordinator,
          imgHorizontalTabs, tabs, toVisitAppBar, toVisitCollapsingLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
