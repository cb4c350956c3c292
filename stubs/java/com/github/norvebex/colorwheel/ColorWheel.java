// Stand-in for the colorwheel library (com.github.norvebex.colorwheel): a hue/saturation wheel;
// a touch picks the colour under the finger (full brightness) and tells the listener.
package com.github.norvebex.colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import ir.tapsell.plus.ColorWheelThumb;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ColorWheel extends View {
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ColorWheelThumb thumb = new ColorWheelThumb();
    private final float[] hsv = {0f, 0f, 1f};
    private int rgb = Color.WHITE;
    private Function1<Integer, Unit> colorChangeListener;

    public ColorWheel(Context context) {
        this(context, null);
    }

    public ColorWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb.setRadius((int) (12 * getResources().getDisplayMetrics().density));
        thumb.setFillColor(Color.WHITE);
        thumb.setBorderColor(Color.GRAY);
        thumb.setScale(0.7f);
    }

    public int getRgb() {
        return rgb;
    }

    public void setRgb(int rgb) {
        this.rgb = rgb;
        Color.colorToHSV(rgb, hsv);
        invalidate();
    }

    public Function1<Integer, Unit> getColorChangeListener() {
        return colorChangeListener;
    }

    public void setColorChangeListener(Function1<Integer, Unit> colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - thumb.getRadius();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float r = Math.max(radius(), 1f);
        float cx = w / 2f, cy = h / 2f;
        huePaint.setShader(new SweepGradient(cx, cy, new int[] {Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        saturationPaint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, r, huePaint);
        canvas.drawCircle(cx, cy, r, saturationPaint);
        double angle = Math.toRadians(hsv[0]);
        thumb.setCenter(cx + (float) (Math.cos(angle) * hsv[1] * r), cy + (float) (Math.sin(angle) * hsv[1] * r));
        thumb.setInnerColor(rgb);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        if (r <= 0) return false;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360f : hue;
        hsv[1] = Math.min((float) Math.hypot(dx, dy) / r, 1f);
        hsv[2] = 1f;
        rgb = Color.HSVToColor(hsv);
        invalidate();
        if (colorChangeListener != null) colorChangeListener.invoke(rgb);
        return true;
    }
}
