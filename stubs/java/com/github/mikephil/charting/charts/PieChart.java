// Stand-in for MPAndroidChart's PieChart: the slices of its one data set as arcs in the set's
// colours, with an optional hole in the middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import ir.tapsell.plus.PieChartHighlighter;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean usePercentValues = false;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b == null || b.getDataSetCount() == 0) {
            return;
        }
        DataSet<PieEntry> set = b.getDataSetByIndex(0);
        float total = 0f;
        for (int k = 0; k < set.getEntryCount(); k++) {
            total += Math.abs(set.getEntryForIndex(k).getValue());
        }
        if (total == 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float angle = rotationAngle;
        for (int k = 0; k < set.getEntryCount(); k++) {
            float sweep = Math.abs(set.getEntryForIndex(k).getValue()) / total * 360f * u.getPhaseX() * u.getPhaseY();
            slicePaint.setColor(set.getColor(k));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        if (drawHole) {
            holePaint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2f * holeRadius / 100f, holePaint);
        }
    }

    /** The slice drawn at the angle: the slices run clockwise from the rotation angle. */
    @Override
    public int getIndexForAngle(float angle) {
        if (b == null || b.getDataSetCount() == 0) {
            return -1;
        }
        DataSet<PieEntry> set = b.getDataSetByIndex(0);
        float total = 0f;
        for (int k = 0; k < set.getEntryCount(); k++) {
            total += Math.abs(set.getEntryForIndex(k).getValue());
        }
        float a = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float end = 0f;
        for (int k = 0; k < set.getEntryCount() && total > 0f; k++) {
            end += Math.abs(set.getEntryForIndex(k).getValue()) / total * 360f;
            if (a < end) {
                return k;
            }
        }
        return -1;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return b == null ? null : new PieChartHighlighter(this).getHighlight(x, y);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterTextTypeface(Typeface tf) {
        centerTextPaint.setTypeface(tf);
    }

    public void setEntryLabelColor(int color) {
        entryLabelPaint.setColor(color);
    }

    public void setEntryLabelTypeface(Typeface tf) {
        entryLabelPaint.setTypeface(tf);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelPaint.setTextSize(size);
    }
}
