package ir.tapsell.plus;


public class MacdIndicator extends SlidingWindowCache<Num> {

    public final EmaIndicator shortEma;
    public final EmaIndicator longEma;

    /**
     * Constructor
     *
     * @param series               the series
     * @param shortBarCount the time frame for the short term EMA (usually 12)
     * @param longBarCount  the time frame for the long term EMA (usually 26)
     */
    public MacdIndicator(IndicatorSeries<Num> series, int shortBarCount, int longBarCount) {
        super(series);
        // Equal counts are accepted; only a short count strictly larger than the long count is
        // rejected.
        if (shortBarCount > longBarCount) {
            throw new IllegalArgumentException("Long term period count must be greater than short term period count");
        }
        this.shortEma = new EmaIndicator(series, shortBarCount);
        this.longEma = new EmaIndicator(series, longBarCount);
    }

    public MacdIndicator(IndicatorSeries<Num> series) {
        // Defaults to the conventional 12 and 26 bar counts.
        this(series, 12, 26);
    }

    @Override
    public final Num createValue(int index) {
        Num shortEmaValue = shortEma.getValue(index);
        Num longEmaValue = longEma.getValue(index);

        // Both EMAs are read at the same index and combined with the constant 100 from
        // series.numOf.
        return shortEmaValue.i1(longEmaValue).g3(longEmaValue).o2(series.numOf(100));
    }

}
