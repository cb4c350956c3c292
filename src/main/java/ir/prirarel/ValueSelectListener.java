package ir.prirarel;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import ir.tapsell.plus.a85;

public final class ValueSelectListener implements OnChartValueSelectedListener {
    public final a85 series;
    public final XChartView chartView;

    public ValueSelectListener(XChartView chartView, a85 series) {
        this.chartView = chartView;
        this.series = series;
    }

    @Override
    public final void a() {
        String tag = XChartView.TAG;
        chartView.updateLabels();
    }

    @Override
    public final void b(Entry e, Highlight h) {
        String typeName = series.l();

        XChartView.highlightEntry(chartView, e, h,typeName);
    }
}
