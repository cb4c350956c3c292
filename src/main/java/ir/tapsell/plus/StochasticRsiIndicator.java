package ir.tapsell.plus;

/** Stochastic of an indicator over barCount values: (value - lowest) / (highest - lowest), 0 to 1 (0 where equal). */
public class StochasticRsiIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;

    public StochasticRsiIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        Num value = indicator.getValue(index);
        Num highest = value;
        Num lowest = value;
        for (int i = Math.max(0, index - barCount + 1); i < index; i++) {
            highest = highest.max(indicator.getValue(i));
            lowest = lowest.min(indicator.getValue(i));
        }
        Num range = highest.minus(lowest);
        if (range.isZero()) {
            return numOf(0);
        }
        return value.minus(lowest).dividedBy(range);
    }
}
