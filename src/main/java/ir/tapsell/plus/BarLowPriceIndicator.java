package ir.tapsell.plus;

/** The low price of each bar. */
public class BarLowPriceIndicator extends SlidingWindowCache<Num> {
    public BarLowPriceIndicator(BarSeries series) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        return series.getBar(index).getLowPrice();
    }
}
