/*
 * Cached indicator whose value at each index is the input value minus an average over barCount
 * bars, shifted by barCount / 2 + 1 positions. The bar-series constructor uses close prices as the
 * input.
 */
package ir.tapsell.plus;

public class CloseAverageIndicator extends SlidingWindowCache<Num> {
    public final DifferenceIndicator indicator;
    public final String description;

    public CloseAverageIndicator(BarSeries barSeriesContract, int i) {
        this(new ClosePriceIndicator(barSeriesContract), i);
    }

    public CloseAverageIndicator(IndicatorSeries<Num> indicatorSeries, int i) {
        super(indicatorSeries);
        // The shift uses integer division: barCount 20 gives a shift of 11, and barCount 5 gives
        // 3.
        this.indicator = new DifferenceIndicator(indicatorSeries, new ShiftedIndicator(new AverageIndicator(indicatorSeries, i), i / 2 + 1));
        this.description = getClass().getSimpleName() + " barCount: " + i;
    }

    @Override // ir.tapsell.plus.SlidingWindowCache
    public final Num createValue(int i) {
        return this.indicator.getValue(i);
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
