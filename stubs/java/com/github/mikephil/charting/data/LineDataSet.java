// Stand-in for MPAndroidChart's LineDataSet: entries joined by a line. The one-letter fields are
// the names the app's code uses (F mode, N draw circles, O draw circle hole,
// E draw filled, C fill alpha, G circle colours, H circle hole colour).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public Mode F = Mode.LINEAR;
    public boolean N = true;
    public boolean O = true;
    public boolean E = false;
    /** The set the fill reaches to (null: the axis). */
    public DataSet P;
    private android.graphics.DashPathEffect dashPathEffect;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    /** The circles' colours, one per point (repeating). */
    public List<Integer> G = new java.util.ArrayList<>(java.util.Collections.singletonList(Color.rgb(140, 234, 255)));
    /** The colour of the circles' holes. */
    public int H = Color.WHITE;
    private float circleHoleRadius = 2f;
    private Drawable fillDrawable;
    private int fillColor = Color.rgb(140, 234, 255);
    /** The alpha (0-255) of the fill under the line. */
    public int C = 85;
    private boolean drawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() {
        return F;
    }

    public void setMode(Mode mode) {
        F = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleColor(int color) {
        G = new java.util.ArrayList<>(java.util.Collections.singletonList(color));
    }

    public int getCircleColor() {
        return G.get(0);
    }

    public int getCircleColor(int index) {
        return G.get(index % G.size());
    }

    public int getCircleHoleColor() {
        return H;
    }

    public void setCircleHoleColor(int color) {
        H = color;
    }

    public boolean isDrawCirclesEnabled() {
        return N;
    }

    public void setDrawCircles(boolean enabled) {
        N = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return E;
    }

    public void setDrawFilled(boolean enabled) {
        E = enabled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillAlpha() {
        return C;
    }

    public void setFillAlpha(int alpha) {
        C = alpha;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public boolean isDrawCircleHoleEnabled() {
        return O;
    }

    public void setDrawCircleHole(boolean enabled) {
        O = enabled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new android.graphics.DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public android.graphics.DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }
}
