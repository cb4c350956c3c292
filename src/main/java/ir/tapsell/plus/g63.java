package ir.tapsell.plus;

/** The high price of each bar. */
public class g63 extends SlidingWindowCache<Num> {
    public g63(BarSeries series) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        return series.getBar(index).getHighPrice();
    }
}
