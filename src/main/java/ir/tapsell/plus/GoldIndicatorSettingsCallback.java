package ir.tapsell.plus;

import ir.lorritor.bourse.ui.SettingsDialogs;
import ir.lorritor.gold.ui.GoldChartActivity;

/**
 * The gold chart's indicator-settings callback: applies or removes the edited indicator, keeping
 * the snapshot taken before editing to restore it (GoldChartActivity.invokeOnClick1).
 */
public final class GoldIndicatorSettingsCallback implements SettingsDialogs.SettingsApplyCallback {
    private final GoldChartActivity activity;
    private final int kind;
    private final IndicatorConfig indicatorConfig;
    private final IndicatorBuilder snapshot;

    public GoldIndicatorSettingsCallback(GoldChartActivity activity, int kind, IndicatorConfig indicatorConfig, IndicatorBuilder snapshot) {
        this.activity = activity;
        this.kind = kind;
        this.indicatorConfig = indicatorConfig;
        this.snapshot = snapshot;
    }

    @Override
    public void onSettingsApplied(Object obj, boolean flag) {
        GoldChartActivity.invokeOnClick1(activity, indicatorConfig, snapshot, obj, flag);
    }
}
