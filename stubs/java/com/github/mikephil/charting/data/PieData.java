// Stand-in for MPAndroidChart's PieData: one set of labelled slices. K, L, O, N set the value
// formatter, text colour, typeface and text size of its set.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData extends ChartData<DataSet<PieEntry>> {
    public PieData(DataSet<PieEntry> set) {
        super(java.util.Collections.singletonList(set));
    }

    /** Its one set. */
    public DataSet<PieEntry> getDataSet() {
        return getDataSetByIndex(0);
    }

    /** A slice's highlight names it by its index (its x). */
    @Override
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        int index = (int) h.getX();
        return index < 0 || index >= getDataSet().getEntryCount() ? null : getDataSet().getEntryForIndex(index);
    }

    /** setValueFormatter */
    public void K(ValueFormatter f) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueFormatter(f);
        }
    }

    /** setValueTextColor */
    public void L(int color) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    /** setValueTypeface */
    public void O(Typeface tf) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueTypeface(tf);
        }
    }

    /** setValueTextSize */
    public void N(float size) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }
}
