package ir.tapsell.plus;

/** Simple moving average: the mean of the last barCount values (fewer at the start of the series). */
public class AverageIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;

    public AverageIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        Num sum = numOf(0);
        int start = Math.max(0, index - barCount + 1);
        for (int i = start; i <= index; i++) {
            sum = sum.plus(indicator.getValue(i));
        }
        return sum.dividedBy(numOf(index - start + 1));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " barCount: " + barCount;
    }
}
