/*
 * Computes a Boolean per bar from its close price and the AverageIndicator over timeFrame close
 * prices, combined with a fixed threshold; SlidingWindowCache calls createValue for each index.
 */
package ir.tapsell.plus;

public class AverageThresholdIndicator extends SlidingWindowCache<Boolean> {
    public final NumTransform series;
    public final AverageIndicator average;
    public final Num threshold;

    public AverageThresholdIndicator(BarSeries series, int timeFrame, double over) {
        super(series);
        this.series = NumTransform.identity(new ClosePriceIndicator(series));
        this.average = new AverageIndicator(this.series, timeFrame);
        this.threshold = series.numOf(over);
    }

    @Override
    public final Boolean createValue(int index) {
        NumTransform closePrice = this.series;
        // Index 0 has no previous average, so it takes a separate path on the close price alone.
        if (index < 1) {
            return ((Num) closePrice.getValue(index)).B();
        }
        // The average is read at index - 1, so the current close never feeds the value it is
        // compared against.
        Num previousAverage = this.average.getValue(index - 1);
        return ((Num) closePrice.getValue(index)).M2(previousAverage.o2(this.threshold));
    }
}
