/*
 * Builds pie chart highlights. getHighlight looks up the entry at index x in the chart's data set.
 * It returns a Highlight with that entry's y value, the two float arguments as its pixel position,
 * data set index 0 and the set's axis dependency.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChartHighlighter extends RadarChartHighlighterBase<PieChart> {
    public PieChartHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    public final Highlight getHighlight(int x, float y, float yVal) {
        DataSet<PieEntry> set = chart.getData().getDataSet();
        // An x outside the data set's entries is not checked here, so what happens depends on
        // getEntryForIndex.
        PieEntry entry = set.getEntryForIndex(x);
        return new Highlight(x, entry.getY(), y, yVal, 0, set.getAxisDependency());
    }

    public PieChartHighlighter(PieRadarChartBase base) {
        super(base);
    }
}
