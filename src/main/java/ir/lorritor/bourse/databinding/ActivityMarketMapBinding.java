/*
 * Inflates or wraps the market-map layout and resolves each required child view by id into a final
 * field, so callers reach the views without repeated lookups. Both inflate overloads end in bind,
 * which checks the lookups in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The root itself must be a SwipeRefreshLayout, and it also fills the swiperefresh
 * field. The included error view is wrapped in its own ErrorBinding during the same pass.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorritor.bourse.R;

public final class ActivityMarketMapBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object stored in swiperefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds an ErrorBinding over the included error view rather than the raw view, so its children
   * are reached through this field.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final FloatingActionButton fabSettings;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgSwipeup;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout loading;

  /**
   * Not found by a child lookup: bind casts the root to this type, so this is the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMarketOpening;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final View viewBgBack;

  @NonNull
  public final View viewBgTime;

  @NonNull
  public final View viewBgUp;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityMarketMapBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ErrorBinding error,
      @NonNull FloatingActionButton fabSettings, @NonNull FrameLayout frame,
      @NonNull Guideline guideline, @NonNull ImageView imgBack, @NonNull ImageView imgLogo,
      @NonNull ImageView imgSwipeup, @NonNull ImageView imgUp, @NonNull LinearLayout loading,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView txtDate,
      @NonNull TextView txtMarketOpening, @NonNull TextView txtTime, @NonNull View viewBgBack,
      @NonNull View viewBgTime, @NonNull View viewBgUp) {
    this.rootView = rootView;
    this.container = container;
    this.error = error;
    this.fabSettings = fabSettings;
    this.frame = frame;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgSwipeup = imgSwipeup;
    this.imgUp = imgUp;
    this.loading = loading;
    this.swiperefresh = swiperefresh;
    this.txtDate = txtDate;
    this.txtMarketOpening = txtMarketOpening;
    this.txtTime = txtTime;
    this.viewBgBack = viewBgBack;
    this.viewBgTime = viewBgTime;
    this.viewBgUp = viewBgUp;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so the
    // returned root is the layout's own top view rather than the parent. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_market_map, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null this throws NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketMapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each failed lookup leaves this labeled block via break with id still holding the failing id.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Wraps the found view so that ErrorBinding binds its children; the lookup above only
      // confirms the view exists.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.fab_settings;
      FloatingActionButton fabSettings = ViewBindings.findChildViewById(rootView, id);
      if (fabSettings == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_swipeup;
      ImageView imgSwipeup = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipeup == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_market_opening;
      TextView txtMarketOpening = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketOpening == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.view_bg_back;
      View viewBgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBack == null) {
        break missingId;
      }

      id = R.id.view_bg_time;
      View viewBgTime = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTime == null) {
        break missingId;
      }

      id = R.id.view_bg_up;
      View viewBgUp = ViewBindings.findChildViewById(rootView, id);
      if (viewBgUp == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups above found their views. The root is passed twice,
      // as rootView and as swiperefresh.
      return new ActivityMarketMapBinding((SwipeRefreshLayout) rootView, container, errorBinding,
          fabSettings, frame, guideline, imgBack, imgLogo, imgSwipeup, imgUp, loading,
          swiperefresh, txtDate, txtMarketOpening, txtTime, viewBgBack, viewBgTime, viewBgUp);
    }
    // getResourceName gives package:type/entry, so the message reads e.g. "Missing required view
    // with ID: ir.lorritor.bourse:id/txt_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the block exits at the first failure and
    // later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
