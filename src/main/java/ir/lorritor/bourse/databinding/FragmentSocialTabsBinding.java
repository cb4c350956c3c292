/*
 * Binds the fragment_social_tabs layout, whose root is a CoordinatorLayout, to typed non-null
 * fields for its tabs, pager, app bar, collapsing toolbar, story list and related views. inflate
 * creates the layout and hands the root to bind, which looks up the views in a fixed order and
 * throws with the resource name of the first missing one. The root also fills the coordinator
 * field, so rootView and coordinator are the same object.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.ui.chat.LockableViewPager;

public final class FragmentSocialTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontalTabs;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerStory;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarLayout toVisitAppBar;

  @NonNull
  public final CollapsingToolbarLayout toVisitCollapsingLayout;

  @NonNull
  public final LockableViewPager viewPager;

  /**
   * Reachable only through bind, after every lookup has returned non-null.
   */
  private FragmentSocialTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgHorizontalTabs,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerStory,
      @NonNull TabLayout tabs, @NonNull AppBarLayout toVisitAppBar,
      @NonNull CollapsingToolbarLayout toVisitCollapsingLayout,
      @NonNull LockableViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontalTabs = imgHorizontalTabs;
    this.progressLoading = progressLoading;
    this.recyclerStory = recyclerStory;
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
  public static FragmentSocialTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so root is the layout root; attaching, when asked, happens on
    // the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialTabsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // container is looked up before the root is cast, so if it is absent the error names
      // container even when the root has the wrong type.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException, not with the
      // missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal_tabs;
      ImageView imgHorizontalTabs = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontalTabs == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_story;
      RecyclerView recyclerStory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStory == null) {
        break missingId;
      }

      // If tabs is missing, id still holds R.id.tabs at the break, so the message names that id,
      // and the app bar, collapsing layout and pager are not checked.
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

      // Reached only when all nine id lookups succeeded; the root is cast again for the rootView
      // parameter.
      return new FragmentSocialTabsBinding((CoordinatorLayout) rootView, container, coordinator,
          imgHorizontal, imgHorizontalTabs, progressLoading, recyclerStory, tabs, toVisitAppBar,
          toVisitCollapsingLayout, viewPager);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
