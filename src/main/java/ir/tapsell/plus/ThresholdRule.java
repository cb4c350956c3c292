/*
 * A trading rule whose outcome at each bar index is the boolean a SeriesPair of two indicator
 * series yields there. A constant threshold given as a Number or Num is first turned into a
 * ConstantValueNode over the same bar series, so the three constructors all end in the series-pair
 * form. The trading record is not consulted, and each result is passed to traceIsSatisfied before
 * it is returned.
 */
package ir.tapsell.plus;


public class ThresholdRule extends BaseRule {

    public final SeriesPair wrapped;

    public ThresholdRule(IndicatorSeries<Num> self, Number value) {
        this(self, self.numOf(value));
    }

    public ThresholdRule(IndicatorSeries<Num> self, Num value) {
        this(self, new ConstantValueNode(self.getBarSeries(), value));
    }

    public ThresholdRule(IndicatorSeries<Num> self, IndicatorSeries<Num> other) {
        // The pair is built with other first and self second.
        this.wrapped = new SeriesPair(other, self);
    }

    public final IndicatorSeries<Num> getSeriesA() {
        return wrapped.seriesB;
    }

    public final IndicatorSeries<Num> getSeriesB() {
        return wrapped.seriesA;
    }


    @Override
    public final boolean isSatisfied(int index, TradingRecord tradingRecord) {
        final boolean result = wrapped.getValue(index).booleanValue();
        traceIsSatisfied(index, result);
        return result;
    }
}
