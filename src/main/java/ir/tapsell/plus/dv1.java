package ir.tapsell.plus;

/** The low price of each bar. */
public class dv1 extends SlidingWindowCache<Num> {
    public dv1(BarSeries series) {
        super(series);
    }

    @Override
    public Num createValue(int index) {
        return series.getBar(index).getLowPrice();
    }
}
