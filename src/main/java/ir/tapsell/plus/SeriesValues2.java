/*
 * Copies count consecutive values from an indicator series into a boxed Double array. The start is
 * an offset worked out by UiHelpers.clampedOffset from the index and count.
 */
package ir.tapsell.plus;


public abstract class SeriesValues2 {
    public static Double[] toDoubleArray(IndicatorSeries indicatorSeries, int index, int count) {
        // A count of zero gives an empty array, and a negative count throws
        // NegativeArraySizeException before the offset is computed.
        Double[] values = new Double[count];
        int offset = UiHelpers.clampedOffset(index, count, 1, 0);
        for (int i = 0; i < count; i++) {
            // Each series value must be a Num, or this cast throws ClassCastException.
            values[i] = ((Num) indicatorSeries.getValue(offset + i)).doubleValue();
        }
        return values;
    }
}
