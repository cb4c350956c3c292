/*
 * Gives typed access to the views of the fragment_ressup layout, including three included
 * sub-layouts that are wrapped in their own binding classes. The inflate overloads create the tree
 * and pass its root to bind. bind finds each required view by ID, stops at the first one that is
 * missing, and throws a NullPointerException naming it. For the error, limit and loading entries,
 * bind keeps only the nested bindings built from the found views. The root is cast to
 * ConstraintLayout and also serves as the container field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.jalrorio.DrawableChart;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

/**
 * All fields are final and set once in the private constructor; a different view tree needs a new
 * instance from bind or inflate.
 */
public final class FragmentRessupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableChart chart;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View disableSegmentedTime;

  /**
   * Binding built from the included view with ID error, not the view itself; limit and loading are
   * held the same way.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearSegments;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RelativeLayout relativeChart;

  @NonNull
  public final SegmentedComponent segmentedAdjust;

  @NonNull
  public final SegmentedComponent segmentedChartType;

  @NonNull
  public final SegmentedComponent segmentedTime;

  @NonNull
  public final TextView txtInstrument;

  @NonNull
  public final SegmentedComponent txtLogScale;

  @NonNull
  public final TextView txtNoRessup;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentRessupBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableChart chart,
      @NonNull ConstraintLayout container, @NonNull View disableSegmentedTime,
      @NonNull ErrorBinding error, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearSegments, @NonNull LoadingBinding loading,
      @NonNull RelativeLayout relativeChart, @NonNull SegmentedComponent segmentedAdjust,
      @NonNull SegmentedComponent segmentedChartType, @NonNull SegmentedComponent segmentedTime,
      @NonNull TextView txtInstrument, @NonNull SegmentedComponent txtLogScale,
      @NonNull TextView txtNoRessup) {
    this.rootView = rootView;
    this.chart = chart;
    this.container = container;
    this.disableSegmentedTime = disableSegmentedTime;
    this.error = error;
    this.limit = limit;
    this.linearSegments = linearSegments;
    this.loading = loading;
    this.relativeChart = relativeChart;
    this.segmentedAdjust = segmentedAdjust;
    this.segmentedChartType = segmentedChartType;
    this.segmentedTime = segmentedTime;
    this.txtInstrument = txtInstrument;
    this.txtLogScale = txtLogScale;
    this.txtNoRessup = txtNoRessup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRessupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRessupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root, not the parent, is returned for bind; a parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ressup, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRessupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id naming the first missing view. For example,
    // if only loading is absent, chart through linear_segments are found and the exception reports
    // R.id.loading.
    missingId: {
      id = R.id.chart;
      DrawableChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // before any later view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.disable_segmented_time;
      View disableSegmentedTime = ViewBindings.findChildViewById(rootView, id);
      if (disableSegmentedTime == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later IDs in this
      // block are looked up; only the binding is passed on to the constructor.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding limitBinding = LimitBinding.bind(limit);

      id = R.id.linear_segments;
      LinearLayout linearSegments = ViewBindings.findChildViewById(rootView, id);
      if (linearSegments == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.relative_chart;
      RelativeLayout relativeChart = ViewBindings.findChildViewById(rootView, id);
      if (relativeChart == null) {
        break missingId;
      }

      id = R.id.segmented_adjust;
      SegmentedComponent segmentedAdjust = ViewBindings.findChildViewById(rootView, id);
      if (segmentedAdjust == null) {
        break missingId;
      }

      id = R.id.segmented_chart_type;
      SegmentedComponent segmentedChartType = ViewBindings.findChildViewById(rootView, id);
      if (segmentedChartType == null) {
        break missingId;
      }

      id = R.id.segmented_time;
      SegmentedComponent segmentedTime = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTime == null) {
        break missingId;
      }

      id = R.id.txt_instrument;
      TextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.txt_log_scale;
      SegmentedComponent txtLogScale = ViewBindings.findChildViewById(rootView, id);
      if (txtLogScale == null) {
        break missingId;
      }

      id = R.id.txt_no_ressup;
      TextView txtNoRessup = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRessup == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every NonNull field gets a real view or
      // binding.
      return new FragmentRessupBinding((ConstraintLayout) rootView, chart, container,
          disableSegmentedTime, errorBinding, limitBinding, linearSegments, loadingBinding,
          relativeChart, segmentedAdjust, segmentedChartType, segmentedTime, txtInstrument,
          txtLogScale, txtNoRessup);
    }
    // Resolves the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
