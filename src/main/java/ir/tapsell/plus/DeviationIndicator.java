/*
 * Per-index indicator that combines a value series with a deviation series scaled by a multiplier;
 * the default multiplier is the value series' number for 2. The base class receives the deviation
 * series, and createValue computes each index from both series.
 */
package ir.tapsell.plus;


public class DeviationIndicator extends SlidingWindowCache<Num> {

    public final IndicatorSeries<Num> value;
    public final IndicatorSeries<Num> deviation;
    public final Num multiplier;

    public DeviationIndicator(IndicatorSeries<Num> value, IndicatorSeries<Num> deviation) {
        this(value, deviation, value.numOf(2));
    }

    public DeviationIndicator(IndicatorSeries<Num> value, IndicatorSeries<Num> deviation, Num multiplier) {
        super(deviation);
        this.value = value;
        this.deviation = deviation;
        this.multiplier = multiplier;
    }

    @Override
    public final Num createValue(int index) {
        Num value = this.value.getValue(index);
        // o2 combines the deviation at this index with the multiplier, then h1 combines the series
        // value with that result.
        Num multipliedDeviation = ((Num) deviation.getValue(index)).o2(this.multiplier);
        return value.h1(multipliedDeviation);
    }

    public final Num getMultiplier() {
        return multiplier;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "k: " + multiplier + "deviation: " + deviation + "series" + value;
    }

}
