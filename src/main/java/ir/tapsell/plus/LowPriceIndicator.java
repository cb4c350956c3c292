package ir.tapsell.plus;

/** The lower shadow of each bar: from its low price up to the lower end of its body. */
public class LowPriceIndicator extends SlidingWindowCache<Num> {
    public LowPriceIndicator(BarSeries series, int unused) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        Bar bar = series.getBar(index);
        return bar.getOpenPrice().min(bar.getClosePrice()).minus(bar.getLowPrice());
    }
}
