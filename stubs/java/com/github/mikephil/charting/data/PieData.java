// Stand-in for MPAndroidChart's PieData: one set of labelled slices. setValueFormatter, setValueTextColor,
// setValueTypeface and setValueTextSize set those of its set.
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

    public void setValueFormatter(ValueFormatter f) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueFormatter(f);
        }
    }

    public void setValueTextColor(int color) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }

    public void setValueTypeface(Typeface tf) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueTypeface(tf);
        }
    }

    public void setValueTextSize(float size) {
        for (DataSet<PieEntry> set : getDataSets()) {
            set.setValueTextSize(size);
        }
    }
}
