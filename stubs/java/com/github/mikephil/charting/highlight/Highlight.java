// Stand-in for MPAndroidChart's Highlight: which value of which data set is selected. e is the
// index of the data object inside combined data, f the data set index (the names the app uses).
package com.github.mikephil.charting.highlight;

import ir.tapsell.plus.YAxis;

public class Highlight {
    private float x = Float.NaN;
    private float y = Float.NaN;
    private float drawX, drawY;
    /** dataIndex */
    public int e = -1;
    /** dataSetIndex */
    public int f;
    private int stackIndex = -1;
    private YAxis.AxisDependency axis;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.f = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.f = dataSetIndex;
    }

    public Highlight(float x, float y, float drawX, float drawY, int dataSetIndex, YAxis.AxisDependency axis) {
        this(x, y, dataSetIndex);
        this.drawX = drawX;
        this.drawY = drawY;
        this.axis = axis;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return f;
    }

    public int getDataIndex() {
        return e;
    }

    public void setDataIndex(int index) {
        e = index;
    }

    public int getStackIndex() {
        return stackIndex;
    }

    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    public boolean equalTo(Highlight h) {
        return h != null && f == h.f && x == h.x && stackIndex == h.stackIndex && e == h.e;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + f + ", dataIndex: " + e;
    }
}
