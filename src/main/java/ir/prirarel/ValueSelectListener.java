package ir.prirarel;

import com.github.mikephil.charting.data.Entry;

import ir.tapsell.plus.a85;
import ir.tapsell.plus.gv1;
import ir.tapsell.plus.k43;

public final class ValueSelectListener implements k43 {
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
    public final void b(Entry e, gv1 h) {
        String typeName = series.l();

        XChartView.highlightEntry(chartView, e, h,typeName);
    }
}
