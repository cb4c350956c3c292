package ir.tapsell.plus;

import ir.lorritor.bourse.ui.SettingsDialogs;
import ir.lorritor.gold.ui.GoldChartActivity;

/**
 * The gold chart's settings-dialog callbacks: kind 1 applies the chart settings
 * (GoldChartActivity.invokeOnClick0), kind 0 the drawing settings (invokeOnClick2).
 */
public final class GoldChartSettingsCallback implements SettingsDialogs.SettingsApplyCallback {
    private final GoldChartActivity activity;
    private final int kind;

    public GoldChartSettingsCallback(GoldChartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSettingsApplied(Object obj, boolean flag) {
        if (kind == 1) {
            GoldChartActivity.invokeOnClick0(activity, obj, flag);
        } else {
            GoldChartActivity.invokeOnClick2(activity, obj, flag);
        }
    }
}
