/*
 * Wraps the view tree of the fragment_pattern layout: a ConstraintLayout root with a search
 * button, two images, two RecyclerViews, a NestedScrollView, a Spinner, five TextViews, a plain
 * View and three nested bindings for error, limit and loading. Both inflate overloads lead into
 * bind, which resolves sixteen ids one after another and hands the results to the private
 * constructor. The first id that cannot be found ends bind with a NullPointerException carrying
 * that id's resource name, so callers get either every field filled or no binding at all.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorritor.bourse.R;

/**
 * A view binding class for the layout file {@code fragment_pattern.xml}.
 */
public final class FragmentPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearchPattern;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgHorizontal;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RecyclerView recyclerPattern;

  @NonNull
  public final RecyclerView recyclerPatternTrial;

  @NonNull
  public final NestedScrollView scrollPatternTrial;

  @NonNull
  public final Spinner spinnerPattern;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtHeaderPattern;

  @NonNull
  public final TextView txtLastUpdate;

  @NonNull
  public final TextView txtShowMore;

  @NonNull
  public final TextView txtTrial;

  /**
   * Typed as plain View, so any view class placed under view_bg is accepted without a type
   * mismatch.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private; bind is its only caller and has already ruled out nulls, so every field here ends up
   * non-null.
   */
  private FragmentPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearchPattern, @NonNull ErrorBinding error, @NonNull ImageView imageView3,
      @NonNull ImageView imgHorizontal, @NonNull LimitBinding limit,
      @NonNull LoadingBinding loading, @NonNull RecyclerView recyclerPattern,
      @NonNull RecyclerView recyclerPatternTrial, @NonNull NestedScrollView scrollPatternTrial,
      @NonNull Spinner spinnerPattern, @NonNull TextView txtEmpty,
      @NonNull TextView txtHeaderPattern, @NonNull TextView txtLastUpdate,
      @NonNull TextView txtShowMore, @NonNull TextView txtTrial, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnSearchPattern = btnSearchPattern;
    this.error = error;
    this.imageView3 = imageView3;
    this.imgHorizontal = imgHorizontal;
    this.limit = limit;
    this.loading = loading;
    this.recyclerPattern = recyclerPattern;
    this.recyclerPatternTrial = recyclerPatternTrial;
    this.scrollPatternTrial = scrollPatternTrial;
    this.spinnerPattern = spinnerPattern;
    this.txtEmpty = txtEmpty;
    this.txtHeaderPattern = txtHeaderPattern;
    this.txtLastUpdate = txtLastUpdate;
    this.txtShowMore = txtShowMore;
    this.txtTrial = txtTrial;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, whose root layout_ attributes become layout params only once
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View the layout's own root, which bind needs;
    // with true LayoutInflater would hand back the parent instead. The parent, when present, still
    // provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pattern, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // passes false and cannot get here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatternBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow a fixed order; id is set before each one so that a break leaves it naming
      // the view that was not found, and no later lookup runs.
      id = R.id.btn_search_pattern;
      Button btnSearchPattern = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPattern == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The null check above runs before ErrorBinding.bind, so a missing error view is reported
      // under R.id.error rather than inside the nested binding.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_horizontal;
      ImageView imgHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imgHorizontal == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.recycler_pattern;
      RecyclerView recyclerPattern = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPattern == null) {
        break missingId;
      }

      id = R.id.recycler_pattern_trial;
      RecyclerView recyclerPatternTrial = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPatternTrial == null) {
        break missingId;
      }

      id = R.id.scroll_pattern_trial;
      // The generic lookup is cast to the local's type at this assignment, so a view of another
      // class under scroll_pattern_trial throws ClassCastException here rather than breaking out.
      NestedScrollView scrollPatternTrial = ViewBindings.findChildViewById(rootView, id);
      if (scrollPatternTrial == null) {
        break missingId;
      }

      id = R.id.spinner_pattern;
      Spinner spinnerPattern = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPattern == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_header_pattern;
      TextView txtHeaderPattern = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPattern == null) {
        break missingId;
      }

      id = R.id.txt_last_update;
      TextView txtLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdate == null) {
        break missingId;
      }

      id = R.id.txt_show_more;
      TextView txtShowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtShowMore == null) {
        break missingId;
      }

      id = R.id.txt_trial;
      TextView txtTrial = ViewBindings.findChildViewById(rootView, id);
      if (txtTrial == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups are non-null; the ConstraintLayout cast is the last
      // requirement placed on rootView.
      return new FragmentPatternBinding((ConstraintLayout) rootView, btnSearchPattern,
          binding_error, imageView3, imgHorizontal, binding_limit, binding_loading, recyclerPattern,
          recyclerPatternTrial, scrollPatternTrial, spinnerPattern, txtEmpty, txtHeaderPattern,
          txtLastUpdate, txtShowMore, txtTrial, viewBg);
    }
    // Example: if txt_trial alone is absent, the fourteen lookups before it pass, id holds
    // R.id.txt_trial at the break, view_bg is never checked, and the message names txt_trial's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
