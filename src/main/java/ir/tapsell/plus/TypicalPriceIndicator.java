package ir.tapsell.plus;


public class TypicalPriceIndicator extends SlidingWindowCache<Num> {
    public TypicalPriceIndicator(BarSeries barSeries) {
        super(barSeries);
    }

    @Override
    public final Num createValue(int i) {
        BarSeries barSeries = this.series;
        Bar bar = barSeries.O(i);
        Num highPrice = bar.X2();
        Num lowPrice = bar.K1();
        // Sum of three bar values divided by barSeries.a(3). For example, 12, 9 and 10 give 31
        // divided by that value.
        return highPrice.plus(lowPrice).plus(bar.F()).dividedBy(barSeries.a(3));
    }

    public TypicalPriceIndicator(BarSeries barSeries, int i) {
        super(barSeries);
    }
}
