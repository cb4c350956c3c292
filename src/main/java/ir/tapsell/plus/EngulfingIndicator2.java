/*
 * Cached boolean indicator. It is true at a bar when the previous bar is bearish, the current bar
 * is bullish, and both the current open and close lie strictly between the previous close and the
 * previous open.
 */
package ir.tapsell.plus;


public class EngulfingIndicator2 extends SlidingWindowCache<Boolean> {
    public EngulfingIndicator2(BarSeries barSeriesContract) {
        super(barSeriesContract);
    }

    @Override // ir.tapsell.plus.SlidingWindowCache
    public final Boolean createValue(int i) {
        // Index 0 has no previous bar, so it is always false.
        if (i < 1) {
            return Boolean.FALSE;
        }
        BarSeries barSeriesContract = this.series;
        Bar bar = barSeriesContract.getBar(i - 1);
        Bar bar2 = barSeriesContract.getBar(i);
        if (bar.isBearish() && bar2.isBullish()) {
            Num closePrice = bar.getClosePrice();
            Num openPrice = bar.getOpenPrice();
            Num closePrice2 = bar2.getClosePrice();
            Num openPrice2 = bar2.getOpenPrice();
            // Example: previous open 10 and close 6 with current open 7 and close 9 gives true; a
            // current close of 10 gives false because the bounds are strict.
            return Boolean.valueOf(closePrice2.isGreaterThan(closePrice) && closePrice2.isLessThan(openPrice) && openPrice2.isGreaterThan(closePrice) && openPrice2.isLessThan(openPrice));
        }
        return Boolean.FALSE;
    }

    /**
     * The int argument is ignored.
     */
    public EngulfingIndicator2(BarSeries barSeriesContract, int i) {
        super(barSeriesContract);
    }
}
