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

    public void setBarWidth(float width) {
        j = width;
    }

    /**
     * Puts the sets' bars side by side, as the library does: the k-th entries of all sets form the k-th group,
     * from fromX on; each group is groupSpace plus, per set, the bar width and barSpace wide. The entries' x change.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        for (int k = 0; k < groups; k++) {
            fromX += groupSpace / 2f;
            for (BarDataSet set : dataSets) {
                fromX += barSpace / 2f;
                if (k < set.getEntryCount()) {
                    set.getEntryForIndex(k).setX(fromX + j / 2f);
                }
                fromX += j + barSpace / 2f;
            }
            fromX += groupSpace / 2f;
        }
        notifyDataChanged();
    }
}
