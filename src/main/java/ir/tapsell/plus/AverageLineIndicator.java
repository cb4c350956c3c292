package ir.tapsell.plus;

/** The middle line of a band: the values of the given average, index by index. */
public class AverageLineIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> average;

    public AverageLineIndicator(IndicatorSeries<Num> average) {
        super(average);
        this.average = average;
    }

    @Override
    public Num createValue(int index) {
        return average.getValue(index);
    }
}
