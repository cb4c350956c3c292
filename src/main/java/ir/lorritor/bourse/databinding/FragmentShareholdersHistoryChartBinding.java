/*
 * Wraps the shareholders-history chart layout, giving typed access to a CombinedChart, four
 * SegmentedComponent controls, nested bindings for the error, limit and loading includes, two
 * layout containers, a plain View and a text view. inflate builds the tree from
 * R.layout.fragment_shareholders_history_chart and hands it to bind, and bind can also be called
 * on an existing tree. bind looks up each id in a fixed order, stops at the first that is absent,
 * and otherwise passes every result to the private constructor. The container field is not looked
 * up at all: it is the root itself, so container and getRoot() return the same object.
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

import com.github.mikephil.charting.charts.CombinedChart;

import ir.lorritor.bourse.R;
import ir.lorritor.bourse.SegmentedComponent;

public final class FragmentShareholdersHistoryChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CombinedChart chart;

    /**
     * Points at the same object as rootView; bind fills it by casting the root rather than by an
     * id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View disableSegmentedTime;

    @NonNull
    public final ErrorBinding error;

    /**
     * Like error and loading, this is a nested binding produced by LimitBinding.bind over the view
     * found at R.id.limit.
     */
    @NonNull
    public final LimitBinding limit;

    @NonNull
    public final LinearLayout linearChartType;

    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final RelativeLayout relativeChart;

    @NonNull
    public final SegmentedComponent segmentedAdjust;

    @NonNull
    public final SegmentedComponent segmentedChartType;

    @NonNull
    public final SegmentedComponent segmentedChartValue;

    @NonNull
    public final SegmentedComponent segmentedTime;

    @NonNull
    public final TextView txtInstrument;

    /**
     * Private, so bind is the only way to build one; it stores every argument as given, including
     * the root twice, once as rootView and once as container.
     */
    private FragmentShareholdersHistoryChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull CombinedChart chart, @NonNull ConstraintLayout container,
            @NonNull View disableSegmentedTime, @NonNull ErrorBinding error, @NonNull LimitBinding limit,
            @NonNull LinearLayout linearChartType, @NonNull LoadingBinding loading,
            @NonNull RelativeLayout relativeChart, @NonNull SegmentedComponent segmentedAdjust,
            @NonNull SegmentedComponent segmentedChartType,
            @NonNull SegmentedComponent segmentedChartValue, @NonNull SegmentedComponent segmentedTime,
            @NonNull TextView txtInstrument) {
        this.rootView = rootView;
        this.chart = chart;
        this.container = container;
        this.disableSegmentedTime = disableSegmentedTime;
        this.error = error;
        this.limit = limit;
        this.linearChartType = linearChartType;
        this.loading = loading;
        this.relativeChart = relativeChart;
        this.segmentedAdjust = segmentedAdjust;
        this.segmentedChartType = segmentedChartType;
        this.segmentedChartValue = segmentedChartValue;
        this.segmentedTime = segmentedTime;
        this.txtInstrument = txtInstrument;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareholdersHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), which leaves the inflated root without a
        // parent and without parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareholdersHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root that bind expects; attachment,
        // if asked for, is done separately in the next step.
        View root = inflater.inflate(R.layout.fragment_shareholders_history_chart, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here, so a
            // parent is required in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareholdersHistoryChartBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.chart;
            CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when later ids are also missing.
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
            ErrorBinding binding_error = ErrorBinding.bind(error);

            id = R.id.limit;
            View limit = ViewBindings.findChildViewById(rootView, id);
            if (limit == null) {
                break missingId;
            }
            // Nested binds run as soon as their view is found, so any exception they raise comes
            // before the remaining ids are checked.
            LimitBinding binding_limit = LimitBinding.bind(limit);

            id = R.id.linear_chart_type;
            LinearLayout linearChartType = ViewBindings.findChildViewById(rootView, id);
            if (linearChartType == null) {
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

            id = R.id.txt_instrument;
            TextView txtInstrument = ViewBindings.findChildViewById(rootView, id);
            if (txtInstrument == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded; the root cast here cannot fail,
            // because the same cast already passed when container was set.
            return new FragmentShareholdersHistoryChartBinding((ConstraintLayout) rootView, chart,
                    container, disableSegmentedTime, binding_error, binding_limit, linearChartType,
                    binding_loading, relativeChart, segmentedAdjust, segmentedChartType,
                    segmentedChartValue, segmentedTime, txtInstrument);
        }
        // For example, a layout without segmented_time yields "Missing required view with ID:
        // ir.lorritor.bourse:id/segmented_time".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id in lookup order is named; with both chart and txt_instrument
        // missing, the message names chart.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
