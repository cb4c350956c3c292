package ir.tapsell.plus;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the highlight of a touch on a chart (the chart library's ChartHighlighter): the x value
 * under the touch, the highlights of the chart's data at that x, and of those the one nearest it.
 */
public class HighlightFinderBase<T> {
    protected final T chart;
    /** Cleared and filled again by each getHighlights. */
    protected final List<Highlight> highlightBuffer = new ArrayList<>();

    public HighlightFinderBase(T chart) {
        this.chart = chart;
    }

    /** The highlight nearest in x to the touched point (x, y in pixels), or null. */
    public Highlight getHighlight(float x, float y) {
        float xVal = (float) ((BarLineChartBase<?>) chart).getTransformer(YAxis.AxisDependency.RIGHT).getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Highlight h : getHighlights(xVal, x, y)) {
            if (Math.abs(h.getX() - xVal) < bestDistance) {
                bestDistance = Math.abs(h.getX() - xVal);
                best = h;
            }
        }
        return best;
    }

    /** The highlights at x value xVal of the data's sets that are visible and highlightable. */
    public List<Highlight> getHighlights(float xVal, float x, float y) {
        highlightBuffer.clear();
        ChartData<?> data = getData();
        if (data == null) {
            return highlightBuffer;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> set = data.getDataSetByIndex(i);
            if (set.isHighlightEnabled() && set.isVisible()) {
                highlightBuffer.addAll(buildHighlights(set, i, xVal, DataSet.Rounding.CLOSEST));
            }
        }
        return highlightBuffer;
    }

    /** The data the highlights are looked for in: the chart's. */
    protected ChartData<?> getData() {
        return ((Chart<?>) chart).getData();
    }

    /** The highlight of the set's entry closest to xVal, under the set's index. */
    protected List<Highlight> buildHighlights(DataSet<?> set, int dataSetIndex, float xVal, DataSet.Rounding rounding) {
        List<Highlight> highlights = new ArrayList<>();
        Entry e = set.getEntryForXValue(xVal);
        if (e != null) {
            highlights.add(new Highlight(e.getX(), e.getY(), dataSetIndex));
        }
        return highlights;
    }
}
