package ir.tapsell.plus;

/**
 * Stochastic momentum index: 100 * the double-smoothed distance of the close from the middle of
 * the barCount-bar high-low range over half the double-smoothed range (exponential averages over
 * smoothCount; 0 where the range is 0).
 */
public class SmiIndicator extends SlidingWindowCache<Num> {
    public final EmaIndicator smoothedDistance;
    public final EmaIndicator smoothedRange;

    public SmiIndicator(BarSeries series, int barCount, int smoothCount) {
        super(series);
        Part distance = new Part(series, barCount, true);
        Part range = new Part(series, barCount, false);
        this.smoothedDistance = new EmaIndicator(new EmaIndicator(distance, smoothCount), smoothCount);
        this.smoothedRange = new EmaIndicator(new EmaIndicator(range, smoothCount), smoothCount);
    }

    @Override
    public Num createValue(int index) {
        Num range = smoothedRange.getValue(index);
        if (range.isZero()) {
            return numOf(0);
        }
        return smoothedDistance.getValue(index).dividedBy(range.dividedBy(numOf(2))).multipliedBy(numOf(100));
    }

    /** close - (highest high + lowest low) / 2, or highest high - lowest low, over barCount bars. */
    public static final class Part extends SlidingWindowCache<Num> {
        public final TenkanIndicator middle;
        public final int barCount;
        public final boolean distance;

        public Part(BarSeries series, int barCount, boolean distance) {
            super(series);
            this.middle = new TenkanIndicator(series, barCount, 0);
            this.barCount = barCount;
            this.distance = distance;
        }

        @Override
        public Num createValue(int index) {
            if (distance) {
                return series.getBar(index).getClosePrice().minus(middle.getValue(index));
            }
            Num highest = series.getBar(index).getHighPrice();
            Num lowest = series.getBar(index).getLowPrice();
            for (int i = Math.max(series.getBeginIndex(), index - barCount + 1); i < index; i++) {
                highest = highest.max(series.getBar(i).getHighPrice());
                lowest = lowest.min(series.getBar(i).getLowPrice());
            }
            return highest.minus(lowest);
        }
    }
}
