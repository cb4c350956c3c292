/*
 * Picks how many decimal places axis labels need, based on the label interval for an axis range.
 * It also keeps one shared ValueFormatter per decimal count and exposes a single default
 * formatter.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.components.AxisBase;

import java.util.HashMap;

public class ChartAxisUtils
{
    /**
     * Holds one formatter per decimal count, created the first time that count is requested and
     * shared by every later call.
     */
    public static final HashMap<Integer, ValueFormatter> formatterCache = new HashMap<>();
    public static final ComponentFactory2
            defaultFormatter = new ComponentFactory2(19);

    public static int computeDecimalPlaces(float axisMinimum, float axisMaximum, AxisBase xAxis) {
        int labelCount = xAxis.getLabelCount();
        double range = Math.abs(axisMaximum - axisMinimum);
        // Returns 0 when the axis has no labels or the range is zero, negative or infinite.
        if (labelCount != 0 && !(range <= 0.0) && !Double.isInfinite(range)) {
            double rawInterval = range / (double)labelCount;
            double interval = DensityUtils.roundValue(rawInterval);
            // Granularity, when enabled, sets a floor on the interval.
            if (xAxis.isGranularityEnabled() && interval < xAxis.getGranularity()) {
                interval = xAxis.getGranularity();
            }
            // The cast truncates toward zero. For an interval of 700, log10 gives 2.845, so the
            // magnitude is 100 and the ratio 7 exceeds 5, which bumps the interval to 1000.
            double intervalMagnitude = DensityUtils.roundValue(Math.pow(10.0, (int)Math.log10(interval)));
            if ((int)(interval / intervalMagnitude) > 5) {
                double nextMagnitude = intervalMagnitude * 10.0;
                if (Math.floor(nextMagnitude) != 0.0) {
                    interval = Math.floor(nextMagnitude);
                }
            }
            if (interval < 1.0) {
                // Only sub-unit intervals need decimals. For 0.05, -log10 gives 1.30, the ceiling
                // is 2, and one more makes 3 places.
                return (int)Math.ceil(-Math.log10(interval)) + 1;
            }
        }

        return 0;
    }

    public static ValueFormatter getCachedFormatter(int decimals) {
        if (!formatterCache.containsKey(decimals))
            formatterCache.put(decimals, new ValueFormatter(decimals));
        return formatterCache.get(decimals);
    }

    public static Describer getDefaultFormatter() {
        return defaultFormatter;
    }
}
