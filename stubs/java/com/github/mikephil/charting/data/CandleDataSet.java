// Stand-in for MPAndroidChart's CandleDataSet: OHLC entries; the y range spans lows to highs.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    /** The shadow takes the candle's colour. */
    public boolean D = false;
    protected float shadowWidth = 1f;
    protected float barSpace = 0.1f;
    protected int neutralColor = android.graphics.Color.GRAY;
    protected android.graphics.Paint.Style decreasingPaintStyle = android.graphics.Paint.Style.FILL;
    protected android.graphics.Paint.Style increasingPaintStyle = android.graphics.Paint.Style.STROKE;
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

    public void setShadowWidth(float width) {
        shadowWidth = width;
    }

    public void setBarSpace(float space) {
        barSpace = space;
    }

    public void setDecreasingPaintStyle(android.graphics.Paint.Style style) {
        decreasingPaintStyle = style;
    }

    public void setIncreasingPaintStyle(android.graphics.Paint.Style style) {
        increasingPaintStyle = style;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }
}
