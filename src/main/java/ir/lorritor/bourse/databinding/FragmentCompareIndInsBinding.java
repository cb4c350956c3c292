/*
 * Holds typed references to the views of the fragment_compare_ind_ins layout, so a fragment can
 * reach its charts, segmented selectors, header texts and the included error, limit and loading
 * sub-layouts without repeated lookups. Callers start at an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a root that is already inflated.
 * bind resolves every required child by ID in a fixed order and throws on the first one that is
 * absent, so any instance it returns has all fields filled. No state is kept beyond these final
 * references and the root exposed by getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

/**
 * Every field is final and is set only by the private constructor, which only bind calls, so bind
 * is the sole way to get an instance.
 */
public final class FragmentCompareIndInsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final BarChart chartInd;

  @NonNull
  public final BarChart chartIns;

  @NonNull
  public final BarChart chartPower;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child, so
   * this field and getRoot return one reference.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View disableSegmentedTime;

  /**
   * Holds the nested binding of the included layout with ID R.id.error, not the raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final Guideline guidelineIndicators;

  /**
   * Nested binding for the view with ID R.id.limit, built by LimitBinding.bind inside bind.
   */
  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearChartType;

  @NonNull
  public final LinearLayout linearIndicators;

  /**
   * Nested binding for the view with ID R.id.loading, built by LoadingBinding.bind inside bind.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final RelativeLayout relativeChart;

  @NonNull
  public final RelativeLayout relativeInd;

  @NonNull
  public final RelativeLayout relativeIns;

  @NonNull
  public final RelativeLayout relativePower;

  @NonNull
  public final SegmentedComponent segmentedAdjust;

  @NonNull
  public final SegmentedComponent segmentedChartType;

  @NonNull
  public final SegmentedComponent segmentedChartValue;

  @NonNull
  public final SegmentedComponent segmentedTime;

  @NonNull
  public final TextView txtHeaderChartInd;

  @NonNull
  public final TextView txtHeaderChartIns;

  @NonNull
  public final TextView txtInstrument;

  @NonNull
  public final TextView txtNoRessup;

  /**
   * Only assigns; it does no lookups or checks of its own and relies on bind having found every
   * view first.
   */
  private FragmentCompareIndInsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedChart chart, @NonNull BarChart chartInd, @NonNull BarChart chartIns,
      @NonNull BarChart chartPower, @NonNull ConstraintLayout container,
      @NonNull View disableSegmentedTime, @NonNull ErrorBinding error,
      @NonNull Guideline guidelineIndicators, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearChartType, @NonNull LinearLayout linearIndicators,
      @NonNull LoadingBinding loading, @NonNull RelativeLayout relativeChart,
      @NonNull RelativeLayout relativeInd, @NonNull RelativeLayout relativeIns,
      @NonNull RelativeLayout relativePower, @NonNull SegmentedComponent segmentedAdjust,
      @NonNull SegmentedComponent segmentedChartType,
      @NonNull SegmentedComponent segmentedChartValue, @NonNull SegmentedComponent segmentedTime,
      @NonNull TextView txtHeaderChartInd, @NonNull TextView txtHeaderChartIns,
      @NonNull TextView txtInstrument, @NonNull TextView txtNoRessup) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartInd = chartInd;
    this.chartIns = chartIns;
    this.chartPower = chartPower;
    this.container = container;
    this.disableSegmentedTime = disableSegmentedTime;
    this.error = error;
    this.guidelineIndicators = guidelineIndicators;
    this.limit = limit;
    this.linearChartType = linearChartType;
    this.linearIndicators = linearIndicators;
    this.loading = loading;
    this.relativeChart = relativeChart;
    this.relativeInd = relativeInd;
    this.relativeIns = relativeIns;
    this.relativePower = relativePower;
    this.segmentedAdjust = segmentedAdjust;
    this.segmentedChartType = segmentedChartType;
    this.segmentedChartValue = segmentedChartValue;
    this.segmentedTime = segmentedTime;
    this.txtHeaderChartInd = txtHeaderChartInd;
    this.txtHeaderChartIns = txtHeaderChartIns;
    this.txtInstrument = txtInstrument;
    this.txtNoRessup = txtNoRessup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, whether it came from inflate or from a caller's own
    // inflation.
    return rootView;
  }

  @NonNull
  public static FragmentCompareIndInsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompareIndInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout params; attaching by hand
    // below keeps the layout's own root in hand, because LayoutInflater.inflate returns the parent
    // instead when it attaches.
    View root = inflater.inflate(R.layout.fragment_compare_ind_ins, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here, so that combination needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompareIndInsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to look up in id before searching, so leaving this block
    // on any null leaves id naming the view that was missing; reaching the return means every
    // lookup succeeded.
    missingId: {
      // The lookup order only decides which ID is reported when several are absent: if chart_ins
      // and txt_instrument are both missing, chart_ins is named because it is checked first.
      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_ind;
      BarChart chartInd = ViewBindings.findChildViewById(rootView, id);
      if (chartInd == null) {
        break missingId;
      }

      id = R.id.chart_ins;
      BarChart chartIns = ViewBindings.findChildViewById(rootView, id);
      if (chartIns == null) {
        break missingId;
      }

      id = R.id.chart_power;
      BarChart chartPower = ViewBindings.findChildViewById(rootView, id);
      if (chartPower == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root of another type throws ClassCastException here,
      // before the remaining children are checked.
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
      // The included view is wrapped in its own binding right away, so anything ErrorBinding.bind
      // throws surfaces from this call and aborts the whole bind.
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.guideline_indicators;
      Guideline guidelineIndicators = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIndicators == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding binding_limit = LimitBinding.bind(limit);

      id = R.id.linear_chart_type;
      LinearLayout linearChartType = ViewBindings.findChildViewById(rootView, id);
      if (linearChartType == null) {
        break missingId;
      }

      id = R.id.linear_indicators;
      LinearLayout linearIndicators = ViewBindings.findChildViewById(rootView, id);
      if (linearIndicators == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.relative_chart;
      RelativeLayout relativeChart = ViewBindings.findChildViewById(rootView, id);
      if (relativeChart == null) {
        break missingId;
      }

      id = R.id.relative_ind;
      RelativeLayout relativeInd = ViewBindings.findChildViewById(rootView, id);
      if (relativeInd == null) {
        break missingId;
      }

      id = R.id.relative_ins;
      RelativeLayout relativeIns = ViewBindings.findChildViewById(rootView, id);
      if (relativeIns == null) {
        break missingId;
      }

      id = R.id.relative_power;
      RelativeLayout relativePower = ViewBindings.findChildViewById(rootView, id);
      if (relativePower == null) {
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

      id = R.id.segmented_chart_value;
      SegmentedComponent segmentedChartValue = ViewBindings.findChildViewById(rootView, id);
      if (segmentedChartValue == null) {
        break missingId;
      }

      id = R.id.segmented_time;
      SegmentedComponent segmentedTime = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTime == null) {
        break missingId;
      }

      id = R.id.txt_header_chart_ind;
      TextView txtHeaderChartInd = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderChartInd == null) {
        break missingId;
      }

      id = R.id.txt_header_chart_ins;
      TextView txtHeaderChartIns = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderChartIns == null) {
        break missingId;
      }

      id = R.id.txt_instrument;
      TextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
      if (txtInstrument == null) {
        break missingId;
      }

      id = R.id.txt_no_ressup;
      TextView txtNoRessup = ViewBindings.findChildViewById(rootView, id);
      if (txtNoRessup == null) {
        break missingId;
      }

      // The root is cast again to match the constructor's ConstraintLayout parameter, making
      // container and rootView the same reference.
      return new FragmentCompareIndInsBinding((ConstraintLayout) rootView, chart, chartInd,
          chartIns, chartPower, container, disableSegmentedTime, binding_error, guidelineIndicators,
          binding_limit, linearChartType, linearIndicators, binding_loading, relativeChart,
          relativeInd, relativeIns, relativePower, segmentedAdjust, segmentedChartType,
          segmentedChartValue, segmentedTime, txtHeaderChartInd, txtHeaderChartIns, txtInstrument,
          txtNoRessup);
    }
    // Converts the numeric ID left in id into its resource name, of the form package:id/entry (for
    // example ir.lorritor.bourse:id/chart_power when that chart is absent), so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view is reported as NullPointerException, which can therefore escape from
    // bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
