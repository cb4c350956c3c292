// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, not on Maven Central):
// keeps an x and a y value. The y field a is named as the app's code uses it.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;
import android.os.Parcel;

public class Entry {
    /** The y value. */
    public float a;
    private float x;
    private Drawable icon;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.a = y;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        this.icon = icon;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Entry(Parcel in) {
        this.x = in.readFloat();
        this.a = in.readFloat();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return a;
    }

    public void setY(float y) {
        this.a = y;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + a;
    }
}
