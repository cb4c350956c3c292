/*
 * Copies i2 consecutive values from a series into a Double array, starting at an offset that
 * UiHelpers.clampedOffset derives from i and i2.
 */
package ir.tapsell.plus;

public abstract class SeriesUtils {
    public static Double[] toDoubleArray(SeriesValues seriesValues, int i, int i2) {
        Double[] dArr = new Double[i2];
        int clampedOffset = UiHelpers.clampedOffset(i, i2, 1, 0);
        for (int i3 = 0; i3 < i2; i3++) {
            // Each value must be a Numeric, or the cast throws.
            dArr[i3] = ((Numeric) seriesValues.getValue(i3 + clampedOffset)).doubleValue();
        }
        return dArr;
    }
}
