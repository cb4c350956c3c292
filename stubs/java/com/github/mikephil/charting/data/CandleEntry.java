// Stand-in for MPAndroidChart's CandleEntry: one OHLC bar. Fields e, f, g, h are the names the app
// reads: high, low, close, open. The y value of the entry is the middle of high and low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    /** high */
    public float e;
    /** low */
    public float f;
    /** close */
    public float g;
    /** open */
    public float h;

    public CandleEntry(float x, float high, float low, float open, float close) {
        super(x, (high + low) / 2f);
        this.e = high;
        this.f = low;
        this.h = open;
        this.g = close;
    }

    public float getHigh() {
        return e;
    }

    public void setHigh(float v) {
        e = v;
    }

    public float getLow() {
        return f;
    }

    public void setLow(float v) {
        f = v;
    }

    public float getClose() {
        return g;
    }

    public void setClose(float v) {
        g = v;
    }

    public float getOpen() {
        return h;
    }

    public void setOpen(float v) {
        h = v;
    }
}
