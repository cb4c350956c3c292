package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class ThresholdRule3 extends BaseRule {

    public final IndicatorSeries series;

    public final int threshold;

    public ThresholdRule3(IndicatorSeries<Num> indicator, int threshold) {
        this.series = indicator;
        this.threshold = threshold;
    }

    @Override
    public final boolean isSatisfied(int index, rs4 tradingRecord) {
        // A new BarCountIndicator is built on every call.
        Num thresholdNum = new BarCountIndicator(series, threshold).getValue(index);
        Num indicatorVal = (Num) series.getValue(index);

        boolean satisfied = false;
        // If either value reports K(), the rule is not satisfied.
        if (!indicatorVal.K() && !thresholdNum.K()) {
            // Requires exact equality of the two Num values.
            satisfied = indicatorVal.equals(thresholdNum);
        }

        // The result is traced for every index, unsatisfied ones included.
        traceResult(index, satisfied);
        return satisfied;
    }
}
