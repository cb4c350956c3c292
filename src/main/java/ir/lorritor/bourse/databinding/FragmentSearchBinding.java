/*
 * Holds typed references to the views of the fragment_search layout, a SwipeRefreshLayout root
 * with a larger set of controls than the fragment_search2 binding. Callers get an instance from
 * either inflate overload or from bind on an existing view. bind searches the root's children by
 * id in a fixed order and converts the included error and loading sublayouts into their own
 * binding objects. It takes the swipe layout from the root itself and passes all results to the
 * private constructor. A missing child stops the process with an exception that names that child's
 * id, so every field of a returned instance is set.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorritor.bourse.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The view given to bind, also stored as swiperefresh; getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton btnCollapse;

  @NonNull
  public final ImageButton btnMove;

  @NonNull
  public final MaterialButton btnRunStrategy;

  @NonNull
  public final ImageButton btnWatcherGroups;

  @NonNull
  public final SwitchCompat checkShowTrade;

  /**
   * A ConstraintLayout found by id among the root's children; it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Binding object for the included error sublayout found under error_watcher, stored instead of
   * the raw view.
   */
  @NonNull
  public final ErrorBinding errorWatcher;

  @NonNull
  public final ImageView imgAddWatcherGroup;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final ImageView imgHorizontal2;

  @NonNull
  public final ImageView imgRunStrategy;

  @NonNull
  public final LinearLayout linearRunStrategy;

  @NonNull
  public final LinearLayout linearWatcher;

  @NonNull
  public final LinearLayout linearWatcherGroups;

  @NonNull
  public final LinearLayout linearWatcherGroupsScroll;

  /**
   * Declared as a RelativeLayout, so only RelativeLayout and ViewGroup methods are available on
   * it.
   */
  @NonNull
  public final RelativeLayout linearWatcherSettings;

  /**
   * Binding object for the included loading sublayout.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerWatcher;

  @NonNull
  public final HorizontalScrollView scrollPortfolioGroups;

  /**
   * Same object as rootView, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtEmptyWatcher;

  @NonNull
  public final TextView txtRunStrategy;

  @NonNull
  public final TextView txtShowTrade;

  /**
   * Private; bind is the only caller and passes arguments it has already checked against null.
   */
  private FragmentSearchBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton btnCollapse, @NonNull ImageButton btnMove,
      @NonNull MaterialButton btnRunStrategy, @NonNull ImageButton btnWatcherGroups,
      @NonNull SwitchCompat checkShowTrade, @NonNull ConstraintLayout container,
      @NonNull ErrorBinding errorWatcher, @NonNull ImageView imgAddWatcherGroup,
      @NonNull ImageView imgHorizontal, @NonNull ImageView imgHorizontal2,
      @NonNull ImageView imgRunStrategy, @NonNull LinearLayout linearRunStrategy,
      @NonNull LinearLayout linearWatcher,
      @NonNull LinearLayout linearWatcherGroups, @NonNull LinearLayout linearWatcherGroupsScroll,
      @NonNull RelativeLayout linearWatcherSettings, @NonNull LoadingBinding loading,
      @NonNull RecyclerView recyclerWatcher, @NonNull HorizontalScrollView scrollPortfolioGroups,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtEmptyWatcher,
      @NonNull TextView txtRunStrategy, @NonNull TextView txtShowTrade) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnMove = btnMove;
    this.btnRunStrategy = btnRunStrategy;
    this.btnWatcherGroups = btnWatcherGroups;
    this.checkShowTrade = checkShowTrade;
    this.container = container;
    this.errorWatcher = errorWatcher;
    this.imgAddWatcherGroup = imgAddWatcherGroup;
    this.imgHorizontal = imgHorizontal;
    this.imgHorizontal2 = imgHorizontal2;
    this.imgRunStrategy = imgRunStrategy;
    this.linearRunStrategy = linearRunStrategy;
    this.linearWatcher = linearWatcher;
    this.linearWatcherGroups = linearWatcherGroups;
    this.linearWatcherGroupsScroll = linearWatcherGroupsScroll;
    this.linearWatcherSettings = linearWatcherSettings;
    this.loading = loading;
    this.recyclerWatcher = recyclerWatcher;
    this.scrollPortfolioGroups = scrollPortfolioGroups;
    this.swiperefresh = swiperefresh;
    this.txtEmptyWatcher = txtEmptyWatcher;
    this.txtRunStrategy = txtRunStrategy;
    this.txtShowTrade = txtShowTrade;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent contributes LayoutParams while inflate still returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that could not be
    // found.
    int id;
    // A break from any check skips the return and goes to the exception; because lookups follow
    // field order, the reported id is the first missing one in that order.
    missingId: {
      id = R.id.btn_collapse;
      ImageButton btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btn_move;
      ImageButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btn_run_strategy;
      MaterialButton btnRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (btnRunStrategy == null) {
        break missingId;
      }

      id = R.id.btn_watcher_groups;
      ImageButton btnWatcherGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnWatcherGroups == null) {
        break missingId;
      }

      id = R.id.check_show_trade;
      // Looked up as a SwitchCompat, so the view under check_show_trade must be that type or a
      // subclass for the returned reference to be usable as one.
      SwitchCompat checkShowTrade = ViewBindings.findChildViewById(rootView, id);
      if (checkShowTrade == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_watcher;
      // The error sublayout is found as a plain View and converted by ErrorBinding.bind; only the
      // binding is kept.
      View errorWatcher = ViewBindings.findChildViewById(rootView, id);
      if (errorWatcher == null) {
        break missingId;
      }
      ErrorBinding binding_errorWatcher = ErrorBinding.bind(errorWatcher);

      id = R.id.img_add_watcher_group;
      ImageView imgAddWatcherGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWatcherGroup == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.img_horizontal2;
      ImageView imgHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal2 == null) {
        break missingId;
      }

      id = R.id.img_run_strategy;
      ImageView imgRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (imgRunStrategy == null) {
        break missingId;
      }

      id = R.id.linear_run_strategy;
      LinearLayout linearRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (linearRunStrategy == null) {
        break missingId;
      }

      id = R.id.linear_watcher;
      LinearLayout linearWatcher = ViewBindings.findChildViewById(rootView, id);
      if (linearWatcher == null) {
        break missingId;
      }

      id = R.id.linear_watcher_groups;
      LinearLayout linearWatcherGroups = ViewBindings.findChildViewById(rootView, id);
      if (linearWatcherGroups == null) {
        break missingId;
      }

      id = R.id.linear_watcher_groups_scroll;
      LinearLayout linearWatcherGroupsScroll = ViewBindings.findChildViewById(rootView, id);
      if (linearWatcherGroupsScroll == null) {
        break missingId;
      }

      id = R.id.linear_watcher_settings;
      RelativeLayout linearWatcherSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearWatcherSettings == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading sublayout is handled the same way: found as a View, then converted with
      // LoadingBinding.bind.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_watcher;
      RecyclerView recyclerWatcher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWatcher == null) {
        break missingId;
      }

      id = R.id.scroll_portfolio_groups;
      HorizontalScrollView scrollPortfolioGroups = ViewBindings.findChildViewById(rootView, id);
      if (scrollPortfolioGroups == null) {
        break missingId;
      }

      // The root is the swipe layout itself, so it is taken by cast without an id check; a root of
      // another type throws ClassCastException here, before the last three lookups run.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty_watcher;
      TextView txtEmptyWatcher = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyWatcher == null) {
        break missingId;
      }

      id = R.id.txt_run_strategy;
      TextView txtRunStrategy = ViewBindings.findChildViewById(rootView, id);
      if (txtRunStrategy == null) {
        break missingId;
      }

      id = R.id.txt_show_trade;
      TextView txtShowTrade = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTrade == null) {
        break missingId;
      }

      // Reached only after all twenty-two id lookups succeeded; rootView and swiperefresh get the
      // same object.
      return new FragmentSearchBinding((SwipeRefreshLayout) rootView, btnCollapse, btnMove,
          btnRunStrategy, btnWatcherGroups, checkShowTrade, container, binding_errorWatcher,
          imgAddWatcherGroup, imgHorizontal, imgHorizontal2, imgRunStrategy, linearRunStrategy,
          linearWatcher, linearWatcherGroups, linearWatcherGroupsScroll, linearWatcherSettings, binding_loading,
          recyclerWatcher, scrollPortfolioGroups, swiperefresh, txtEmptyWatcher, txtRunStrategy,
          txtShowTrade);
    }
    // Converts the id from the failed lookup into its package-qualified resource name; for example
    // a missing txt_show_trade gives a message ending in ":id/txt_show_trade".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
