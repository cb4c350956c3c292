/*
 * Collects highlights for a combined chart by walking its data objects in list order. Bar data
 * goes to a separate BarHighlightFinder, which is given the second and third arguments and yields
 * at most one highlight. Any other data is searched set by set at the first argument with CLOSEST
 * rounding. Every hit is tagged with its data index, and the shared highlightBuffer is cleared and
 * returned, so the same list is reused across calls.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class CombinedHighlighter extends HighlightFinderBase<CombinedChart> {
    protected BarHighlightFinder barHighlighter;

    public CombinedHighlighter(CombinedChart provider, BarPlotProvider barProvider) {
        super(provider);
        // Stays null when the bar provider has no bar data.
        this.barHighlighter = barProvider.getBarData() == null ? null : new BarHighlightFinder((BarPlotProvider) barProvider);
    }

    @Override
    public final List<Highlight> getHighlights(float f, float f2, float f3) {
        this.highlightBuffer.clear();
        List<ChartData<?>> allData = this.chart.getCombinedData().getAllData();
        for (int i = 0; i < allData.size(); i++) {
            ChartData<?> data = allData.get(i);
            BarHighlightFinder finder = this.barHighlighter;
            // The per-set search runs for any non-bar data, and also for bar data when no bar
            // finder was built.
            if (finder == null || !(data instanceof BarData)) {
                int l = data.getDataSetCount();
                for (int i2 = 0; i2 < l; i2++) {
                    DataSet<?> dataSet = allData.get(i).getDataSetByIndex(i2);
                    // Data sets that are hidden or have highlighting disabled contribute nothing.
                    if (dataSet.isHighlightEnabled() && dataSet.isVisible()) {
                        for (Highlight gv : buildHighlights(dataSet, i2, f, DataSet.Rounding.CLOSEST)) {
                            // i2 only indexes within one data object, so the index i in the
                            // combined list is stored on each hit.
                            gv.setDataIndex(i);
                            this.highlightBuffer.add(gv);
                        }
                    }
                }
            } else {
                Highlight highlight = finder.getHighlight(f2, f3);
                if (highlight != null) {
                    highlight.setDataIndex(i);
                    this.highlightBuffer.add(highlight);
                }
            }
        }
        // This returns the same list instance each call, so a caller keeping it will see its
        // contents replaced on the next call.
        return this.highlightBuffer;
    }
}
