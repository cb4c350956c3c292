package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class DeviationBandIndicator extends SlidingWindowCache<Num> {

    public final IndicatorSeries deviation;
    public final ValueIndicator source;
    public final Num multiplier;

    /**
     * Uses a multiplier of 2, converted through the source's series.
     */
    public DeviationBandIndicator(ValueIndicator source, IndicatorSeries<Num> deviation) {
        this(source, deviation, source.barSeries.toNumber(Integer.valueOf(2)));
    }

    public DeviationBandIndicator(ValueIndicator source, IndicatorSeries<Num> deviation, Num multiplier) {
        super(deviation);
        this.source = source;
        this.deviation = deviation;
        this.multiplier = multiplier;
    }

    @Override
    public final Num createValue(int index) {
        // Reads source and deviation at the same index, so both must cover it.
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
