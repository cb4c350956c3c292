package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class NumSeries extends SlidingWindowCache<Num> {
    public NumSeries(BarSeriesContract series) {
        super(series);
    }

    /**
     * Each cached value is the amount of the bar at that index.
     */
    @Override
    public final Num createValue(int index) {
        return series.getBar(index).getAmount();
    }
}
