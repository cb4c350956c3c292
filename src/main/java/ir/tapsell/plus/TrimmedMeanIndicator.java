/*
 * Scores a position or trade record from its log returns: it sorts them, keeps the lowest share
 * left after trimming, and combines the kept values into a mean. A null position, or one without
 * an entry or exit, scores zero. betterThan compares two scores with m3.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.List;

import org.ta4j.core.num.Num;

public class TrimmedMeanIndicator extends AnalysisCriterionBase {
    public final double trimRatio;

    public TrimmedMeanIndicator(double d) {
        super(0);
        this.trimRatio = d;
    }

    /**
     * Only indices 1 to lastIndex are used; index 0 is skipped. For example, with lastIndex 10 and
     * ratio 0.2, trimmedCount = (int)(10 * 0.2) = 2 and keptCount = 8, so the 8 smallest of those
     * 10 values are summed and passed to g3 with 8. An empty range gives zero, and so does a mean
     * for which m3 against zero holds.
     */
    public static Num computeTrimmedMean(NumSeriesIndicator returns, double ratio) {
        List subList = returns.values.subList(1, returns.getLastIndex() + 1);
        BarSeriesContract series = returns.series;
        Num zero = series.numOf((Number) 0);
        if (!subList.isEmpty()) {
            // The cast truncates, so a fraction of a value is never trimmed. For example, 7 * 0.2
            // = 1.4 trims only 1.
            int trimmedCount = (int) (((double) returns.getLastIndex()) * ratio);
            int keptCount = returns.getLastIndex() - trimmedCount;
            // Sorting the subList view reorders the indicator's own values list in place.
            Collections.sort(subList);
            List keptValues = subList.subList(0, keptCount);
            Num sum = zero;
            for (int i = 0; i < keptCount; i++) {
                sum = sum.h1((Num) keptValues.get(i));
            }
            Num mean = sum.g3(series.numOf(keptCount));
            if (!mean.m3(zero)) {
                return mean;
            }
        }
        return zero;
    }

    @Override
    public final Num calculate(BarSeriesContract series, TradePosition position) {
        // Returns zero for a null position or for one missing its entry or exit, without building
        // a return series.
        if (position == null || position.entry == null || position.exit == null) {
            return series.numOf((Number) 0);
        }
        return computeTrimmedMean(new NumSeriesIndicator(series, position, NumSeriesIndicator.CalculationMode.LOG), this.trimRatio);
    }

    @Override
    public final Num calculate(BarSeriesContract series, TradeRecord record) {
        return computeTrimmedMean(new NumSeriesIndicator(series, record, NumSeriesIndicator.CalculationMode.LOG), this.trimRatio);
    }

    @Override
    public final boolean betterThan(Num num, Num num2) {
        return num.m3(num2);
    }
}
