package ir.tapsell.plus;

/**
 * Exponential moving average with factor 2 / (barCount + 1), starting from the first value:
 * ema(0) = value(0), ema(i) = ema(i - 1) + (value(i) - ema(i - 1)) * factor.
 */
public class EmaIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;
    public final Num multiplier;

    public EmaIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
        this.multiplier = numOf(2.0 / (barCount + 1));
    }

    @Override
    public Num createValue(int index) {
        if (index <= series.getBeginIndex()) {
            return indicator.getValue(index);
        }
        Num previous = getValue(index - 1);
        return indicator.getValue(index).minus(previous).multipliedBy(multiplier).plus(previous);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " barCount: " + barCount;
    }
}
