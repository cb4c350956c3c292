/*
 * Handles value selections on the price chart and clicks on legend rows for an XChartView. A
 * selection goes to XChartView.highlightEntry under the "@pRiCe" label unless
 * chartView.pendingLoad is set. A legend click flips the visibility of either the price line or
 * one indicator's data sets, then redraws the affected chart.
 */
package ir.prirarel;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import ir.tapsell.plus.CombinedData;
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.LabeledValue;
import ir.tapsell.plus.LegendClickListener;

import java.util.ArrayList;

public final class SeriesClickListener implements OnChartValueSelectedListener, LegendClickListener {
    public final XChartView chartView;

    public SeriesClickListener(XChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void onNothingSelected() {
        String tag = XChartView.TAG;
        chartView.updateLabels();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The flag is cleared before returning, so only the first selection after it is set is
        // swallowed; later selections reach highlightEntry.
        if (chartView.pendingLoad) {
            chartView.pendingLoad = false;
            chartView.updateLabels();
            return;
        }
        XChartView.highlightEntry(chartView, e, h, "@pRiCe");
    }

    @Override
    public void onClick(IndicatorConfig config) {
        // A null config stands for the price line itself: chartView.lineVisible is flipped and
        // copied onto the "@pRiCe" data set of mainChart.
        if (config ==null) {
            chartView.lineVisible = !chartView.lineVisible;
            ((DataSet) chartView.mainChart.getData().getDataSetByLabel("@pRiCe",false)).setVisible(chartView
                    .lineVisible);
            chartView.mainChart.invalidate();
             return;
        }
        ViewHolder holder;
        // isShowInPriceChart() selects the main holder; otherwise the holder is looked up by the type name.
        // Without a holder, visibility is left unchanged.
        if(config.isShowInPriceChart())
            holder = chartView.mainHolder;
        else
            holder = (ViewHolder) chartView.viewHolders.get(config.getTypeName());
        if (holder == null)
            return;
        // Flipped once before the loop so every series of the indicator gets the same state; names
        // with no matching data set are skipped.
        config.visible = !config.visible;
        for (String name : config.buildSeriesNames()) {
            DataSet set = ((CombinedData) holder.chart.getData()).getDataSetByLabel(name, false);
            if (set != null)
                set.setVisible(config.visible);
        }
        // updateRow takes the first entry as the row title, so this one-entry list yields a title
        // and no detail labels.
        ArrayList<LabeledValue> detail = new ArrayList<>();
        detail.add(new LabeledValue(config.buildLabel(chartView.getIndicatorLabelFormatter()), XChartView.darkColor));
        holder.updateRow(detail, config.getBaseName(), config.visible);
        holder.chart.invalidate();

    }
}
