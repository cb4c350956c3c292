package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * The XChart's saved settings: its style (loadStyle reads it, saveStyle writes it) with the fibonacci levels a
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

    public static boolean isLegendCollapsed() {
        return collapsed;
    }

    public static void setLegendCollapsed(boolean collapsedLegend) {
        collapsed = collapsedLegend;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved style; the given colours stand for what was never saved. */
    public static ChartStyle2 loadStyle(Context context, int lineColor, int increasingColor, int decreasingColor) {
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

    public static void saveStyle(Context context, float lineWidth, int lineColor, int increasingColor, int decreasingColor, float priceHeight, boolean log, boolean largeView) {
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

    /** The level values a fibonacci retracement or extension sheet offers a row for. */
    public static String[] defaultLevelValues() {
        return toStrings(FIB_RET_LEVELS);
    }

    /** The zone values a fibonacci time-zone sheet offers a row for. */
    public static String[] levelSeriesValues() {
        Float[] zones = new Float[SeriesTypeLevels.ZONES.length];
        for (int k = 0; k < zones.length; k++) {
            zones[k] = (float) SeriesTypeLevels.ZONES[k];
        }
        return toStrings(zones);
    }

    private static String[] toStrings(Float[] values) {
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        String[] names = new String[values.length];
        for (int k = 0; k < values.length; k++) {
            names[k] = df.format(values[k]);
        }
        return names;
    }

    public static float[] toFloats(String[] values) {
        float[] floats = new float[values.length];
        for (int k = 0; k < values.length; k++) {
            floats[k] = Float.parseFloat(values[k]);
        }
        return floats;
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

    /** The template last used (saveTemplate saves it), else a new one of the given frame, type and height. */
    public static ConfigEntry loadTemplate(Context context, TimeFrame timeFrame, ChartStyle chartType, float priceHeight) {
        String json = prefs(context).getString("temp", null);
        if (json != null) {
            try {
                ConfigEntry saved = new Gson().fromJson(json, ConfigEntry.class);
                if (saved != null) {
                    return saved;
                }
            } catch (RuntimeException ignored) {
                // An unreadable template gives way to a new one.
            }
        }
        return new ConfigEntry("", new LinkedHashMap<>(), timeFrame.ordinal(), chartType.ordinal(), priceHeight);
    }

    public static void saveTemplate(Context context, ConfigEntry template) {
        prefs(context).edit().putString("temp", new Gson().toJson(template)).apply();
    }

    /** The date format of the time axis (setDateFormat saves it). */
    public static int getDateFormat(Context context) {
        return prefs(context).getInt("date_format", 0);
    }

    public static void setDateFormat(Context context, int format) {
        prefs(context).edit().putInt("date_format", format).apply();
    }

    /** The time zone of the time axis (setTimeZone saves it); the device's by default. */
    public static TimeZone getTimeZone(Context context) {
        String id = prefs(context).getString("time_zone", null);
        return id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    }

    public static void setTimeZone(Context context, TimeZone zone) {
        prefs(context).edit().putString("time_zone", zone.getID()).apply();
    }

    /**
     * The decimals of the chart's prices (config null) or of an indicator's values, saved under
     * the chart's key by setDecimals; -1 when none are saved.
     */
    public static int getDecimals(Context context, String key, IndicatorConfig config) {
        return prefs(context).getInt(decimalsKey(key, config), -1);
    }

    public static void setDecimals(Context context, String key, IndicatorConfig config, int decimals) {
        prefs(context).edit().putInt(decimalsKey(key, config), decimals).apply();
    }

    private static String decimalsKey(String key, IndicatorConfig config) {
        return "decimals_" + key + (config == null ? "" : "_" + config.getBaseName());
    }
}
