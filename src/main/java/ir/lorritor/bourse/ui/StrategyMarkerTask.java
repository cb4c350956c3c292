/*
 * Adds the strategy's entry and exit markers to the chart once, then fixes the chart at adjustment
 * type 3 and shows a set time-frame label, disabling both the adjust button and the label.
 */
package ir.lorritor.bourse.ui;

import ir.lorritor.bourse.R;
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.MarkerStyle;
import ir.tapsell.plus.ResolutionTable;

public final class StrategyMarkerTask implements Runnable {
    public final StrategyLoadCallback owner;
    public final int timeFrame;

    public StrategyMarkerTask(StrategyLoadCallback strategyLoadCallback, int i) {
        this.owner = strategyLoadCallback;
        this.timeFrame = i;
    }

    @Override
    public final void run() {
        XChartActivity xChartActivity = this.owner.activity;
        if (!xChartActivity.strategyAdded) {
            MarkerStyle markerStyle = new MarkerStyle();
            markerStyle.useHigh = false;
            // The color field is given a drawable resource id here, not a colour value.
            markerStyle.color = R.drawable.newic_strategy_buy;
            // Enter times get buy icons below the low, exit times get sell icons above the high.
            markerStyle.timestamps = xChartActivity.strategyEnterTimes;
            MarkerStyle markerStyle2 = new MarkerStyle();
            markerStyle2.useHigh = true;
            markerStyle2.color = R.drawable.newic_strategy_sell;
            markerStyle2.timestamps = xChartActivity.strategyExitTimes;
            xChartActivity.chartView.addOrUpdateIndicator(new IndicatorConfig(null, markerStyle, markerStyle2));
            xChartActivity.strategyAdded = true;
            // Type 3 is stored and passed to prepareAdjLogIcon before imgAdjust is disabled, so
            // the icon matches a setting the user can no longer change.
            xChartActivity.adjustmentType = 3;
            xChartActivity.prepareAdjLogIcon(3);
            xChartActivity.imgAdjust.setEnabled(false);
            // A positive timeFrame is turned into a resolution description; zero or less falls
            // back to strategyTimeFrame with "m", so 15 shows as "15m".
            if (this.timeFrame > 0) {
                xChartActivity.txtTimeFrame.setText(ResolutionTable.describeResolution(ResolutionTable.getResolution(this.timeFrame, false)));
            } else {
                xChartActivity.txtTimeFrame.setText(xChartActivity.strategyTimeFrame + "m");
            }
            xChartActivity.txtTimeFrame.setEnabled(false);
        }
    }
}
