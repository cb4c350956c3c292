/*
 * A ValueAnimator update listener that asks a pie or radar chart to redraw on every animation
 * frame. postInvalidate lets that request be made from a thread other than the UI thread.
 */
package ir.tapsell.plus;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public final class ChartInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PieRadarChartBase chart;

    public ChartInvalidateListener(PieRadarChartBase chart) {
        this.chart = chart;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        chart.postInvalidate();
    }
}
