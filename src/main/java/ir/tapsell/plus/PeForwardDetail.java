package ir.tapsell.plus;

/** Average true range: Wilder's smoothing (factor 1 / barCount) of the true range of each bar. */
public class PeForwardDetail extends SlidingWindowCache<Num> {
    public final SmoothedIndicator average;

    public PeForwardDetail(BarSeries series, int barCount) {
        super(series);
        this.average = new SmoothedIndicator(new RangeSumIndicator(series), barCount);
    }

    @Override
    public Num createValue(int index) {
        return average.getValue(index);
    }
}
