// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie, with where their value texts go
// and the lines leading to them. z and y (value positions), D, E, F (value line offset and part
// lengths) and A (value line colour) are the short names the app uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum a { INSIDE_SLICE, OUTSIDE_SLICE }

    /** Where the y value texts go. */
    public a z = a.INSIDE_SLICE;
    /** Where the x value (label) texts go. */
    public a y = a.INSIDE_SLICE;
    /** The offset of the value line, in percent of the radius. */
    public float D = 75f;
    /** The length of the value line's first part. */
    public float E = 0.3f;
    /** The length of the value line's second part. */
    public float F = 0.4f;
    /** The colour of the value lines. */
    public int A = Color.BLACK;
    private float sliceSpace = 0f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** In dp. */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }
}
