package ir.tapsell.plus;

/** Weighted moving average: the last barCount values weighted 1, 2, ... n (newest heaviest). */
public class WeightedMovingAverage extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> indicator;
    public final int barCount;

    public WeightedMovingAverage(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.indicator = indicator;
        this.barCount = barCount;
    }

    @Override
    public Num createValue(int index) {
        int count = Math.min(barCount, index + 1);
        Num sum = numOf(0);
        for (int weight = count; weight >= 1; weight--) {
            sum = sum.plus(numOf(weight).multipliedBy(indicator.getValue(index - count + weight)));
        }
        return sum.dividedBy(numOf(count * (count + 1) / 2));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " barCount: " + barCount;
    }
}
