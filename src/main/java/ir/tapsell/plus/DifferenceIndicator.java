package ir.tapsell.plus;

/** first minus second, bar by bar. */
public class DifferenceIndicator extends SlidingWindowCache<Num> {
    public final IndicatorSeries<Num> first;
    public final IndicatorSeries<Num> second;

    public DifferenceIndicator(IndicatorSeries<Num> first, IndicatorSeries<Num> second) {
        super(first);
        this.first = first;
        this.second = second;
    }

    @Override
    public Num createValue(int index) {
        return first.getValue(index).minus(second.getValue(index));
    }
}
