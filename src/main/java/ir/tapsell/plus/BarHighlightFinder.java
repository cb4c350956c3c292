package ir.tapsell.plus;

import com.github.mikephil.charting.data.ChartData;

/** Finds the highlight of a touch among a chart's bar data only (the chart library's BarHighlighter). */
public class BarHighlightFinder extends HighlightFinderBase<BarPlotProvider> {
    public BarHighlightFinder(BarPlotProvider chart) {
        super(chart);
    }

    @Override
    protected ChartData<?> getData() {
        return chart.getBarData();
    }
}
