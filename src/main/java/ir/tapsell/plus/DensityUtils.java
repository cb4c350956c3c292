package ir.tapsell.plus;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * Screen-density and text-measure helpers for the chart code.
 */
public final class DensityUtils {
    public static final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    private DensityUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * metrics.density;
    }

    public static float pxToDp(float px) {
        return px / metrics.density;
    }

    public static float spToPx(float sp) {
        return sp * metrics.scaledDensity;
    }

    /** A value of a log2 chart back in linear terms: 3 gives 8. */
    public static float fromLogScale(float value) {
        return (float) Math.pow(2.0, value);
    }

    /** A linear value on a log2 chart: 8 gives 3. */
    public static float toLogScale(float value) {
        return (float) (Math.log(value) / Math.log(2.0));
    }

    /** Height of one line of the paint's text, descent to ascent. */
    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Height of the text's bounds in pixels. */
    public static int calcTextHeight(Paint paint, String text) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /** The value rounded to its first significant digit: 0.0347 gives 0.03, 1870 gives 2000. */
    public static float roundValue(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value) || value == 0.0) {
            return 0f;
        }
        return new java.math.BigDecimal(value).round(new java.math.MathContext(1)).floatValue();
    }
}
