// Stand-in for MPAndroidChart's Chart: a view that keeps the data it is given, its content area
// (MatrixZoomState), animation phases (AnimationPhases), x axis, renderer, highlights and marker, and draws the
// data through its renderer. The one-letter members are the names the app's code uses:
// b data, t content area, u phases, i x axis, r renderer, A highlights, D marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import ir.tapsell.plus.DensityUtils;
import ir.tapsell.plus.DescriptionLabelComponent;
import ir.tapsell.plus.MatrixZoomState;
import ir.tapsell.plus.PixelPoint;
import ir.tapsell.plus.DataRenderer;
import ir.tapsell.plus.AnimationPhases;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    public T b;
    public final MatrixZoomState t = new MatrixZoomState();
    public final AnimationPhases u = new AnimationPhases();
    public XAxis i;
    public DataRenderer r;
    public Highlight[] A;
    public MarkerView D;
    protected DescriptionLabelComponent description = new DescriptionLabelComponent();
    protected Legend legend = new Legend();
    protected OnChartValueSelectedListener selectionListener;
    protected OnChartGestureListener gestureListener;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected boolean drawMarkers = true;
    protected float dragDecelerationFrictionCoef = 0.9f;
    protected float extraTopOffset, extraRightOffset, extraBottomOffset, extraLeftOffset;
    protected float maxHighlightDistance = DensityUtils.dpToPx(500f);
    protected String noDataText = "No chart data available.";
    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ChartTouchListener touchListener = new ChartTouchListener() {
    };

    public Chart(Context context) {
        this(context, null, 0);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(DensityUtils.dpToPx(12f));
        init();
    }

    /** Sets up the axes and renderer; subclasses add theirs. */
    public void init() {
        i = new XAxis();
    }

    public void setData(T data) {
        b = data;
        A = null;
        if (data != null) {
            data.calcMinMax();
        }
        notifyDataSetChanged();
    }

    public T getData() {
        return b;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Removes the data and highlights. */
    public void clear() {
        b = null;
        A = null;
        invalidate();
    }

    public boolean isEmpty() {
        return b == null || b.getEntryCount() <= 0;
    }

    public MatrixZoomState getViewPortHandler() {
        return t;
    }

    public AnimationPhases getAnimator() {
        return u;
    }

    public XAxis getXAxis() {
        return i;
    }

    public DataRenderer getRenderer() {
        return r;
    }

    public DescriptionLabelComponent getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public PixelPoint getCenterOffsets() {
        return t.getCenter();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface tf) {
        infoPaint.setTypeface(tf);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return drawMarkers;
    }

    public void setMarker(MarkerView marker) {
        D = marker;
    }

    public MarkerView getMarker() {
        return D;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = DensityUtils.dpToPx(distanceDp);
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = DensityUtils.dpToPx(left);
        extraTopOffset = DensityUtils.dpToPx(top);
        extraRightOffset = DensityUtils.dpToPx(right);
        extraBottomOffset = DensityUtils.dpToPx(bottom);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = DensityUtils.dpToPx(offset);
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public ChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public float getXChartMin() {
        return i.H;
    }

    public float getXChartMax() {
        return i.G;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public Highlight[] getHighlighted() {
        return A;
    }

    /** True when there is something highlighted. */
    public boolean valuesToHighlight() {
        return A != null && A.length > 0 && A[0] != null;
    }

    public void highlightValues(Highlight[] highs) {
        A = highs;
        invalidate();
    }

    /**
     * Highlights h (null clears). With callListener the selection listener hears of it: b with
     * the entry, or a when nothing is highlighted.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h == null || b == null) {
            A = null;
        } else {
            e = b.getEntryForHighlight(h);
            A = e == null ? null : new Highlight[]{h};
        }
        if (callListener && selectionListener != null) {
            if (valuesToHighlight()) {
                selectionListener.onValueSelected(e, h);
            } else {
                selectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlightValue(dataSetIndex < 0 ? null : new Highlight(x, dataSetIndex, -1), callListener);
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        highlightValue(dataSetIndex < 0 ? null : new Highlight(x, y, dataSetIndex), callListener);
    }

    /** Where the marker of a highlight goes: its draw position. */
    public float[] getMarkerPosition(Highlight high) {
        return new float[]{high.getDrawX(), high.getDrawY()};
    }

    /** Draws the marker at each highlight whose entry exists. */
    public void drawMarkers(Canvas canvas) {
        if (D == null || !drawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : A) {
            Entry e = b.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(h);
            D.refreshContent(e, h);
            D.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (b == null) {
            if (noDataText != null && !noDataText.isEmpty()) {
                PixelPoint c = getCenter();
                canvas.drawText(noDataText, c.x, c.y, infoPaint);
            }
        }
    }

    protected PixelPoint getCenter() {
        return PixelPoint.obtain(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            t.setViewSize(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /** As the library: a wrap_content chart is 50 dp in each direction. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = (int) DensityUtils.dpToPx(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int k = 0; k < getChildCount(); k++) {
            getChildAt(k).layout(l, t, r, b);
        }
    }

    /** Draws the data in from left to right over the given time. */
    public void animateX(int durationMillis) {
        android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(durationMillis);
        anim.addUpdateListener(a -> {
            u.setPhaseX((Float) a.getAnimatedValue());
            invalidate();
        });
        anim.start();
    }

    /** Grows the data in along y over the given time, on the given curve. */
    public void animateY(int durationMillis, android.animation.TimeInterpolator easing) {
        android.animation.ValueAnimator anim = android.animation.ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(durationMillis);
        anim.setInterpolator(easing);
        anim.addUpdateListener(a -> {
            u.setPhaseY((Float) a.getAnimatedValue());
            invalidate();
        });
        anim.start();
    }
}
