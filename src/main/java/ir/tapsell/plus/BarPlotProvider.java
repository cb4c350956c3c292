package ir.tapsell.plus;

import com.github.mikephil.charting.data.BarData;

/** A chart that has bar data (the chart library's BarDataProvider): the combined chart. */
public interface BarPlotProvider {
    BarData getBarData();
}
