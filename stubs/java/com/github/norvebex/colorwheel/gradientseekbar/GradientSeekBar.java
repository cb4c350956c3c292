// Stand-in for the colorwheel library (com.github.norvebex.colorwheel): a bar that runs from a
// start colour to an end colour; the thumb's offset (0..1) picks the colour between them, and a
// touch moves it and tells the listener (offset, colour). android:orientation picks the direction.
package com.github.norvebex.colorwheel.gradientseekbar;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import ir.tapsell.plus.ColorWheelThumb;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class GradientSeekBar extends View {
    public enum a { VERTICAL, HORIZONTAL }

    private final GradientDrawable gradient = new GradientDrawable();
    private final ColorWheelThumb thumb = new ColorWheelThumb();
    private final a orientation;
    private int startColor = Color.TRANSPARENT;
    private int endColor = Color.BLACK;
    private float offset;
    private Function2<Float, Integer, Unit> colorChangeListener;

    public GradientSeekBar(Context context) {
        this(context, null);
    }

    public GradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.orientation});
        orientation = t.getInt(0, 0) == 1 ? a.VERTICAL : a.HORIZONTAL;
        t.recycle();
        gradient.setOrientation(orientation == a.VERTICAL
                ? GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT);
        thumb.setRadius((int) (10 * getResources().getDisplayMetrics().density));
        thumb.setFillColor(Color.WHITE);
        thumb.setBorderColor(Color.GRAY);
        thumb.setScale(0.7f);
        setColors(startColor, endColor);
    }

    /** Sets the start and end colours. */
    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        gradient.setColors(new int[] {startColor, endColor});
        invalidate();
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = Math.max(0f, Math.min(1f, offset));
        invalidate();
    }

    /** The colour at the thumb. */
    public int getArgb() {
        return (Integer) new ArgbEvaluator().evaluate(offset, startColor, endColor);
    }

    public Function2<Float, Integer, Unit> getColorChangeListener() {
        return colorChangeListener;
    }

    public void setColorChangeListener(Function2<Float, Integer, Unit> colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int r = thumb.getRadius();
        boolean vertical = orientation == a.VERTICAL;
        int w = getWidth(), h = getHeight();
        gradient.setBounds(vertical ? 0 : r, vertical ? r : 0, vertical ? w : w - r, vertical ? h - r : h);
        gradient.draw(canvas);
        float length = (vertical ? h : w) - 2f * r;
        thumb.setCenter(vertical ? w / 2f : r + offset * length, vertical ? r + offset * length : h / 2f);
        thumb.setInnerColor(getArgb());
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int r = thumb.getRadius();
        boolean vertical = orientation == a.VERTICAL;
        float length = (vertical ? getHeight() : getWidth()) - 2f * r;
        if (length <= 0) return false;
        setOffset(((vertical ? event.getY() : event.getX()) - r) / length);
        if (colorChangeListener != null) colorChangeListener.invoke(offset, getArgb());
        return true;
    }
}
