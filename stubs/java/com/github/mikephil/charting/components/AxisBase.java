// Stand-in for MPAndroidChart's AxisBase: the range, grid, labels and limit lines of an axis.
// G, H, I hold the computed maximum, minimum and range; d0 and g0 (grid dash length and gap) are
// the short names the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import ir.tapsell.plus.ChartComponentBase;
import ir.tapsell.plus.DensityUtils;
import ir.tapsell.plus.LimitLine;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ChartComponentBase {
    /** The value formatter; null means numbers with thousands separators and the decimals of the labels' step. */
    public ValueFormatter y;
    public float H = 0f;
    public float G = 0f;
    public float I = 0f;
    /** The label values of the last computeAxis, the first entryCount of them in use. */
    public float[] entries = new float[0];
    public int entryCount = 0;
    protected boolean customMin = false;
    protected boolean customMax = false;
    protected int gridColor = Color.GRAY;
    protected float gridLineWidth = 1f;
    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected int labelCount = 6;
    protected boolean forceLabels = false;
    protected float granularity = 1f;
    protected boolean granularityEnabled = false;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected boolean drawLimitLinesBehindData = false;
    protected DashPathEffect gridDashPathEffect = null;
    private int gridDashLength, gridDashSpace;
    protected final List<LimitLine> limitLines = new ArrayList<>();

    /** Sets G, H and I from the data range unless bounds are set. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? H : dataMin;
        float max = customMax ? G : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        H = min;
        G = max;
        I = Math.abs(max - min);
    }

    public ValueFormatter getValueFormatter() {
        return y;
    }

    public void setValueFormatter(ValueFormatter f) {
        y = f;
    }

    /** The label text of a value, through the formatter when one is set; without one, with the decimals the labels' step (to one significant digit, as the library's round steps are) needs. */
    public String getFormattedLabel(float value) {
        float step = entryCount > 1 ? DensityUtils.roundValue(entries[1] - entries[0]) : 1f;
        return y == null ? new DefaultAxisValueFormatter(step < 1f ? (int) Math.ceil(-Math.log10(step)) : 0).getFormattedValue(value) : y.getAxisLabel(value, this);
    }

    /** The longest of the label texts of the last computeAxis ("" without labels). */
    public String getLongestLabel() {
        String longest = "";
        for (int k = 0; k < entryCount; k++) {
            String text = getFormattedLabel(entries[k]);
            if (text != null && text.length() > longest.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public float getAxisMinimum() {
        return H;
    }

    public float getAxisMaximum() {
        return G;
    }

    public float getAxisRange() {
        return I;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        H = min;
        I = Math.abs(G - min);
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        G = max;
        I = Math.abs(max - H);
    }

    public void resetAxisMinimum() {
        customMin = false;
    }

    public void resetAxisMaximum() {
        customMax = false;
    }

    public boolean isAxisMinCustom() {
        return customMin;
    }

    public boolean isAxisMaxCustom() {
        return customMax;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void disableGridDashedLine() {
        gridDashPathEffect = null;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeLimitLine(LimitLine line) {
        limitLines.remove(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** Dash length of the grid lines (0: solid). */
    public void d0(int length) {
        gridDashLength = length;
        updateGridDash();
    }

    /** Gap between the grid dashes. */
    public void g0(int space) {
        gridDashSpace = space;
        updateGridDash();
    }

    private void updateGridDash() {
        gridDashPathEffect = gridDashLength > 0
                ? new DashPathEffect(new float[]{gridDashLength, Math.max(1, gridDashSpace)}, 0f) : null;
    }
}
