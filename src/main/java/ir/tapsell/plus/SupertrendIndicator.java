package ir.tapsell.plus;

/**
 * Supertrend: follows the lower band while the trend is up and the upper band while it is down.
 * The trend turns down when a close falls below the lower band and up when a close rises above the
 * upper band; it starts down.
 */
public class SupertrendIndicator extends SlidingWindowCache<Num> {
    public final LowerBandIndicator lowerBand;
    public final UpperBandIndicator upperBand;
    public final Trend trend;

    public SupertrendIndicator(BarSeries series, LowerBandIndicator lowerBand, UpperBandIndicator upperBand) {
        super(series);
        this.lowerBand = lowerBand;
        this.upperBand = upperBand;
        this.trend = new Trend();
    }

    public final boolean isUptrend(int index) {
        return trend.getValue(index);
    }

    @Override
    public Num createValue(int index) {
        return isUptrend(index) ? lowerBand.getValue(index) : upperBand.getValue(index);
    }

    /** Whether the trend is up at each bar. */
    public final class Trend extends RecursiveCachedIndicator<Boolean> {
        Trend() {
            super(SupertrendIndicator.this.series);
        }

        @Override
        public Boolean createValue(int index) {
            if (index <= series.getBeginIndex()) {
                return false;
            }
            Num close = series.getBar(index).getClosePrice();
            if (getValue(index - 1)) {
                return !close.isLessThan(lowerBand.getValue(index));
            }
            return close.isGreaterThan(upperBand.getValue(index));
        }
    }
}
