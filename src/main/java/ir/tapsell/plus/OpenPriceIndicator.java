package ir.tapsell.plus;

/** The open price of each bar. */
public class OpenPriceIndicator extends SlidingWindowCache<Num> {
    public OpenPriceIndicator(BarSeries series) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        return series.getBar(index).getOpenPrice();
    }
}
