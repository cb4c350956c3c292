package ir.tapsell.plus;


/**
 * Position of a value between a lower and an upper band, as a fraction of the
 * distance between the two bands.
 */
public class RangeRatioIndicator extends SlidingWindowCache<Num> {


    public final IndicatorSeries series;
    public final DeviationIndicator upperTracker;
    public final DeviationBandIndicator lowerTracker;

    /**
     * Constructor.
     * @param series     the indicator
     * @param barCount   the time frame
     * @param multiplier the band multiplier
     */
    public RangeRatioIndicator(IndicatorSeries<Num> series, int barCount, double multiplier) {
        super(series);
        this.series = series;

        AverageIndicator averageIndicator = new AverageIndicator(series, barCount);
        AverageLineIndicator averageIndicatorToIndicator = new AverageLineIndicator(averageIndicator);
        WindowSpreadIndicator sliceIndicator = new WindowSpreadIndicator(series, barCount);

        upperTracker = new DeviationIndicator(averageIndicatorToIndicator, sliceIndicator, numOf(multiplier));
        lowerTracker = new DeviationBandIndicator(averageIndicatorToIndicator, sliceIndicator, numOf(multiplier));
    }

    @Override
    public final Num createValue(int index) {
        Num closePrice = (Num) series.getValue(index);
        Num upper = upperTracker.getValue(index);
        Num lower = lowerTracker.getValue(index);
        if (upper.D1(lower)) {
            return numOf(0);
        }
        return closePrice.i1(lower).g3(upper.i1(lower));
    }
}
