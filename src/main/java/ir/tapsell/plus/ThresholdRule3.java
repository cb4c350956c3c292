/*
 * A trading rule that holds at a bar when the indicator's value equals the value of a
 * BarCountIndicator built over the same series and threshold.
 */
package ir.tapsell.plus;


public class ThresholdRule3 extends BaseRule {

    public final IndicatorSeries series;

    public final int threshold;

    public ThresholdRule3(IndicatorSeries<Num> indicator, int threshold) {
        this.series = indicator;
        this.threshold = threshold;
    }

    @Override
    public final boolean isSatisfied(int index, TradingRecord tradingRecord) {
        // A new BarCountIndicator is built on every call, so no values are reused between bars.
        Num thresholdNum = new BarCountIndicator(series, threshold).getValue(index);
        Num indicatorVal = (Num) series.getValue(index);

        boolean satisfied = false;
        // If either value reports K(), the rule is not satisfied, whatever equals would return.
        if (!indicatorVal.K() && !thresholdNum.K()) {
            satisfied = indicatorVal.equals(thresholdNum);
        }

        // The result is traced before it is returned, both when it holds and when it does not.
        traceIsSatisfied(index, satisfied);
        return satisfied;
    }
}
