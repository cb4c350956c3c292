/*
 * Gives each bar the mean of its high, low and close prices, using the series' own number type.
 * For example, high 12, low 8 and close 10 give 30 / 3 = 10. The second constructor ignores its
 * int argument.
 */
package ir.tapsell.plus;


public class TypicalPriceIndicator extends SlidingWindowCache<Num> {
    public TypicalPriceIndicator(BarSeries barSeries) {
        super(barSeries);
    }

    @Override
    public final Num createValue(int i) {
        BarSeries barSeries = this.series;
        Bar bar = barSeries.getBar(i);
        Num highPrice = bar.getHighPrice();
        Num lowPrice = bar.getLowPrice();
        return highPrice.plus(lowPrice).plus(bar.getClosePrice()).dividedBy(barSeries.numOf(3));
    }

    public TypicalPriceIndicator(BarSeries barSeries, int i) {
        super(barSeries);
    }
}
