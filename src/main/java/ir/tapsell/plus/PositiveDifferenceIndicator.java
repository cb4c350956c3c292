/*
 * For each bar, gives the rise in the high price over the previous bar when that rise is positive
 * and larger than the fall in the low, else zero. SlidingWindowCache calls createValue for an
 * index to fill its cache.
 */
package ir.tapsell.plus;


public class PositiveDifferenceIndicator extends SlidingWindowCache<Num> {

    public PositiveDifferenceIndicator(BarSeries series) {
        super(series);
    }

    public PositiveDifferenceIndicator(BarSeries series, int barCount) {
        super(series);
    }

    @Override
    public final Num createValue(int index) {
        BarSeries series = this.series;
        // The first bar has no predecessor, so its value is zero.
        if (index == 0) {
            return series.numOf(0);
        }
        Bar prevBar = series.getBar(index - 1);
        Bar currBar = series.getBar(index);
        Num rawDiff = currBar.getHighPrice().minus(prevBar.getHighPrice());
        // Example: previous high 10 and low 8, current high 12 and low 7.5 give a rise of 2
        // against a fall of 0.5, so the result is 2; a current high of 10.5 with low 7 gives 0.5
        // against 1, so the result is 0.
        boolean isUptrend = rawDiff.isGreaterThan(prevBar.getLowPrice().minus(currBar.getLowPrice()));
        boolean isPositive = rawDiff.isGreaterThan(series.numOf(0));
        if (isUptrend && isPositive) {
            return rawDiff;
        }
        return series.numOf(0);
    }
}
