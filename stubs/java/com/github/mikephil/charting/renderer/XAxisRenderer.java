// Stand-in for MPAndroidChart's XAxisRenderer: x labels above or below the content, vertical grid
// lines and vertical limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;

import ir.tapsell.plus.ChartAnimator;
import ir.tapsell.plus.DensityUtils;
import ir.tapsell.plus.LimitLine;
import ir.tapsell.plus.MatrixZoomState;

public class XAxisRenderer extends AxisRenderer {
    protected final XAxis xAxis;

    public XAxisRenderer(MatrixZoomState viewPortHandler, XAxis xAxis, ChartAnimator transformer) {
        super(viewPortHandler, transformer, xAxis);
        this.xAxis = xAxis;
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    private float pixelX(float value) {
        return (float) transformer.getPixelForValues(value, 0f).x;
    }

    private boolean atBottom() {
        return xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
    }

    @Override
    public void renderAxisLabels(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        float textHeight = DensityUtils.calcTextHeight(axisLabelPaint, "Q");
        float y;
        switch (xAxis.getPosition()) {
            case BOTTOM:
            case BOTH_SIDED:
                y = viewPortHandler.getImageBottom() + xAxis.getYOffset() + textHeight;
                break;
            case BOTTOM_INSIDE:
                y = viewPortHandler.getImageBottom() - xAxis.getYOffset();
                break;
            case TOP_INSIDE:
                y = viewPortHandler.getImageTop() + xAxis.getYOffset() + textHeight;
                break;
            default:
                y = viewPortHandler.getImageTop() - xAxis.getYOffset();
        }
        // Turned labels: the box of the turned text keeps its edge nearest the content where the flat label's is.
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float turnedHeight = getRotatedLabelHeight(textHeight);
        boolean below = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED
                || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float centreY = below ? y - textHeight + turnedHeight / 2f : y - turnedHeight / 2f;
        for (int k = 0; k < xAxis.entryCount; k++) {
            float x = pixelX(xAxis.entries[k]);
            if (x >= viewPortHandler.getImageLeft() && x <= viewPortHandler.getImageRight()) {
                String label = xAxis.getFormattedLabel(xAxis.entries[k]);
                if (xAxis.isAvoidFirstLastClippingEnabled() && (k == 0 || k == xAxis.entryCount - 1)) {
                    float half = (float) (Math.abs(DensityUtils.calcTextWidth(axisLabelPaint, label) * Math.cos(angle))
                            + Math.abs(textHeight * Math.sin(angle))) / 2f;
                    // As the library: the last moves only when wider than twice the right offset and passing the chart's width.
                    if (k == 0) x = Math.max(x, viewPortHandler.getImageLeft() + half);
                    else if (half > viewPortHandler.getRightInset() && x + 2 * half > viewPortHandler.getViewWidth()) x -= half;
                }
                if (angle == 0) {
                    canvas.drawText(label, x, y, axisLabelPaint);
                } else {
                    int save = canvas.save();
                    canvas.translate(x, centreY);
                    canvas.rotate(xAxis.getLabelRotationAngle());
                    canvas.drawText(label, 0f, textHeight / 2f, axisLabelPaint);
                    canvas.restoreToCount(save);
                }
            }
        }
    }

    /** The height of the longest label of the last computeAxis turned by the label angle (computeSize), for text of this height. */
    public float getRotatedLabelHeight(float textHeight) {
        setupLabelPaint();
        String longest = xAxis.getLongestLabel();
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        return (float) (Math.abs(DensityUtils.calcTextWidth(axisLabelPaint, longest) * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle)));
    }

    @Override
    public void renderGridLines(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawGridLinesEnabled()) {
            return;
        }
        setupGridPaint();
        for (int k = 0; k < xAxis.entryCount; k++) {
            float x = pixelX(xAxis.entries[k]);
            if (x >= viewPortHandler.getImageLeft() && x <= viewPortHandler.getImageRight()) {
                canvas.drawLine(x, viewPortHandler.getImageTop(), x, viewPortHandler.getImageBottom(), gridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawAxisLineEnabled()) {
            return;
        }
        axisLinePaint.setColor(xAxis.getAxisLineColor());
        float y = atBottom() ? viewPortHandler.getImageBottom() : viewPortHandler.getImageTop();
        canvas.drawLine(viewPortHandler.getImageLeft(), y, viewPortHandler.getImageRight(), y, axisLinePaint);
    }

    @Override
    public void renderLimitLines(Canvas canvas) {
        for (LimitLine line : xAxis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            setupLimitLinePaint(line);
            float x = pixelX(line.getLimit());
            canvas.drawLine(x, viewPortHandler.getImageTop(), x, viewPortHandler.getImageBottom(), limitLinePaint);
        }
    }
}
