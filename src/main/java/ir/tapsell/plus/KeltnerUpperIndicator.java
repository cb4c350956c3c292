package ir.tapsell.plus;

/** Upper line of the Keltner channel: the middle line plus ratio times the average true range. */
public class KeltnerUpperIndicator extends SlidingWindowCache<Num> {
    public final KeltnerMiddleIndicator middle;
    public final Num ratio;
    public final PeForwardDetail averageTrueRange;

    public KeltnerUpperIndicator(KeltnerMiddleIndicator middle, double ratio, int barCountAtr) {
        super(middle);
        this.middle = middle;
        this.ratio = numOf(ratio);
        this.averageTrueRange = new PeForwardDetail(middle.getBarSeries(), barCountAtr);
    }

    @Override
    public Num createValue(int index) {
        return middle.getValue(index).plus(ratio.multipliedBy(averageTrueRange.getValue(index)));
    }
}
