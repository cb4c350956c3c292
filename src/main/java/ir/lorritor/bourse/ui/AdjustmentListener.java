/*
 * Passes chart-setting changes to the activity, storing the adjustment type or a non-empty
 * time-frame label, then refreshing the adjust/log icon with -1 either way.
 */
package ir.lorritor.bourse.ui;

public final class AdjustmentListener implements XChartFunctions.Factory.ChartSettingsListener {
    public final XChartActivity activity;

    public AdjustmentListener(XChartActivity xChartActivity) {
        this.activity = xChartActivity;
    }

    @Override
    public final void onAdjustmentChanged(int i) {
        XChartActivity xChartActivity = this.activity;
        xChartActivity.adjustmentType = i;
        xChartActivity.prepareAdjLogIcon(-1);
    }

    @Override
    public final void onTimeFrameChanged(String str) {
        boolean isEmpty = str.isEmpty();
        XChartActivity xChartActivity = this.activity;
        // An empty str keeps the current label; a null one throws at isEmpty.
        if (!isEmpty) {
            xChartActivity.txtTimeFrame.setText(str);
        }
        xChartActivity.prepareAdjLogIcon(-1);
    }
}
