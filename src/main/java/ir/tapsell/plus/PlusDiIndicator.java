package ir.tapsell.plus;

/** Plus directional indicator: smoothed upward movement over the average true range, in percent. */
public class PlusDiIndicator extends SlidingWindowCache<Num> {
    public final SmoothedIndicator averageMovement;
    public final PeForwardDetail averageTrueRange;

    public PlusDiIndicator(BarSeries series, int barCount) {
        super(series);
        this.averageMovement = new SmoothedIndicator(new PositiveDifferenceIndicator(series), barCount);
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
