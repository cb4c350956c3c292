/*
 * Gives typed access to the views of the fragment_ressup_fullscreen layout. inflate creates the
 * tree, and bind looks up each required view by ID in a fixed order. bind either returns a fully
 * populated holder or throws a NullPointerException naming the first ID it could not find.
 * Included layouts with IDs error and limit are wrapped in their own binding classes, while the
 * view with ID loading is bound directly as a LinearLayout. The root must be a ConstraintLayout
 * and doubles as the container field.
 */
package ir.lorritor.bourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.jalrorio.DrawableChart;
import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

/**
 * Fields are final and set once in the private constructor; rebinding to another tree needs a new
 * instance.
 */
public final class FragmentRessupFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableChart chart;

  /**
   * Same object as rootView, because bind casts the root rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View disableSegmentedTime;

  @NonNull
  public final ErrorBinding error;

  /**
   * Guideline is a ConstraintLayout helper view, but bind requires it like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final LimitBinding limit;

  @NonNull
  public final LinearLayout linearLimit;

  /**
   * A plain LinearLayout found directly, not a nested binding, so code that uses the loading
   * binding of FragmentRessupBinding cannot use this field the same way.
   */
  @NonNull
  public final LinearLayout loading;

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
   * Private; bind is the only caller, and it passes only views that have passed their null checks.
   */
  private FragmentRessupFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableChart chart, @NonNull ConstraintLayout container,
      @NonNull View disableSegmentedTime, @NonNull ErrorBinding error,
      @NonNull Guideline guideline6, @NonNull LimitBinding limit,
      @NonNull LinearLayout linearLimit, @NonNull LinearLayout loading,
      @NonNull SegmentedComponent segmentedAdjust,
      @NonNull SegmentedComponent segmentedChartType, @NonNull SegmentedComponent segmentedTime,
      @NonNull TextView txtInstrument, @NonNull SegmentedComponent txtLogScale,
      @NonNull TextView txtNoRessup) {
    this.rootView = rootView;
    this.chart = chart;
    this.container = container;
    this.disableSegmentedTime = disableSegmentedTime;
    this.error = error;
    this.guideline6 = guideline6;
    this.limit = limit;
    this.linearLimit = linearLimit;
    this.loading = loading;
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
  public static FragmentRessupFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRessupFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflated root as the return value for bind, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ressup_fullscreen, parent, false);
    // Manual attach; if attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRessupFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the first missing ID
    // there. For example, if guideline6 is absent, chart, disable_segmented_time and error are
    // found first, and id holds R.id.guideline6 when the block is left.
    missingId: {
      id = R.id.chart;
      DrawableChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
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
      // The nested binding is built at once from the found view, before the later IDs are looked
      // up; only the binding reaches the constructor.
      ErrorBinding errorBinding = ErrorBinding.bind(error);

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.limit;
      View limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }
      LimitBinding limitBinding = LimitBinding.bind(limit);

      id = R.id.linear_limit;
      LinearLayout linearLimit = ViewBindings.findChildViewById(rootView, id);
      if (linearLimit == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // Reached only after every lookup succeeded, so no field is null.
      return new FragmentRessupFullscreenBinding((ConstraintLayout) rootView, chart, container,
          disableSegmentedTime, errorBinding, guideline6, limitBinding, linearLimit, loading,
          segmentedAdjust, segmentedChartType, segmentedTime, txtInstrument, txtLogScale,
          txtNoRessup);
    }
    // Turns the ID left in id by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
