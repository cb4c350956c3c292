package ir.tapsell.plus;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Base of the chart's parts that can be switched off and carry label text settings: axes, limit
 * lines, the description and the legend.
 */
public abstract class ChartComponentBase {
    protected boolean enabled = true;
    protected float xOffset = DensityUtils.dpToPx(5f);
    protected float yOffset = DensityUtils.dpToPx(5f);
    protected Typeface typeface = null;
    protected float textSize = DensityUtils.dpToPx(10f);
    /** The label text colour. */
    public int h = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffsetDp) {
        xOffset = DensityUtils.dpToPx(xOffsetDp);
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffsetDp) {
        yOffset = DensityUtils.dpToPx(yOffsetDp);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }

    public float getTextSize() {
        return textSize;
    }

    /** The size is given in dp and kept in pixels, between 6 and 24 dp. */
    public void setTextSize(float sizeDp) {
        textSize = DensityUtils.dpToPx(Math.max(6f, Math.min(24f, sizeDp)));
    }

    public int getTextColor() {
        return h;
    }

    public void setTextColor(int color) {
        h = color;
    }
}
