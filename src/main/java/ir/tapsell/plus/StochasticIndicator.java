package ir.tapsell.plus;

/**
 * Stochastic oscillator %K over barCount bars: where the close sits between the lowest low and
 * the highest high, in percent (0 where high and low are equal).
 */
public class StochasticIndicator extends SlidingWindowCache<Num> {
    public final int barCount;

    public StochasticIndicator(BarSeries series, int barCount) {
        super(series);
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        Num highest = series.getBar(index).getHighPrice();
        Num lowest = series.getBar(index).getLowPrice();
        for (int i = Math.max(series.getBeginIndex(), index - barCount + 1); i < index; i++) {
            highest = highest.max(series.getBar(i).getHighPrice());
            lowest = lowest.min(series.getBar(i).getLowPrice());
        }
        Num range = highest.minus(lowest);
        if (range.isZero()) {
            return numOf(0);
        }
        return series.getBar(index).getClosePrice().minus(lowest).dividedBy(range).multipliedBy(numOf(100));
    }
}
