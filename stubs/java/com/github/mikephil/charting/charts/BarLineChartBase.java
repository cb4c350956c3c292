// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and two y axes. Each draw
// fits the axes to the data, places the content area inside the axis labels, and draws axes (through
// the axis renderers, h1 for x), data, limit lines, highlights and markers with plain strokes. One finger drags the content
// when dragging is on; a tap highlights the nearest entry; two fingers zoom where scaling is on. Each gesture is told to
// the gesture listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;

import ir.tapsell.plus.ChartAnimator;
import ir.tapsell.plus.DensityUtils;
import ir.tapsell.plus.PointD;
import ir.tapsell.plus.YAxis;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected YAxis axisLeft;
    protected YAxis axisRight;
    /** Transformer of the left axis. */
    protected ChartAnimator leftTransformer;
    /** Transformer of the right axis. */
    public ChartAnimator f1;
    /** Renderer of the x axis. */
    public XAxisRenderer h1;
    protected YAxisRenderer rendererLeftYAxis;
    protected YAxisRenderer rendererRightYAxis;
    protected boolean dragEnabled = true;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean pinchZoom = false;
    protected boolean doubleTapToZoom = true;
    protected boolean highlightPerDrag = true;
    protected boolean autoScaleMinMax = false;
    protected boolean drawGridBackground = false;
    protected boolean drawBorders = false;
    protected boolean customViewPortOffsets = false;
    protected float minOffset = 15f;
    protected int maxVisibleValueCount = 100;
    /** Extra x space (in x units) on each side, so bars and candles at the ends are whole. */
    protected float xSpace = 0f;
    protected final Paint borderPaint = new Paint();
    protected final Paint gridBackgroundPaint = new Paint();
    protected final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchX;
    /** The x that moveViewToX was given before the chart had its size, or null. */
    private Float pendingMoveX;
    /** The gesture of the touch under way, told to the gesture listener at its end. */
    private ChartGesture gesture = ChartGesture.NONE;
    /** The content's matrix, the fingers' distances apart and their middle (in the matrix's space) when the second came down. */
    private final Matrix pinchStart = new Matrix();
    private float pinchXDist, pinchYDist, pinchDist, pinchMidX, pinchMidY;
    private final GestureDetector taps = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            gesture = ChartGesture.SINGLE_TAP;
            if (gestureListener != null) gestureListener.onChartSingleTapped(e);
            if (highlightPerTap) highlightValue(getHighlightByTouchPoint(e.getX(), e.getY()), true);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            gesture = ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) gestureListener.onChartDoubleTapped(e);
            if (doubleTapToZoom && !isEmpty()) {
                zoom(e, t.getBaseMatrix(), scaleXEnabled ? 1.4f : 1f, scaleYEnabled ? 1.4f : 1f, e.getX() - t.getImageLeft(), e.getY() - t.getImageBottom());
            }
            return true;
        }
    });

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
        axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        leftTransformer = new ChartAnimator(t);
        f1 = new ChartAnimator(t);
        h1 = new XAxisRenderer(t, i, f1);
        rendererLeftYAxis = new YAxisRenderer(t, axisLeft, leftTransformer);
        rendererRightYAxis = new YAxisRenderer(t, axisRight, f1);
        i.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.TOP);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public XAxisRenderer getRendererXAxis() {
        return h1;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return rendererLeftYAxis;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return rendererRightYAxis;
    }

    public ChartAnimator getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : f1;
    }

    /** Fits the axes to the data (visible x range only when auto scaling is on). */
    protected void calcMinMax() {
        if (b == null) {
            return;
        }
        i.calculate(b.getXMin() - xSpace, b.getXMax() + xSpace);
        if (autoScaleMinMax && t.getScaleX() > 1f) {
            fitYToVisible(axisLeft);
            fitYToVisible(axisRight);
        } else {
            axisLeft.calculate(b.getYMin(YAxis.AxisDependency.LEFT), b.getYMax(YAxis.AxisDependency.LEFT));
            axisRight.calculate(b.getYMin(YAxis.AxisDependency.RIGHT), b.getYMax(YAxis.AxisDependency.RIGHT));
        }
    }

    private void fitYToVisible(YAxis axis) {
        float lo = getLowestVisibleX(), hi = getHighestVisibleX();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        // Each axis fits to its own sets; one with none takes the other's, as ChartData does.
        boolean own = false;
        for (DataSet<? extends Entry> set : b.getDataSets()) own |= set.getAxisDependency() == axis.getAxisDependency();
        for (DataSet<? extends Entry> set : b.getDataSets()) {
            if (own && set.getAxisDependency() != axis.getAxisDependency()) continue;
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                if (e.getX() >= lo && e.getX() <= hi) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                    if (e instanceof com.github.mikephil.charting.data.CandleEntry) {
                        min = Math.min(min, ((com.github.mikephil.charting.data.CandleEntry) e).getLow());
                        max = Math.max(max, ((com.github.mikephil.charting.data.CandleEntry) e).getHigh());
                    }
                }
            }
        }
        if (min <= max) {
            axis.calculate(min, max);
        } else {
            axis.calculate(b.getYMin(axis.getAxisDependency()), b.getYMax(axis.getAxisDependency()));
        }
    }

    /** Places the content area inside the axis labels, unless offsets were set by hand. */
    protected void calculateOffsets() {
        if (customViewPortOffsets || getWidth() == 0) {
            return;
        }
        float pad = DensityUtils.dpToPx(minOffset);
        float left = pad + extraLeftOffset, right = pad + extraRightOffset;
        float top = pad + extraTopOffset, bottom = pad + extraBottomOffset;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += labelWidth(axisLeft, rendererLeftYAxis) + axisLeft.getXOffset() * 2f;
        }
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += labelWidth(axisRight, rendererRightYAxis) + axisRight.getXOffset() * 2f;
        }
        if (i.isEnabled() && i.isDrawLabelsEnabled()) {
            axisLabelPaint.setTextSize(i.getTextSize());
            h1.computeAxis(i.H, i.G, false);
            float h = h1.getRotatedLabelHeight(DensityUtils.calcTextHeight(axisLabelPaint, "Q")) + i.getYOffset() * 2f;
            if (i.getPosition() == com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                    || i.getPosition() == com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += h;
            }
            if (i.getPosition() == com.github.mikephil.charting.components.XAxis.XAxisPosition.TOP
                    || i.getPosition() == com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
            }
        }
        t.setImageBounds(left, top, right, bottom);
    }

    /** The width of the axis's longest label (G, getLongestLabel) among the labels of its current range. */
    private float labelWidth(YAxis axis, YAxisRenderer renderer) {
        renderer.computeAxis(axis.H, axis.G, axis.isInverted());
        axisLabelPaint.setTextSize(axis.getTextSize());
        axisLabelPaint.setTypeface(axis.getTypeface());
        return DensityUtils.calcTextWidth(axisLabelPaint, axis.getLongestLabel());
    }

    protected void prepareTransformers() {
        leftTransformer.prepareMatrixValuePx(i.H, i.I, axisLeft.I, axisLeft.H);
        f1.prepareMatrixValuePx(i.H, i.I, axisRight.I, axisRight.H);
        leftTransformer.prepareMatrixOffset(axisLeft.isInverted());
        f1.prepareMatrixOffset(axisRight.isInverted());
    }

    @Override
    public void notifyDataSetChanged() {
        if (b != null) {
            calcMinMax();
            calculateOffsets();
            prepareTransformers();
        }
        super.notifyDataSetChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingMoveX != null && t.hasSize()) {
            moveViewToX(pendingMoveX);
            pendingMoveX = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (b == null) {
            super.onDraw(canvas);
            return;
        }
        calcMinMax();
        calculateOffsets();
        prepareTransformers();
        h1.computeAxis(i.H, i.G, false);
        rendererLeftYAxis.computeAxis(axisLeft.H, axisLeft.G, axisLeft.isInverted());
        rendererRightYAxis.computeAxis(axisRight.H, axisRight.G, axisRight.isInverted());
        if (drawGridBackground) {
            canvas.drawRect(t.getImageRect(), gridBackgroundPaint);
        }
        h1.renderAxisLine(canvas);
        rendererLeftYAxis.renderAxisLine(canvas);
        rendererRightYAxis.renderAxisLine(canvas);
        h1.renderGridLines(canvas);
        rendererLeftYAxis.renderGridLines(canvas);
        rendererRightYAxis.renderGridLines(canvas);
        int save = canvas.save();
        canvas.clipRect(t.getImageRect());
        if (r != null) {
            r.drawData(canvas);
        }
        h1.renderLimitLines(canvas);
        rendererLeftYAxis.renderLimitLines(canvas);
        rendererRightYAxis.renderLimitLines(canvas);
        if (valuesToHighlight() && r != null) {
            r.drawHighlighted(canvas, A);
        }
        canvas.restoreToCount(save);
        if (r != null) {
            r.drawValues(canvas);
        }
        h1.renderAxisLabels(canvas);
        rendererLeftYAxis.renderAxisLabels(canvas);
        rendererRightYAxis.renderAxisLabels(canvas);
        if (drawBorders) {
            borderPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(t.getImageRect(), borderPaint);
        }
        drawMarkers(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!touchEnabled || b == null) {
            return false;
        }
        taps.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (gestureListener != null) gestureListener.onChartGestureStart(event, gesture);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinchStart.set(t.getBaseMatrix());
                    pinchXDist = Math.abs(event.getX(0) - event.getX(1));
                    pinchYDist = Math.abs(event.getY(0) - event.getY(1));
                    pinchDist = (float) Math.hypot(pinchXDist, pinchYDist);
                    pinchMidX = (event.getX(0) + event.getX(1)) / 2f - t.getImageLeft();
                    pinchMidY = (event.getY(0) + event.getY(1)) / 2f - t.getImageBottom();
                    if (pinchDist > DensityUtils.dpToPx(10f)) {
                        gesture = pinchZoom ? ChartGesture.PINCH_ZOOM : pinchXDist > pinchYDist ? ChartGesture.X_ZOOM : ChartGesture.Y_ZOOM;
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger still down goes on dragging from where it is
                lastTouchX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 2 && (gesture == ChartGesture.X_ZOOM || gesture == ChartGesture.Y_ZOOM || gesture == ChartGesture.PINCH_ZOOM)) {
                    float ratio = gesture == ChartGesture.X_ZOOM ? Math.abs(event.getX(0) - event.getX(1)) / pinchXDist
                            : gesture == ChartGesture.Y_ZOOM ? Math.abs(event.getY(0) - event.getY(1)) / pinchYDist
                            : (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) / pinchDist;
                    zoom(event, pinchStart, gesture != ChartGesture.Y_ZOOM && scaleXEnabled ? ratio : 1f,
                            gesture != ChartGesture.X_ZOOM && scaleYEnabled ? ratio : 1f, pinchMidX, pinchMidY);
                } else if (dragEnabled && event.getPointerCount() == 1) {
                    gesture = ChartGesture.DRAG;
                    Matrix m = new Matrix(t.getBaseMatrix());
                    m.postTranslate(event.getX() - lastTouchX, 0f);
                    t.applyMatrix(m, this, true);
                    // as the library's drag, the gesture listener hears of it (the app's listeners move their other charts with it)
                    if (gestureListener != null) gestureListener.onChartTranslate(event, event.getX() - lastTouchX, 0f);
                }
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) gestureListener.onChartGestureEnd(event, gesture);
                gesture = ChartGesture.NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Scales the content by sx and sy from where it stood at start, about (px, py) in the matrix's space, within the
     * scale limits that the visible ranges set; the gesture listener hears of it.
     */
    private void zoom(MotionEvent event, Matrix start, float sx, float sy, float px, float py) {
        float[] v = new float[9];
        start.getValues(v);
        sx = Math.max(t.getMinScaleX(), Math.min(t.getMaxScaleX(), v[Matrix.MSCALE_X] * sx)) / v[Matrix.MSCALE_X];
        sy = Math.max(t.getMinScaleY(), Math.min(t.getMaxScaleY(), v[Matrix.MSCALE_Y] * sy)) / v[Matrix.MSCALE_Y];
        Matrix m = new Matrix(start);
        m.postScale(sx, sy, px, py);
        t.applyMatrix(m, this, true);
        if (gestureListener != null) gestureListener.onChartScale(event, sx, sy);
    }

    /** The highlight of the entry of any set whose x is nearest the touched x, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (b == null) {
            return null;
        }
        float xValue = (float) f1.getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = b.getDataSets();
        for (int k = 0; k < sets.size(); k++) {
            Entry e = sets.get(k).getEntryForXValue(xValue);
            if (e != null && Math.abs(e.getX() - xValue) < bestDistance) {
                bestDistance = Math.abs(e.getX() - xValue);
                best = new Highlight(e.getX(), e.getY(), k);
            }
        }
        return best;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setMinOffset(float offsetDp) {
        minOffset = offsetDp;
    }

    public float getMinOffset() {
        return minOffset;
    }

    /** Fixed offsets (pixels) of the content area from the view edges. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = true;
        t.setImageBounds(left, top, right, bottom);
        prepareTransformers();
        invalidate();
    }

    /** Zooms so that at most this x range shows. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        t.setMinScaleX(i.I / maxXRange);
    }

    /** Zooms out no further than this x range shows. */
    public void setVisibleXRangeMinimum(float minXRange) {
        t.setMaxScaleX(i.I / minXRange);
    }

    /** Resets zoom and pan. */
    public void fitScreen() {
        Matrix m = new Matrix();
        t.applyMatrix(m, this, false);
        invalidate();
    }

    /** Pans so that x is at the left edge of the content area; a chart not laid out yet pans once it has its size, as the library's viewport jobs wait. */
    public void moveViewToX(float xValue) {
        if (!t.hasSize()) {
            pendingMoveX = xValue;
            return;
        }
        float[] pts = {xValue, 0f};
        f1.pointValuesToPixel(pts);
        Matrix m = new Matrix(t.getBaseMatrix());
        m.postTranslate(t.getImageLeft() - pts[0], 0f);
        t.applyMatrix(m, this, true);
    }

    public float getLowestVisibleX() {
        return Math.max(i.H, (float) f1.getValuesByTouchPoint(t.getImageLeft(), t.getImageBottom()).x);
    }

    public float getHighestVisibleX() {
        return Math.min(i.G, (float) f1.getValuesByTouchPoint(t.getImageRight(), t.getImageBottom()).x);
    }

    public float getYChartMin() {
        return Math.min(axisLeft.H, axisRight.H);
    }

    public float getYChartMax() {
        return Math.max(axisLeft.G, axisRight.G);
    }

    public PointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    public PointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getValuesByTouchPoint(x, y);
    }

    /** The marker goes to the pixel of the highlighted entry. */
    @Override
    public float[] getMarkerPosition(Highlight high) {
        Entry e = b == null ? null : b.getEntryForHighlight(high);
        if (e == null) {
            return super.getMarkerPosition(high);
        }
        YAxis.AxisDependency axis = high.getAxis() == null ? YAxis.AxisDependency.RIGHT : high.getAxis();
        PointD p = getPixelForValues(e.getX(), e.getY(), axis);
        return new float[]{(float) p.x, (float) p.y};
    }

    /** The x range the content area shows. */
    public float getVisibleXRange() {
        return Math.abs(getHighestVisibleX() - getLowestVisibleX());
    }

    /** Values are drawn only while fewer entries than this are visible. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public int getMaxVisibleCount() {
        return maxVisibleValueCount;
    }
}
