package ir.tapsell.plus;

/**
 * Exponential smoothing with a given factor, starting from the first value:
 * s(0) = value(0), s(i) = s(i - 1) + (value(i) - s(i - 1)) * multiplier.
 */
public abstract class SmoothingIndicatorBase extends RecursiveCachedIndicator<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;
    public final Num multiplier;

    public SmoothingIndicatorBase(IndicatorSeries<Num> indicator, int barCount, double multiplier) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
        this.multiplier = numOf(multiplier);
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
