// Stand-in for MPAndroidChart's PieRadarChartBase: a round chart that can be turned. A tap
// highlights the slice under it (with highlighting per tap on), found by the chart's highlighter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {
    protected float rotationAngle = 270f;
    protected boolean rotationEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** The circle's radius: half the shorter side. */
    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    /** The angle of the point around the centre, in degrees clockwise from 3 o'clock, 0 to 360. */
    public float getAngleForPoint(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return angle < 0f ? angle + 360f : angle;
    }

    /** The entry drawn at the angle (as getAngleForPoint gives it), or -1. */
    public abstract int getIndexForAngle(float angle);

    /** The highlight of the slice at the touched point, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!touchEnabled || b == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
        }
        return true;
    }
}
