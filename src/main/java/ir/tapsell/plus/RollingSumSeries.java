/*
 * Derived series that averages the source values over a trailing window of up to barCount bars,
 * using the numeric factory inherited from BaseSeries.
 */
package ir.tapsell.plus;

public class RollingSumSeries extends BaseSeries<Numeric> {

    public final SeriesValues values;
    public final int barCount;

    private static final long serialVersionUID = 653601631245729997L;

    public RollingSumSeries(SeriesValues<Numeric> values, int barCount) {
        super(values);
        this.values = values;
        this.barCount = barCount;
    }

    /** Sums the last {@code barCount} values up to {@code i} and divides by their count. */
    @Override
    public final Numeric valueAt(int i) {
        Integer zero = 0;
        NumericFactory factory = this.factory;
        Numeric sum = factory.getValueFor(zero);
        int barCount = this.barCount;
        for (int index = IndexMath.startIndex(i, barCount, 1, 0); index <= i; index++) {
            sum = sum.plus((Numeric) values.getValue(index));
        }
        // Near the start the divisor shrinks: with barCount 5 and i 2 it is min(5, 3) = 3, so the
        // first values divide by fewer than barCount.
        return sum.dividedBy(factory.getValueFor(Math.min(barCount, i + 1)));
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + " barCount: " + barCount;
    }
}
