package ir.tapsell.plus;

/**
 * Rule met when its bounds (a SeriesPair: the lower value crossing down through the upper) yield
 * true at the index; the first two constructors turn a constant into an indicator.
 */
public class NumRule extends BaseRule {
    public final SeriesPair bounds;

    public NumRule(IndicatorSeries<Num> lowerBound, Number lowerLimit) {
        // numOf gives the constant the same Num type as the series.
        this(lowerBound, lowerBound.numOf(lowerLimit));
    }

    public NumRule(IndicatorSeries<Num> lowerBound, Num upperLimit) {
        this(lowerBound, new ConstantValueNode(lowerBound.getBarSeries(), upperLimit));
    }

    public NumRule(IndicatorSeries<Num> lowerValue, IndicatorSeries<Num> upperBound) {
        bounds = new SeriesPair(lowerValue, upperBound);
    }

    @Override
    public final boolean isSatisfied(int i, TradingRecord tradingRecord) {
        boolean value = bounds.getValue(i).booleanValue();
        // Traces every result before returning it.
        traceIsSatisfied(i, value);
        return value;
    }

    public final IndicatorSeries<Num> getLowerBound() {
        return bounds.seriesA;
    }

    public final IndicatorSeries<Num> getUpperBound() {
        return bounds.seriesB;
    }
}
