package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.TreeSet;

/**
 * The XChart's saved settings: its style (i reads it, l writes it) with the fibonacci levels a
 * new drawing starts with.
 */
public final class LevelNames {
    private static final String PREFS = "xchart_settings";
    private static final Float[] FIB_RET_LEVELS = {0f, 0.236f, 0.382f, 0.5f, 0.618f, 0.786f, 1f};
    private static final Float[] FIB_EXT_LEVELS = {0f, 0.618f, 1f, 1.618f, 2.618f};

    /** Whether the legends show only their price row; shared by every chart of the process. */
    private static boolean collapsed;

    private LevelNames() {
    }

    public static boolean h() {
        return collapsed;
    }

    public static void o(boolean collapsedLegend) {
        collapsed = collapsedLegend;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved style; the given colours stand for what was never saved. */
    public static ChartStyle2 i(Context context, int lineColor, int increasingColor, int decreasingColor) {
        SharedPreferences p = prefs(context);
        return new ChartStyle2(
                p.getFloat("line_width", 1.5f),
                p.getInt("line_color", lineColor),
                p.getInt("increasing_color", increasingColor),
                p.getInt("decreasing_color", decreasingColor),
                p.getFloat("price_height", 3f),
                p.getInt("drawing_color", DefaultSizes.h),
                p.getFloat("drawing_width", 1f),
                new TreeSet<>(Arrays.asList(FIB_RET_LEVELS)),
                new TreeSet<>(Arrays.asList(FIB_EXT_LEVELS)),
                false,
                p.getBoolean("log", false),
                p.getBoolean("large_view", false),
                false);
    }

    public static void l(Context context, float lineWidth, int lineColor, int increasingColor, int decreasingColor, float priceHeight, boolean log, boolean largeView) {
        prefs(context).edit()
                .putFloat("line_width", lineWidth)
                .putInt("line_color", lineColor)
                .putInt("increasing_color", increasingColor)
                .putInt("decreasing_color", decreasingColor)
                .putFloat("price_height", priceHeight)
                .putBoolean("log", log)
                .putBoolean("large_view", largeView)
                .apply();
    }

    /** The levels of a style's set (h or i), smallest first. */
    public static float[] levels(TreeSet set) {
        float[] levels = new float[set.size()];
        int k = 0;
        for (Object level : set) {
            levels[k++] = ((Number) level).floatValue();
        }
        return levels;
    }
}
