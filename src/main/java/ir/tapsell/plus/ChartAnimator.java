package ir.tapsell.plus;

import android.graphics.Matrix;

/**
 * Maps chart values to pixels and back for one y axis: values are scaled onto the content
 * rectangle of the MatrixZoomState, then zoomed and panned by its matrix.
 */
public class ChartAnimator {
    protected final MatrixZoomState viewPortHandler;
    protected final Matrix valueToPx = new Matrix();
    protected final Matrix offset = new Matrix();
    private final Matrix all = new Matrix();
    private final Matrix inverse = new Matrix();

    public ChartAnimator(MatrixZoomState viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Scales the value ranges onto the content size; a zero range is taken as 1. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = viewPortHandler.getImageWidth() / (deltaX == 0f ? 1f : deltaX);
        float scaleY = viewPortHandler.getImageHeight() / (deltaY == 0f ? 1f : deltaY);
        valueToPx.reset();
        valueToPx.postTranslate(-xChartMin, -yChartMin);
        valueToPx.postScale(scaleX, -scaleY);
    }

    /** Puts the value origin at the bottom left of the content rectangle. */
    public void prepareMatrixOffset(boolean inverted) {
        offset.reset();
        if (!inverted) {
            offset.postTranslate(viewPortHandler.getImageLeft(), viewPortHandler.getImageBottom());
        } else {
            offset.setTranslate(viewPortHandler.getImageLeft(), -viewPortHandler.getImageTop());
            offset.postScale(1f, -1f);
        }
    }

    private Matrix valueToPixelMatrix() {
        all.set(valueToPx);
        all.postConcat(viewPortHandler.getBaseMatrix());
        all.postConcat(offset);
        return all;
    }

    /** Turns value pairs (x, y, x, y ...) into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        valueToPixelMatrix().mapPoints(pts);
    }

    /** Turns pixel pairs into value pairs in place. */
    public void pixelsToValue(float[] pixels) {
        valueToPixelMatrix().invert(inverse);
        inverse.mapPoints(pixels);
    }

    public PointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return PointD.obtain(pts[0], pts[1]);
    }

    public PointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return PointD.obtain(pts[0], pts[1]);
    }
}
