// Stand-in for MPAndroidChart's BarData: data sets drawn as bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    /** The bar width in x units. */
    public float j = 0.85f;
    public BarData() {
        super();
    }

    public BarData(BarDataSet... sets) {
        super(sets);
    }

    public BarData(List<BarDataSet> sets) {
        super(sets);
    }
}
