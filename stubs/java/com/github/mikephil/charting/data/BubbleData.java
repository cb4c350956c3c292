// Stand-in for MPAndroidChart's BubbleData: data sets drawn as circles.
package com.github.mikephil.charting.data;

public class BubbleData extends ChartData<DataSet<Entry>> {
}
