// Stand-in for MPAndroidChart's YAxisRenderer: y labels beside the content (outside or inside),
// horizontal grid lines and horizontal limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import ir.tapsell.plus.ChartAnimator;
import ir.tapsell.plus.LimitLine;
import ir.tapsell.plus.MatrixZoomState;
import ir.tapsell.plus.YAxis;

public class YAxisRenderer extends AxisRenderer {
    protected final YAxis yAxis;

    public YAxisRenderer(MatrixZoomState viewPortHandler, YAxis yAxis, ChartAnimator transformer) {
        super(viewPortHandler, transformer, yAxis);
        this.yAxis = yAxis;
    }

    @Override
    protected boolean isHorizontal() {
        return false;
    }

    private float pixelY(float value) {
        return (float) transformer.getPixelForValues(0f, value).y;
    }

    private boolean onLeft() {
        return yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    @Override
    public void renderAxisLabels(Canvas canvas) {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        boolean outside = yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (onLeft()) {
            axisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? viewPortHandler.getImageLeft() - yAxis.getXOffset() : viewPortHandler.getImageLeft() + yAxis.getXOffset();
        } else {
            axisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? viewPortHandler.getImageRight() + yAxis.getXOffset() : viewPortHandler.getImageRight() - yAxis.getXOffset();
        }
        for (int k = 0; k < yAxis.entryCount; k++) {
            float y = pixelY(yAxis.entries[k]);
            if (y >= viewPortHandler.getImageTop() && y <= viewPortHandler.getImageBottom()) {
                canvas.drawText(yAxis.getFormattedLabel(yAxis.entries[k]), x, y, axisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas canvas) {
        if (!yAxis.isEnabled() || !yAxis.isDrawGridLinesEnabled()) {
            return;
        }
        setupGridPaint();
        for (int k = 0; k < yAxis.entryCount; k++) {
            float y = pixelY(yAxis.entries[k]);
            if (y >= viewPortHandler.getImageTop() && y <= viewPortHandler.getImageBottom()) {
                canvas.drawLine(viewPortHandler.getImageLeft(), y, viewPortHandler.getImageRight(), y, gridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas canvas) {
        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled()) {
            return;
        }
        axisLinePaint.setColor(yAxis.getAxisLineColor());
        float x = onLeft() ? viewPortHandler.getImageLeft() : viewPortHandler.getImageRight();
        canvas.drawLine(x, viewPortHandler.getImageTop(), x, viewPortHandler.getImageBottom(), axisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas canvas) {
        for (LimitLine line : yAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            setupLimitLinePaint(line);
            float y = pixelY(line.getLimit());
            canvas.drawLine(viewPortHandler.getImageLeft(), y, viewPortHandler.getImageRight(), y, limitLinePaint);
        }
    }
}
