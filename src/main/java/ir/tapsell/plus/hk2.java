package ir.tapsell.plus;

/** The open price of each bar. */
public class hk2 extends SlidingWindowCache<Num> {
    public hk2(BarSeries series) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        return series.getBar(index).getOpenPrice();
    }
}
