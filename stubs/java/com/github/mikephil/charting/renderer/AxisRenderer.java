// Stand-in for MPAndroidChart's AxisRenderer: picks the label values of an axis for the visible
// range and draws its labels, grid lines, axis line and limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;

import ir.tapsell.plus.ChartAnimator;
import ir.tapsell.plus.DensityUtils;
import ir.tapsell.plus.MatrixZoomState;
import ir.tapsell.plus.PointD;

public abstract class AxisRenderer {
    protected final MatrixZoomState viewPortHandler;
    protected final ChartAnimator transformer;
    protected final AxisBase axis;
    protected final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint gridPaint = new Paint();
    protected final Paint axisLinePaint = new Paint();
    protected final Paint limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(MatrixZoomState viewPortHandler, ChartAnimator transformer, AxisBase axis) {
        this.viewPortHandler = viewPortHandler;
        this.transformer = transformer;
        this.axis = axis;
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        limitLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return axisLabelPaint;
    }

    public ChartAnimator getTransformer() {
        return transformer;
    }

    /**
     * Computes the labels for min..max; when the content is zoomed in, only the visible part of
     * the range is used.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        if (viewPortHandler.getImageWidth() > 10f && viewPortHandler.getScaleX() > 1f) {
            PointD p1 = transformer.getValuesByTouchPoint(viewPortHandler.getImageLeft(), viewPortHandler.getImageTop());
            PointD p2 = transformer.getValuesByTouchPoint(viewPortHandler.getImageRight(), viewPortHandler.getImageBottom());
            if (isHorizontal()) {
                min = (float) p1.x;
                max = (float) p2.x;
            } else if (!inverted) {
                min = (float) p2.y;
                max = (float) p1.y;
            } else {
                min = (float) p1.y;
                max = (float) p2.y;
            }
        }
        computeAxisValues(min, max);
    }

    /**
     * Labels at a round step from a multiple of it, as the library places them: the range over
     * labelCount rounded to one significant digit (a digit above 5 goes up to the next power of ten),
     * no finer than the granularity when it is on.
     */
    protected void computeAxisValues(float min, float max) {
        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[0];
            axis.entryCount = 0;
            return;
        }
        double interval = DensityUtils.roundValue(range / labelCount);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double magnitude = DensityUtils.roundValue(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5 && Math.floor(10 * magnitude) != 0) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(Math.min(min, max) / interval) * interval;
        double last = Math.nextUp(Math.floor(Math.max(min, max) / interval) * interval);
        int n = 0;
        for (double v = first; v <= last; v += interval) {
            n++;
        }
        axis.entries = new float[n];
        for (int k = 0; k < n; k++) {
            axis.entries[k] = (float) (first + k * interval);
        }
        axis.entryCount = n;
    }

    /** True for the x axis, whose values run along the width. */
    protected abstract boolean isHorizontal();

    public abstract void renderAxisLabels(Canvas canvas);

    public abstract void renderGridLines(Canvas canvas);

    public abstract void renderAxisLine(Canvas canvas);

    public abstract void renderLimitLines(Canvas canvas);

    protected final void setupLabelPaint() {
        axisLabelPaint.setTypeface(axis.getTypeface());
        axisLabelPaint.setTextSize(axis.getTextSize());
        axisLabelPaint.setColor(axis.getTextColor());
    }

    protected final void setupGridPaint() {
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(axis.getGridLineWidth());
        gridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    protected final void setupLimitLinePaint(ir.tapsell.plus.LimitLine line) {
        limitLinePaint.setColor(line.getLineColor());
        limitLinePaint.setStrokeWidth(line.getLineWidth());
        limitLinePaint.setPathEffect(line.getDashPathEffect());
    }
}
