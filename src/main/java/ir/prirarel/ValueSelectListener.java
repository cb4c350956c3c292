/*
 * Selection listener for one indicator's chart. A selected value is passed to
 * XChartView.highlightEntry with the indicator's type name as label, and clearing the selection
 * redraws chartView's labels.
 */
package ir.prirarel;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import ir.tapsell.plus.IndicatorConfig;

public final class ValueSelectListener implements OnChartValueSelectedListener {
    /**
     * Fixed at construction; its type name is read on each selection.
     */
    public final IndicatorConfig series;
    public final XChartView chartView;

    public ValueSelectListener(XChartView chartView, IndicatorConfig series) {
        this.chartView = chartView;
        this.series = series;
    }

    @Override
    public final void onNothingSelected() {
        String tag = XChartView.TAG;
        chartView.updateLabels();
    }

    @Override
    public final void onValueSelected(Entry e, Highlight h) {
        String typeName = series.getTypeName();

        XChartView.highlightEntry(chartView, e, h,typeName);
    }
}
