/*
 * Gives each index a band value made from a source series, a deviation series and a multiplier,
 * and hands these values to SlidingWindowCache through createValue.
 */
package ir.tapsell.plus;


public class DeviationBandIndicator extends SlidingWindowCache<Num> {

    public final IndicatorSeries deviation;
    public final IndicatorSeries<Num> source;
    public final Num multiplier;

    public DeviationBandIndicator(IndicatorSeries<Num> source, IndicatorSeries<Num> deviation) {
        // With no multiplier given, the value 2 is created through source.numOf.
        this(source, deviation, source.numOf(2));
    }

    public DeviationBandIndicator(IndicatorSeries<Num> source, IndicatorSeries<Num> deviation, Num multiplier) {
        // The superclass is keyed on the deviation series, not on the source series.
        super(deviation);
        this.source = source;
        this.deviation = deviation;
        this.multiplier = multiplier;
    }

    @Override
    public final Num createValue(int index) {
        // Applies o2 to the deviation at index with the multiplier, then combines the source value
        // at the same index with that result through i1.
        return source.getValue(index).i1(((Num) deviation.getValue(index)).o2(multiplier));
    }

    public final Num getMultiplier() {
        return multiplier;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "k: " + multiplier + "deviation: " + deviation + "series: " + source;
    }
}
