/*
 * Trading rule that, unless the reference value's B() check is true, combines the indicator and
 * reference values at an index with g3 and tests the result against inclusive bounds.
 */
package ir.tapsell.plus;


public class InRangeRule extends BaseRule {
    public final IndicatorSeries indicator;
    public final IndicatorSeries reference;
    public final double lowerBound;
    public final double upperBound;

    public InRangeRule(IndicatorSeries<Num> series, IndicatorSeries<Num> series2, double d, double d2) {
        this.indicator = series;
        this.reference = series2;
        this.lowerBound = d;
        this.upperBound = d2;
    }

    @Override
    public final boolean isSatisfied(int i, TradingRecord tradingRecord) {
        IndicatorSeries reference = this.reference;
        boolean z = ((Num) reference.getValue(i)).B();
        boolean z1 = false;
        // When B() is true the rule is unsatisfied and no combination is computed.
        if (!z) {
            Num num = ((Num) this.indicator.getValue(i)).g3((Num) reference.getValue(i));
            double d = num.floatValue();
            // Both bounds are inclusive, so with bounds 0.5 and 1.5 a result of 1.5 passes; the
            // comparison uses floatValue, so it has float precision.
            if (this.lowerBound <= d && num.floatValue() <= this.upperBound) {
                z1 = true;
            }
        }
        // The outcome is traced in both branches before it is returned.
        traceIsSatisfied(i, z1);
        return z1;
    }
}
