package ir.tapsell.plus;

/**
 * Relative strength index over barCount bars: 100 - 100 / (1 + averageGain / averageLoss), the
 * averages being Wilder's smoothing (factor 1 / barCount) of the gains and losses from bar to bar.
 * With no loss it is 100; with neither gain nor loss it is 0.
 */
public class RelativeStrengthIndex extends SlidingWindowCache<Num> {
    public final SmoothedIndicator averageGain;
    public final SmoothedIndicator averageLoss;

    public RelativeStrengthIndex(IndicatorSeries<Num> indicator, int barCount) {
        super(indicator);
        this.averageGain = new SmoothedIndicator(new Change(indicator, true), barCount);
        this.averageLoss = new SmoothedIndicator(new Change(indicator, false), barCount);
    }

    @Override
    public Num createValue(int index) {
        Num gain = averageGain.getValue(index);
        Num loss = averageLoss.getValue(index);
        if (loss.isZero()) {
            return gain.isZero() ? numOf(0) : numOf(100);
        }
        Num hundred = numOf(100);
        Num relativeStrength = gain.dividedBy(loss);
        return hundred.minus(hundred.dividedBy(numOf(1).plus(relativeStrength)));
    }

    /** The rise (gains) or the fall (losses) of the value since the bar before; 0 otherwise and at the first bar. */
    public static final class Change extends SlidingWindowCache<Num> {
        public final IndicatorSeries<Num> indicator;
        public final boolean gains;

        public Change(IndicatorSeries<Num> indicator, boolean gains) {
            super(indicator);
            this.indicator = indicator;
            this.gains = gains;
        }

        @Override
        public Num createValue(int index) {
            if (index == 0) {
                return numOf(0);
            }
            Num change = indicator.getValue(index).minus(indicator.getValue(index - 1));
            if (gains) {
                return change.isPositive() ? change : numOf(0);
            }
            return change.isNegative() ? change.negate() : numOf(0);
        }
    }
}
