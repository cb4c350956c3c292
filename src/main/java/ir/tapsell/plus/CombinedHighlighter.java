package ir.tapsell.plus;

import java.util.List;

public class CombinedHighlighter extends HighlightFinderBase<CombinedPlotProvider> {
    protected BarHighlightFinder barHighlighter;

    public CombinedHighlighter(CombinedPlotProvider provider, BarPlotProvider barProvider) {
        super(provider);
        // Stays null when the bar provider has no bar data. The cast requires barProvider to be a
        // BarPlotView.
        this.barHighlighter = barProvider.getBarData() == null ? null : new BarHighlightFinder((BarPlotView) barProvider);
    }

    @Override
    public final List<ViewListener> getHighlights(float f, float f2, float f3) {
        // The same buffer is cleared and returned on every call, so the next call overwrites an
        // earlier result.
        this.highlightBuffer.clear();
        List<GridPlotData> allData = this.chart.getCombinedData().getAllData();
        for (int i = 0; i < allData.size(); i++) {
            PlotData data = allData.get(i);
            BarHighlightFinder finder = this.barHighlighter;
            // Bar data goes through the bar finder using f2 and f3. All other data uses f with
            // CLOSEST rounding.
            if (finder == null || !(data instanceof BarPlotData)) {
                int l = data.getDataSetCount();
                for (int i2 = 0; i2 < l; i2++) {
                    PlotDataSet dataSet = allData.get(i).getDataSetByIndex(i2);
                    // Hidden data sets and data sets with highlighting disabled add nothing.
                    if (dataSet.isHighlightEnabled() && dataSet.isVisible()) {
                        for (ViewListener gv : buildHighlights(dataSet, i2, f, Series.Rounding.CLOSEST)) {
                            // Tags each highlight with the index of the combined sub-data that
                            // produced it.
                            gv.dataIndex = i;
                            this.highlightBuffer.add(gv);
                        }
                    }
                }
            } else {
                ViewListener highlight = finder.getHighlight(f2, f3);
                if (highlight != null) {
                    highlight.dataIndex = i;
                    this.highlightBuffer.add(highlight);
                }
            }
        }
        return this.highlightBuffer;
    }
}
