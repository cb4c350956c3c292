package ir.tapsell.plus;

/** Minus directional indicator: smoothed downward movement over the average true range, in percent. */
public class MinusDiIndicator extends SlidingWindowCache<Num> {
    public final SmoothedIndicator averageMovement;
    public final PeForwardDetail averageTrueRange;

    public MinusDiIndicator(BarSeries series, int barCount) {
        super(series);
        this.averageMovement = new SmoothedIndicator(new DifferenceNumIndicator(series), barCount);
        this.averageTrueRange = new PeForwardDetail(series, barCount);
    }

    @Override
    public Num createValue(int index) {
        Num range = averageTrueRange.getValue(index);
        if (range.isZero()) {
            return numOf(0);
        }
        return averageMovement.getValue(index).dividedBy(range).multipliedBy(numOf(100));
    }
}
