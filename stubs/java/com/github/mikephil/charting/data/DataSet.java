// Stand-in for MPAndroidChart's DataSet (and its IDataSet interface): a labelled list of entries
// with a colour, a visibility flag and the y axis it belongs to.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import ir.tapsell.plus.YAxis;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    /** Which entry an x value finds: the closest one. */
    public enum Rounding { CLOSEST }

    protected List<T> entries;
    public String label;
    protected final List<Integer> colors = new ArrayList<>();
    protected boolean visible = true;
    protected boolean drawValues = true;
    protected boolean highlightEnabled = true;
    protected int highlightColor = Color.rgb(255, 187, 115);
    protected YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
    protected float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
    protected boolean drawIcons = true;
    protected ir.tapsell.plus.PixelPoint iconsOffset = new ir.tapsell.plus.PixelPoint(0f, 0f);
    protected float valueTextSize = 17f;
    protected android.graphics.Typeface valueTypeface;
    protected int valueTextColor = Color.BLACK;
    protected com.github.mikephil.charting.formatter.ValueFormatter valueFormatter;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T e : entries) {
            if (e != null) {
                calcMinMax(e);
            }
        }
    }

    protected void calcMinMax(T e) {
        xMin = Math.min(xMin, e.getX());
        xMax = Math.max(xMax, e.getX());
        yMin = Math.min(yMin, lowOf(e));
        yMax = Math.max(yMax, highOf(e));
    }

    protected float lowOf(T e) {
        return e.getY();
    }

    protected float highOf(T e) {
        return e.getY();
    }

    public List<T> getValues() {
        return entries;
    }

    public void setValues(List<T> values) {
        entries = values;
        calcMinMax();
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        entries.add(e);
        calcMinMax(e);
        return true;
    }

    public boolean removeEntry(int index) {
        if (index < 0 || index >= entries.size()) {
            return false;
        }
        entries.remove(index);
        calcMinMax();
        return true;
    }

    public boolean removeEntry(T e) {
        boolean removed = entries.remove(e);
        if (removed) {
            calcMinMax();
        }
        return removed;
    }

    public int getEntryIndex(T e) {
        return entries.indexOf(e);
    }

    /** The entry whose x is closest to the given x, or null when the set is empty. */
    public T getEntryForXValue(float x) {
        T best = null;
        for (T e : entries) {
            if (e != null && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
                best = e;
            }
        }
        return best;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getColor() {
        return colors.get(0);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(List<Integer> list) {
        colors.clear();
        colors.addAll(list);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighLightColor(int color) {
        highlightColor = color;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** Removes the last entry; false when there is none. */
    public boolean removeLast() {
        if (entries.isEmpty()) {
            return false;
        }
        entries.remove(entries.size() - 1);
        calcMinMax();
        return true;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    /** In dp. */
    public void setIconsOffset(ir.tapsell.plus.PixelPoint offset) {
        iconsOffset = offset;
    }

    public ir.tapsell.plus.PixelPoint getIconsOffset() {
        return iconsOffset;
    }

    /** Removes every entry. */
    public void clear() {
        entries.clear();
        calcMinMax();
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public android.graphics.Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(android.graphics.Typeface tf) {
        valueTypeface = tf;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public com.github.mikephil.charting.formatter.ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(com.github.mikephil.charting.formatter.ValueFormatter f) {
        valueFormatter = f;
    }
}
