package ir.tapsell.plus;

/** Population standard deviation of the last barCount values (fewer at the start of the series). */
public class StandardDeviationIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;
    private final AverageIndicator mean;

    public StandardDeviationIndicator(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
        this.mean = new AverageIndicator(indicator, barCount);
    }

    @Override
    public Num createValue(int index) {
        int start = Math.max(0, index - barCount + 1);
        Num average = mean.getValue(index);
        Num sum = numOf(0);
        for (int i = start; i <= index; i++) {
            Num diff = indicator.getValue(i).minus(average);
            sum = sum.plus(diff.multipliedBy(diff));
        }
        return sum.dividedBy(numOf(index - start + 1)).sqrt();
    }
}
