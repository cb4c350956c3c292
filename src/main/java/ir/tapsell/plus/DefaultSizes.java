package ir.tapsell.plus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Default colours of the XChart: price line j, increasing candles c, decreasing candles a, and h,
 * the colour a new drawing starts with (the theme's text colour once a(Context) has run).
 */
public final class DefaultSizes {
    public static int j = Color.rgb(33, 150, 243);
    public static int c = Color.rgb(38, 166, 154);
    public static int a = Color.rgb(239, 83, 80);
    public static int h = Color.rgb(255, 152, 0);

    private DefaultSizes() {
    }

    public static void a(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        h = attrs.getColor(0, h);
        attrs.recycle();
    }
}
