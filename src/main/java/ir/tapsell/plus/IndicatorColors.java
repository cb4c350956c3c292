package ir.tapsell.plus;

import android.graphics.Color;

/**
 * The default colours of the indicator lines, bars and areas that IndicatorType starts from
 * (written from its callers): five line colours, an alternate and a highlight line, an accent,
 * bars, and the neutral, positive and negative areas.
 */
public final class IndicatorColors {
    public static final int line1Default = Color.parseColor("#2962FF");
    public static final int line2Default = Color.parseColor("#FF6D00");
    public static final int line3Default = Color.parseColor("#787B86");
    public static final int line4Default = Color.parseColor("#AB47BC");
    public static final int line5Default = Color.parseColor("#00897B");
    public static final int lineAlternate = Color.parseColor("#7E57C2");
    public static final int highlight = Color.parseColor("#F9A825");
    public static final int accent = Color.parseColor("#E91E63");
    public static final int barDefault = Color.parseColor("#90A4AE");
    public static final int areaDefault = Color.parseColor("#1A2962FF");
    public static final int positiveArea = Color.parseColor("#3326A69A");
    public static final int negativeArea = Color.parseColor("#33EF5350");

    private IndicatorColors() {
    }
}
