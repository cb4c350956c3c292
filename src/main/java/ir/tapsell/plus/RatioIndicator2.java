/*
 * Computes a cached per-bar value from three indicators built on one shared TypicalPriceIndicator:
 * the price, its barCount AverageIndicator and its barCount BarAverageIndicator, combined with a
 * tolerance of 0.015. The result is zero whenever the BarAverageIndicator value passes its B
 * check.
 */
package ir.tapsell.plus;


public class RatioIndicator2 extends SlidingWindowCache<Num> {
    public final BarAverageIndicator deviationIndicator;
    public final AverageIndicator averageIndicator;

    public final int barCount;

    public final TypicalPriceIndicator priceIndicator;
    public final Num tolerance;

    @Override
    public final Num createValue(int index) {
        Num value = this.priceIndicator.getValue(index);
        Num value2 = this.averageIndicator.getValue(index);
        Num value3 = this.deviationIndicator.getValue(index);
        if (value3.B()) {
            return numOf(0);
        }
        Num difference = value.i1(value2);
        return difference.g3(value3.o2(this.tolerance));
    }

    public RatioIndicator2(BarSeries barSeries, int barCount) {
        super(barSeries);
        // The constant is created through the series' numOf, so it uses the same number type as
        // the series.
        this.tolerance = barSeries.numOf(0.015d);
        this.priceIndicator = new TypicalPriceIndicator(barSeries, 0);
        this.averageIndicator = new AverageIndicator(priceIndicator, barCount);
        this.deviationIndicator = new BarAverageIndicator(priceIndicator, barCount);
        this.barCount = barCount;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + " barCount: " + this.barCount;
    }
}
