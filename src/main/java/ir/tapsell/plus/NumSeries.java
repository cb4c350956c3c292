/*
 * Caches per-bar values of a BarSeries, computing each value as the bar's amount at the given
 * index.
 */
package ir.tapsell.plus;


public class NumSeries extends SlidingWindowCache<Num> {
    public NumSeries(BarSeries series) {
        super(series);
    }

    @Override
    public final Num createValue(int index) {
        return series.getBar(index).getAmount();
    }
}
