// Stand-in for MPAndroidChart's CandleData: data sets drawn as candles.
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleData extends ChartData<CandleDataSet> {
    /** The int argument is ignored. */
    public CandleData(int unused) {
        this();
    }

    public CandleData() {
        super();
    }

    public CandleData(CandleDataSet... sets) {
        super(sets);
    }

    public CandleData(List<CandleDataSet> sets) {
        super(sets);
    }
}
