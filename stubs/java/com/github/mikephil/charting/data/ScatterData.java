// Stand-in for MPAndroidChart's ScatterData: data sets drawn as separate points.
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<DataSet<Entry>> {
}
