package ir.tapsell.plus;

/**
 * Supertrend upper band: the bar's midpoint plus multiplier times the average true range, kept at
 * the band before unless it comes lower or the close before broke above that band.
 */
public class UpperBandIndicator extends RecursiveCachedIndicator<Num> {
    public final MidpointIndicator midpoint;
    public final PeForwardDetail averageTrueRange;
    public final Num multiplier;

    public UpperBandIndicator(BarSeries series, int barCount, double multiplier) {
        super(series);
        this.midpoint = new MidpointIndicator(series);
        this.averageTrueRange = new PeForwardDetail(series, barCount);
        this.multiplier = numOf(multiplier);
    }

    @Override
    public Num createValue(int index) {
        Num basic = midpoint.getValue(index).plus(multiplier.multipliedBy(averageTrueRange.getValue(index)));
        if (index <= series.getBeginIndex()) {
            return basic;
        }
        Num previous = getValue(index - 1);
        if (basic.isLessThan(previous) || series.getBar(index - 1).getClosePrice().isGreaterThan(previous)) {
            return basic;
        }
        return previous;
    }
}
