/*
 * Rebuilds a chart's indicator state when run. It adds the time indicator and sets that
 * indicator's view holder X label index to the current bar count, then re-applies each stored
 * indicator. After that it marks the chart saveable and either restores the pending drawings or
 * clears them, and finally calls the main chart's gesture listener with null arguments.
 */
package ir.tapsell.plus;

import ir.prirarel.ViewHolder;
import ir.prirarel.XChartView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChartUpdateRunnable implements Runnable {
    public final XChartView chart;

    public ChartUpdateRunnable(XChartView xChartView) {
        this.chart = xChartView;
    }

    @Override
    public final void run() {
        IndicatorType kind = IndicatorType.TIME;

        // add the time indicator first
        this.chart.addOrUpdateIndicator(new IndicatorConfig(kind));
        ViewHolder topicViewHolder = (ViewHolder) this.chart.viewHolders.get(kind.name());
        // Throws NullPointerException if adding the TIME indicator did not register a view holder
        // under that indicator's name.
        Objects.requireNonNull(topicViewHolder);
        // The label index equals the number of bars, so with 120 bars it is set to 120.
        topicViewHolder.setXLabelIndex(this.chart.priceData.bars.size());

        Iterator it = this.chart.indicators.values().iterator();
        while (it.hasNext()) {
            IndicatorConfig config = (IndicatorConfig)it.next();
            try {
                // If an indicator fails to apply, its periods are applied and the add is retried
                // once. A second failure propagates out of run and skips the steps below.
                this.chart.addOrUpdateIndicator(config);
            } catch (Exception unused) {
                config.applyPeriods();
                this.chart.addOrUpdateIndicator(config);
            }
        }

        this.chart.saveable = true;
        ArrayList pendingItems = this.chart.pendingItems;
        // A null pending list means there is nothing to restore, so the existing drawings are
        // cleared instead.
        if (pendingItems == null) {
            this.chart.clearDrawings();
        } else {
            this.chart.setDrawings(pendingItems);
        }
        this.chart.mainChart.getOnChartGestureListener().f(null, null);
    }
}
