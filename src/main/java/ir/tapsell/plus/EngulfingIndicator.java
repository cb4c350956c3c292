/*
 * Indicator over a bar series that marks index n true when bar n-1 is bearish, bar n is bullish,
 * and bar n opens below and closes above both the previous open and the previous close.
 */
package ir.tapsell.plus;


public class EngulfingIndicator extends SlidingWindowCache<Boolean>
{
    public EngulfingIndicator(final BarSeries series) {
        super(series);
    }

    /**
     * Index 0 has no previous bar, so it is false. Example: previous open 10 and close 8 with
     * current open 7 and close 11 gives true; a current open of 9 gives false, because 9 is not
     * below 8.
     */
    @Override
    public final Boolean createValue(final int n) {
        boolean equals = true;
        if (n < 1) {
            return Boolean.FALSE;
        }
        final BarSeries b = this.series;
        final Bar o = b.getBar(n - 1);
        final Bar o2 = b.getBar(n);
        if (o.isBearish() && o2.isBullish()) {
            final Num previousOpen = o.getOpenPrice();
            final Num previousClose = o.getClosePrice();
            final Num currentOpen = o2.getOpenPrice();
            final Num currentClose = o2.getClosePrice();
            if (!currentOpen.isLessThan(previousOpen) || !currentOpen.isLessThan(previousClose) || !currentClose.isGreaterThan(previousOpen) || !currentClose.isGreaterThan(previousClose)) {
                equals = false;
            }
            return equals;
        }
        return Boolean.FALSE;
    }

    public EngulfingIndicator(final BarSeries series, final int n) {
        super(series);
    }
}
