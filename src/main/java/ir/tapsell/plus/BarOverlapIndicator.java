/*
 * Marks a bar true only when the previous bar is bullish, the current one bearish, and the current
 * bar's low and high each pass two checks against the previous bar's low and high; every other
 * case, index 0 included, gives false.
 */
package ir.tapsell.plus;


public class BarOverlapIndicator extends SlidingWindowCache<Boolean> {
    public BarOverlapIndicator(BarSeries series) {
        super(series);
    }

    /**
     * The int argument is ignored; this behaves exactly like the single-argument constructor.
     */
    public BarOverlapIndicator(BarSeries series, int ignored) {
        super(series);
    }

    @Override
    public final Boolean createValue(int index) {
        if (index < 1) {
            return false;
        }
        Bar previousBar = this.series.getBar(index - 1);
        Bar currentBar = this.series.getBar(index);
        if (previousBar.isBullish() && currentBar.isBearish()) {
            Num previousBarLowPrice = previousBar.getLowPrice();
            Num previousBarHighPrice = previousBar.getHighPrice();
            Num currentBarLowPrice = currentBar.getLowPrice();
            Num currentBarHighPrice = currentBar.getHighPrice();
            // All four comparisons must hold; && stops at the first one that fails.
            return currentBarLowPrice.M2(previousBarLowPrice) && currentBarLowPrice.m3(previousBarHighPrice) && currentBarHighPrice.M2(previousBarLowPrice) && currentBarHighPrice.m3(previousBarHighPrice);
        }
        return false;
    }
}
