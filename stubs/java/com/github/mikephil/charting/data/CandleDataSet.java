// Stand-in for MPAndroidChart's CandleDataSet: OHLC entries; the y range spans lows to highs.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private int increasingColor = Color.rgb(38, 166, 154);
    private int decreasingColor = Color.rgb(239, 83, 80);
    private int shadowColor = Color.DKGRAY;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected float lowOf(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float highOf(CandleEntry e) {
        return e.getHigh();
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }
}
