package ir.tapsell.plus;

/** Standard deviation (population) of the last barCount values. */
public class WindowSpreadIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;
    public final AverageIndicator average;

    public WindowSpreadIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
        this.average = new AverageIndicator(indicator, barCount);
    }

    @Override
    public Num createValue(int index) {
        int start = Math.max(0, index - barCount + 1);
        Num mean = average.getValue(index);
        Num sum = numOf(0);
        for (int i = start; i <= index; i++) {
            Num deviation = indicator.getValue(i).minus(mean);
            sum = sum.plus(deviation.multipliedBy(deviation));
        }
        return sum.dividedBy(numOf(index - start + 1)).sqrt();
    }
}
