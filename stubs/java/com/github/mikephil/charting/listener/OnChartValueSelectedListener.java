// Stand-in for MPAndroidChart's OnChartValueSelectedListener. The chart calls onValueSelected and
// onNothingSelected.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    default void onValueSelected(Entry e, Highlight h) {
    }

    default void onNothingSelected() {
    }
}
