package ir.tapsell.plus;

/** The value of an indicator barCount bars earlier (the first bar's value before the series start). */
public class ShiftedIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;

    public ShiftedIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        return indicator.getValue(Math.max(0, index - barCount));
    }
}
