package ir.tapsell.plus;

/** The high price of each bar. */
public class HighPriceIndicator extends SlidingWindowCache<Num> {
    public HighPriceIndicator(BarSeries series) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        return series.getBar(index).getHighPrice();
    }
}
