// Stand-in for MPAndroidChart's PieData: one set of labelled slices.
package com.github.mikephil.charting.data;


public class PieData extends ChartData<DataSet<PieEntry>> {
    public PieData(DataSet<PieEntry> set) {
        super(java.util.Collections.singletonList(set));
    }
}
