package ir.tapsell.plus;

import com.github.mikephil.charting.highlight.Highlight;

import ir.prirarel.ViewHolder;
import ir.prirarel.XChartView;

/**
 * The chart's callbacks by kind: 23, a pane's auto scaling was switched off by an axis drag (its
 * auto-scale button follows); 25, taps and long presses on an XChartView's panes (its ViewBinder):
 * a long press freezes the chart, a tap releases it.
 */
public final class ChartCallbacks implements AutoInterface, ViewBinder {
    public final Object owner;
    public final int kind;

    public ChartCallbacks(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void k() {
        if (kind == 23) {
            ViewHolder.disableAutoScale((ViewHolder) owner);
        }
    }

    @Override
    public void reset() {
        if (kind == 25) {
            ((XChartView) owner).setFreezing(false);
        }
    }

    @Override
    public void bindListener(Highlight pressed) {
        if (kind == 25) {
            ((XChartView) owner).setFreezing(true);
        }
    }
}
