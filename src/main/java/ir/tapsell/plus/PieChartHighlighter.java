package ir.tapsell.plus;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;

public class PieChartHighlighter extends RadarChartHighlighterBase<PieChart> {
    public PieChartHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    public final ViewListener getHighlight(int x, float y, float yVal) {
        PieDataSetView set = chart.getData().getDataSet();
        ChartEntry entry = set.getEntryForIndex(x);
        return new ViewListener(x, entry.getY(), y, yVal, 0, set.getAxisDependency());
    }

    public PieChartHighlighter(PieRadarChartBase base) {
        super(base);
    }
}
