package ir.tapsell.plus;


public class HullMovingAverage extends SlidingWindowCache<Num> {

    public final WeightedMovingAverage wmaLong;
    public final WeightedMovingAverage wmaHalf;
    public final int barCount;

    /**
     * Constructs the indicator with a bar count of {@code barCount}.
     *
     * @param barCount the moving average bar count
     */
    public HullMovingAverage(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.barCount = barCount;
        // wmaHalf uses half the barCount and wmaLong the full barCount, both over the input
        // series.
        wmaHalf = new WeightedMovingAverage(indicator, barCount / 2);
        wmaLong = new WeightedMovingAverage(indicator, barCount);
    }

    // 2 * wmaHalf - wmaLong
    @Override
    public final Num createValue(int index) {
        Num halfValue = wmaHalf.getValue(index);
        Integer two = 2;
        return halfValue.o2(series.numOf(two))
                .i1(wmaLong.getValue(index));
    }

    @Override
    public final String toString() {
        // For barCount 9 this gives "HullMovingAverage barCount: 9"; a subclass shows its own name
        // instead.
        return getClass().getSimpleName() + " barCount: " + barCount;
    }
}
