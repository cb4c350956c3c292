package ir.tapsell.plus;

import ir.prirarel.XChartView;

public final class ChartValueFormatter extends ValueFormatter {
    public final XChartView chartView;

    public ChartValueFormatter(XChartView chartView) {
        super(0);
        this.chartView = chartView;
    }

    /**
     * Decimals are read from the chart on every call. With enableLog set, the value passes through
     * DensityUtils.fromLogScale before formatting.
     */
    @Override
    public final String formatValue(float value) {
        XChartView chartView = this.chartView;
        return ChartAxisUtils.getCachedFormatter(XChartView.getPriceDecimals(chartView)).format(chartView.enableLog ? DensityUtils.fromLogScale(value) : value);
    }
}
