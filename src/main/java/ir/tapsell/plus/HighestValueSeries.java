/*
 * Series that gives, at each index, the highest value of the wrapped series over a window of
 * barCount bars ending at that index.
 */
package ir.tapsell.plus;

public class HighestValueSeries extends BaseSeries<Numeric> {
    public final SeriesValues<Numeric> indicator;
    public final int barCount;

    public HighestValueSeries(SeriesValues<Numeric> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override // ir.tapsell.plus.BaseSeries
    public final Numeric calculate(int index) {
        // A NaN at the current index is skipped by asking for a window one bar shorter that ends
        // one bar earlier; that window keeps the same first bar.
        if (this.indicator.getValue(index).isNaN() && this.barCount != 1) {
            return new HighestValueSeries(this.indicator, this.barCount - 1).getValue(index - 1);
        }
        int clampedOffset = UiHelpers.clampedOffset(index, this.barCount, 1, 0);
        Numeric numeric = (Numeric) this.indicator.getValue(index);
        // The scan runs backward down to the bound from UiHelpers.clampedOffset. Because lessThan
        // is strict, a value only replaces the running maximum when it is larger.
        for (int i = index - 1; i >= clampedOffset; i--) {
            if (numeric.lessThan(this.indicator.getValue(i))) {
                numeric = this.indicator.getValue(i);
            }
        }
        return numeric;
    }

    @Override // java.lang.Object
    public final String toString() {
        return getClass().getSimpleName() + " barCount: " + this.barCount;
    }
}
