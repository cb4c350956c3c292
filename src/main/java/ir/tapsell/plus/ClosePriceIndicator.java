package ir.tapsell.plus;

/** The close price of each bar. */
public class ClosePriceIndicator extends SlidingWindowCache<Num> {
    public ClosePriceIndicator(BarSeries series) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        return series.getBar(index).getClosePrice();
    }
}
