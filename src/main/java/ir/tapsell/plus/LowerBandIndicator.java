package ir.tapsell.plus;

/**
 * Supertrend lower band: the bar's midpoint minus multiplier times the average true range, kept at
 * the band before unless it comes higher or the close before broke below that band.
 */
public class LowerBandIndicator extends RecursiveCachedIndicator<Num> {
    public final MidpointIndicator midpoint;
    public final PeForwardDetail averageTrueRange;
    public final Num multiplier;

    public LowerBandIndicator(BarSeries series, int barCount, double multiplier) {
        super(series);
        this.midpoint = new MidpointIndicator(series);
        this.averageTrueRange = new PeForwardDetail(series, barCount);
        this.multiplier = numOf(multiplier);
    }

    @Override
    public Num createValue(int index) {
        Num basic = midpoint.getValue(index).minus(multiplier.multipliedBy(averageTrueRange.getValue(index)));
        if (index <= series.getBeginIndex()) {
            return basic;
        }
        Num previous = getValue(index - 1);
        if (basic.isGreaterThan(previous) || series.getBar(index - 1).getClosePrice().isLessThan(previous)) {
            return basic;
        }
        return previous;
    }
}
