package ir.tapsell.plus;

/**
 * True strength index: 100 * the double-smoothed change of the price over the double-smoothed
 * absolute change (exponential averages over longCount, then shortCount; 0 where there is no change).
 */
public class TsiIndicator extends SlidingWindowCache<Num> {
    public final EmaIndicator smoothedChange;
    public final EmaIndicator smoothedAbsoluteChange;

    public TsiIndicator(IndicatorSeries<Num> price, int longCount, int shortCount) {
        super(price);
        Change change = new Change(price, false);
        Change absoluteChange = new Change(price, true);
        this.smoothedChange = new EmaIndicator(new EmaIndicator(change, longCount), shortCount);
        this.smoothedAbsoluteChange = new EmaIndicator(new EmaIndicator(absoluteChange, longCount), shortCount);
    }

    @Override
    public Num createValue(int index) {
        Num absolute = smoothedAbsoluteChange.getValue(index);
        if (absolute.isZero()) {
            return numOf(0);
        }
        return smoothedChange.getValue(index).dividedBy(absolute).multipliedBy(numOf(100));
    }

    /** The change of the price since the bar before (0 at the first bar), or its absolute value. */
    public static final class Change extends SlidingWindowCache<Num> {
        public final IndicatorSeries<Num> price;
        public final boolean absolute;

        public Change(IndicatorSeries<Num> price, boolean absolute) {
            super(price);
            this.price = price;
            this.absolute = absolute;
        }

        @Override
        public Num createValue(int index) {
            if (index == 0) {
                return numOf(0);
            }
            Num change = price.getValue(index).minus(price.getValue(index - 1));
            return absolute ? change.abs() : change;
        }
    }
}
