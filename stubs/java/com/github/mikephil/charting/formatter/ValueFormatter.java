// Stand-in for MPAndroidChart's ValueFormatter: turns axis and data values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The text of a data value drawn at its point (the renderers' ChartRenderer2.drawValue). */
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ir.tapsell.plus.MatrixZoomState viewPortHandler) {
        return getFormattedValue(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
