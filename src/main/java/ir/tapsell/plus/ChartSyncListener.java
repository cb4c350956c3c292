/*
 * Keeps a set of combined charts zoomed and scrolled together and reports when the view nears the
 * start of the data. Scale and translate gestures copy the primary chart's horizontal matrix
 * values into every other visible chart. A double tap halts fling motion and resets the visible x
 * ranges. A single tap calls onNearStart when a watched chart shows x below 100. The charts,
 * holders and callback are fixed at construction, and the callback may be null.
 */
package ir.tapsell.plus;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import ir.prirarel.IChart;
import ir.prirarel.ViewHolder;
import ir.prirarel.XChartView;

import java.util.Collection;
import java.util.Iterator;

public class ChartSyncListener implements OnChartGestureListener {
    public final CombinedChart primaryChart;
    public final CombinedChart secondaryChart;
    public final Collection holders;
    public final SyncCallback listener;

    public ChartSyncListener(CombinedChart combinedChart1, Collection<ViewHolder> collection, CombinedChart combinedChart2, SyncCallback iMapSyncCallbackListener) {
        this.primaryChart = combinedChart1;
        this.secondaryChart = combinedChart2;
        this.holders = collection;
        this.listener = iMapSyncCallbackListener;
    }

    @Override
    public final void onChartLongPressed(MotionEvent motionEvent) {
    }

    @Override
    public final void onChartDoubleTapped(MotionEvent motionEvent) {
        // Momentum is stopped on every chart before any range changes, so a running fling does not
        // keep moving the charts after the reset.
        CombinedChart currentChart = this.secondaryChart;
        ((ChartTouchListener) currentChart.getOnTouchListener()).stopDeceleration();
        Collection holders = this.holders;
        Iterator it = holders.iterator();
        while (it.hasNext()) {
            ViewHolder next = (ViewHolder) it.next();
            ((ChartTouchListener) next.chart.getOnTouchListener()).stopDeceleration();
        }
        // The primary chart is reset here only if it is the secondary chart or one of the holders.
        Iterator it2 = holders.iterator();
        while (it2.hasNext()) {
            ViewHolder next2 = (ViewHolder) it2.next();
            next2.chart.setVisibleXRangeMinimum(minimumRange(next2.chart));
            next2.chart.setVisibleXRangeMaximum(XChartView.getMaxBarShow());
        }
        currentChart.setVisibleXRangeMinimum(minimumRange(currentChart));
        currentChart.setVisibleXRangeMaximum(XChartView.getMaxBarShow());
    }

    /**
     * The minimum range is no longer than the chart's x axis (1 where it has none), or a short axis
     * would be drawn on part of the plot: two bars on the width of ten.
     */
    public static float minimumRange(CombinedChart chart) {
        // An x-axis value of 0 is raised to 1, so the result is at least 1 whenever
        // getMinBarShow() is at least 1.
        return Math.min(XChartView.getMinBarShow(), Math.max(chart.getXAxis().I, 1));
    }

    @Override
    public final void onChartSingleTapped(MotionEvent motionEvent) {
        SyncCallback listener = this.listener;

        if (listener != null) {
            // The secondary chart is checked first, and the holders are scanned only if it is not
            // near the start. The scan stops at the first hit, so onNearStart fires at most once
            // per tap; for example, a holder whose view begins at x 40 triggers it.
            if (this.secondaryChart.getLowestVisibleX() < 100.0f) {
                listener.onNearStart();
            } else {
                Collection collection = this.holders;
                Iterator it = collection.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((ViewHolder) it.next()).chart.getLowestVisibleX() < 100.0f) {
                        listener.onNearStart();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void onChartGestureStart(MotionEvent motionEvent, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public final void onChartFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
    }

    @Override
    public final void onChartScale(MotionEvent motionEvent, float f, float f2) {
        // Zoom and pan both resync from the primary chart; the gesture deltas are not used.
        syncMatrices();
    }

    @Override
    public final void onChartTranslate(MotionEvent motionEvent, float f, float f2) {
        syncMatrices();
    }

    @Override
    public final void onChartGestureEnd(MotionEvent motionEvent, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    // Copies the primary chart's horizontal scale and translation to every other visible chart.
    public final void syncMatrices() {
        // fArr2 is reused for each target, and getValues overwrites all nine entries before each
        // edit, so nothing carries over between charts.
        float[] fArr = new float[9];
        float[] fArr2 = new float[9];

        Chart toBeSynced = this.primaryChart;
        Matrix matrix = toBeSynced.getViewPortHandler().getBaseMatrix();
        matrix.getValues(fArr);
        for (ViewHolder baseChartHolder : (Collection<ViewHolder>) this.holders) {
            IChart chart = baseChartHolder.chart;
            // Visibility 0 is View.VISIBLE; hidden charts and the primary chart itself are
            // skipped.
            if (chart.getVisibility() != 0 || toBeSynced == chart) {
                continue;
            }

            Matrix matrix2 = chart.getViewPortHandler().getBaseMatrix();
            matrix2.getValues(fArr2);
            // In android.graphics.Matrix, index 0 is MSCALE_X and index 2 is MTRANS_X, so each
            // target keeps its own vertical scale, translation and skew.
            fArr2[0] = fArr[0];
            fArr2[2] = fArr[2];
            matrix2.setValues(fArr2);
            chart.getViewPortHandler().applyMatrix(matrix2, chart, true);
        }
        CombinedChart combinedChart = this.secondaryChart;
        if (combinedChart.getVisibility() != 0 || toBeSynced == combinedChart) {
            return;
        }

        Matrix matrix2 = combinedChart.getViewPortHandler().getBaseMatrix();
        matrix2.getValues(fArr2);
        fArr2[0] = fArr[0];
        fArr2[2] = fArr[2];
        matrix2.setValues(fArr2);
        combinedChart.getViewPortHandler().applyMatrix(matrix2, combinedChart, true);
    }
}
