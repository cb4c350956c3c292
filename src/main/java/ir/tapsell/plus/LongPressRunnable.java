package ir.tapsell.plus;

import ir.prirarel.IChart;

/**
 * Posted by an IChart on a touch down: when it runs, the touch has become a long press, which the
 * chart's ViewBinder hears of with the highlight under the finger.
 */
public final class LongPressRunnable implements Runnable {
    public final IChart chart;
    public final int kind;

    public LongPressRunnable(IChart chart, int kind) {
        this.chart = chart;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The release that ends this touch is then no tap.
        chart.pendingLongPress = false;
        if (chart.chartActionListener != null) {
            chart.chartActionListener.bindListener(chart.getHighlightByTouchPoint(chart.lastTouchX, chart.lastTouchY));
        }
    }
}
