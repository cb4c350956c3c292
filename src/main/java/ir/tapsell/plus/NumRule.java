package ir.tapsell.plus;

import org.ta4j.core.num.Num;

/**
 * Rule met when its RangeBounds yields true at the index; the first two constructors turn a
 * constant into an indicator.
 */
public class NumRule extends BaseRule {
    public final RangeBounds bounds;

    public NumRule(IndicatorSeries<Num> lowerBound, Number lowerLimit) {
        // numOf gives the constant the same Num type as the series.
        this(lowerBound, lowerBound.numOf(lowerLimit));
    }

    public NumRule(IndicatorSeries<Num> lowerBound, Num upperLimit) {
        this(lowerBound, new ConstantValueNode(lowerBound.factory(), upperLimit));
    }

    public NumRule(IndicatorSeries<Num> lowerValue, IndicatorSeries<Num> upperBound) {
        bounds = new RangeBounds(lowerValue, upperBound);
    }

    @Override
    public final boolean isSatisfied(int i, TradingRecord tradingRecord) {
        boolean value = bounds.getValue(i).booleanValue();
        // Stores every result through cacheResult before returning it.
        cacheResult(i, value);
        return value;
    }

    public final IndicatorSeries<Num> getLowerBound() {
        return bounds.lowerBound;
    }

    public final IndicatorSeries<Num> getUpperBound() {
        return bounds.upperBound;
    }
}
