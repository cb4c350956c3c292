/*
 * Produces, for each index of a source series, a value picked from a trailing window of barCount
 * entries, computed on demand through SlidingWindowCache's createValue. The scan keeps a running
 * value and replaces it with an earlier entry whenever M2 against that entry holds.
 */
package ir.tapsell.plus;


public class BarCountIndicator extends SlidingWindowCache<Num> {
    public final int barCount;
    public final IndicatorSeries source;

    public BarCountIndicator(IndicatorSeries<Num> indicatorSeries, int i) {
        super(indicatorSeries);
        this.source = indicatorSeries;
        this.barCount = i;
    }

    @Override // ir.tapsell.plus.SlidingWindowCache
    public final Num createValue(int i) {
        // When the value at i satisfies K() and the window is wider than one, the result comes
        // from a fresh indicator with a window one shorter, evaluated at i - 1.
        if (((Num) this.source.getValue(i)).K() && this.barCount != 1) {
            return new BarCountIndicator(this.source, this.barCount - 1).getValue(i - 1);
        }
        // The scan runs from i - 1 down to this clamped start, never below it.
        int clampedOffset = UiHelpers.clampedOffset(i, this.barCount, 1, 0);
        Num num = (Num) this.source.getValue(i);
        for (int i2 = i - 1; i2 >= clampedOffset; i2--) {
            if (num.M2((Num) this.source.getValue(i2))) {
                num = (Num) this.source.getValue(i2);
            }
        }
        return num;
    }

    @Override // java.lang.Object
    public final String toString() {
        return getClass().getSimpleName() + " barCount: " + this.barCount;
    }
}
