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

    /** setShadowWidth */
    public void e2(float width) {
        shadowWidth = width;
    }

    /** setBarSpace */
    public void m2(float space) {
        barSpace = space;
    }

    /** setDecreasingColor */
    public void f2(int color) {
        setDecreasingColor(color);
    }

    /** setDecreasingPaintStyle */
    public void g2(android.graphics.Paint.Style style) {
        decreasingPaintStyle = style;
    }

    /** setIncreasingColor */
    public void h2(int color) {
        setIncreasingColor(color);
    }

    /** setIncreasingPaintStyle */
    public void i2(android.graphics.Paint.Style style) {
        increasingPaintStyle = style;
    }

    /** setNeutralColor */
    public void j2(int color) {
        neutralColor = color;
    }
}
