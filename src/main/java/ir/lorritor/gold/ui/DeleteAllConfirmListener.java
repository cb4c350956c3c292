/*
 * Listener for the delete-all confirmation dialog. Cancel does nothing. Confirm removes every
 * drawing from the chart, then calls onDrawingFinished with null to drop the selection and hide
 * the edit panel.
 */
package ir.lorritor.gold.ui;

import ir.lorritor.bourse.ui.social.SocialActions2;

public final class DeleteAllConfirmListener implements SocialActions2.ConfirmListener {
    public final GoldChartActivity activity;

    public DeleteAllConfirmListener(GoldChartActivity goldChartActivity) {
        this.activity = goldChartActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        this.activity.chartView.clearDrawings();
        this.activity.onDrawingFinished(null);
    }
}
