/*
 * Handles setting changes from the controls bound in append2TotalChartData. A non-empty time-frame
 * label replaces the header text, and the log icon tint is refreshed every time. Adjustment
 * changes are ignored.
 */
package ir.lorritor.gold.ui;

public final class TimeFrameListener implements ChartSheetHelper.Companion.ChartSettingsListener {
    public final GoldChartActivity activity;

    public TimeFrameListener(GoldChartActivity goldChartActivity) {
        this.activity = goldChartActivity;
    }

    @Override
    public final void onAdjustmentChanged(int i) {
    }

    @Override
    public final void onTimeFrameChanged(String str) {
        if (!str.isEmpty()) {
            this.activity.txtTimeFrame.setText(str);
        }
        this.activity.prepareAdjLogIcon();
    }
}
