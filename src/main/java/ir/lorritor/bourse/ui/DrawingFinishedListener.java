/*
 * Confirm handler for clearing drawings: confirming calls clearDrawings on the chart view and then
 * onDrawingFinished with null on the activity, while cancelling does nothing.
 */
package ir.lorritor.bourse.ui;

import ir.lorritor.bourse.ui.social.SocialActions2;

public final class DrawingFinishedListener implements SocialActions2.ConfirmListener {
    public final XChartActivity activity;

    public DrawingFinishedListener(XChartActivity xChartActivity) {
        this.activity = xChartActivity;
    }

    @Override
    public final void onConfirm() {
        XChartActivity xChartActivity = this.activity;
        xChartActivity.chartView.clearDrawings();
        xChartActivity.onDrawingFinished(null);
    }

    @Override
    public final void onCancel() {
    }
}
