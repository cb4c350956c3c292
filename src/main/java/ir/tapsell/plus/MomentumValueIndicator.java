package ir.tapsell.plus;

/**
 * Momentum: the value minus the value barCount bars earlier (the first value at the start).
 * The calculator for the momentum line; MomentumIndicator is the definition of the indicator.
 */
public class MomentumValueIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;

    public MomentumValueIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        return indicator.getValue(index).minus(indicator.getValue(Math.max(0, index - barCount)));
    }
}
