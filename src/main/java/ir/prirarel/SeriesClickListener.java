package ir.prirarel;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import ir.tapsell.plus.a85;
import ir.tapsell.plus.CombinedData;
import ir.tapsell.plus.l43;
import ir.tapsell.plus.sd2;
import ir.tapsell.plus.xw1;

import java.util.ArrayList;

public final class SeriesClickListener implements OnChartValueSelectedListener, l43 {
    public final XChartView chartView;

    public SeriesClickListener(XChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void a() {
        String tag = XChartView.TAG;
        chartView.updateLabels();
    }

    @Override
    public void b(Entry e, Highlight h) {
        // The first selection after pendingLoad is set only clears the flag and refreshes labels,
        // with no highlight.
        if (chartView.pendingLoad) {
            chartView.pendingLoad = false;
            chartView.updateLabels();
            return;
        }
        XChartView.highlightEntry(chartView, e, h, "@pRiCe");
    }

    @Override
    public void onClick(a85 config) {
        // A null config toggles the main chart's "@pRiCe" line instead of a series.
        if (config ==null) {
            chartView.lineVisible = !chartView.lineVisible;
            ((xw1) chartView.mainChart.getChartData().k("@pRiCe",false)).setVisible(chartView
                    .lineVisible);
            chartView.mainChart.invalidate();
             return;
        }
        ViewHolder holder;
        // config.r() selects the main holder; otherwise the holder is looked up by config.l().
        // Without a holder, visibility is left unchanged.
        if(config.r())
            holder = chartView.mainHolder;
        else
            holder = (ViewHolder) chartView.viewHolders.get(config.l());
        if (holder == null)
            return;
        config.r = !config.r;
        for (String name : config.e()) {
            DataSet set = ((CombinedData) holder.chart.getChartData()).k(name, false);
            // Data sets missing from the chart are skipped.
            if (set != null)
                set.setVisible(config.r);
        }
        // updateRow takes the first element as the row title, so this list holds exactly one
        // entry.
        ArrayList<sd2> detail = new ArrayList<>();
        detail.add(new sd2(config.m(chartView.getIndicatorLabelFormatter()), XChartView.darkColor));
        holder.updateRow(detail, config.g(), config.r);
        holder.chart.invalidate();

    }
}
