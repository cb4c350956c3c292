/*
 * A rule that is satisfied at index t exactly when the wrapped Boolean series holds true there. It
 * ignores the trading record and reports each result through traceIsSatisfied.
 */
package ir.tapsell.plus;

public class BooleanStateAdapter extends BaseRule {
    public final IndicatorSeries<Boolean> valueState;

    public BooleanStateAdapter(IndicatorSeries<Boolean> indicatorSeries) {
        this.valueState = indicatorSeries;
    }

    @Override // ir.tapsell.plus.BaseRule
    public final boolean isSatisfied(int t, TradingRecord tradingRecord) {
        boolean booleanValue = this.valueState.getValue(t).booleanValue();
        traceIsSatisfied(t, booleanValue);
        return booleanValue;
    }
}
