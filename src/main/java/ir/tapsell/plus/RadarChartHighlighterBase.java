package ir.tapsell.plus;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Finds the highlight of a touch on a round chart (the chart library's PieRadarHighlighter): the
 * slice under the touch, none outside the circle.
 */
public abstract class RadarChartHighlighterBase<T extends PieRadarChartBase<?>> {
    protected final T chart;

    @SuppressWarnings("unchecked")
    public RadarChartHighlighterBase(PieRadarChartBase<?> chart) {
        this.chart = (T) chart;
    }

    /** The highlight of the slice at the touched point (x, y in pixels), or null. */
    public Highlight getHighlight(float x, float y) {
        if (chart.distanceToCenter(x, y) > chart.getRadius()) {
            return null;
        }
        int index = chart.getIndexForAngle(chart.getAngleForPoint(x, y));
        ChartData<?> data = chart.getData();
        if (index < 0 || data == null || data.getDataSetCount() == 0 || index >= data.getDataSetByIndex(0).getEntryCount()) {
            return null;
        }
        return getHighlight(index, x, y);
    }

    /** The highlight of entry index, touched at (x, y). */
    public abstract Highlight getHighlight(int index, float x, float y);
}
