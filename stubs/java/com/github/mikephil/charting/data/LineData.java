// Stand-in for MPAndroidChart's LineData: data sets joined by lines.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    /** The int argument is ignored. */
    public LineData(int unused) {
        this();
    }

    public LineData() {
        super();
    }

    public LineData(LineDataSet... sets) {
        super(sets);
    }

    public LineData(List<LineDataSet> sets) {
        super(sets);
    }
}
