// Stand-in for MPAndroidChart's OnChartValueSelectedListener. The chart calls b and a; listeners
// written against either the long or the short names are told.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    default void onValueSelected(Entry e, Highlight h) {
    }

    default void onNothingSelected() {
    }

    /** onValueSelected */
    default void b(Entry e, Highlight h) {
        onValueSelected(e, h);
    }

    /** onNothingSelected */
    default void a() {
        onNothingSelected();
    }
}
