package ir.tapsell.plus;

/** Weighted close: (high + low + 2 * close) / 4 of each bar. */
public class WeightedClosePriceIndicator extends SlidingWindowCache<Num> {
    public WeightedClosePriceIndicator(BarSeries series, int unused) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        Bar bar = series.getBar(index);
        return bar.getHighPrice().plus(bar.getLowPrice()).plus(bar.getClosePrice().multipliedBy(numOf(2))).dividedBy(numOf(4));
    }
}
