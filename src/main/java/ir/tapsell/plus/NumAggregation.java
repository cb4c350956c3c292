/*
 * Analysis criterion over ta4j Num values. A position counts with its result only when it is
 * closed and that result passes C(); otherwise it counts as zero. A trading record's value is the
 * sum of PositionMapper values over the positions kept by PositionFilter.
 */
package ir.tapsell.plus;

import j$.util.Collection$_EL;

import org.ta4j.core.num.Num;

public class NumAggregation extends AnalysisCriterionBase {
    public NumAggregation() {
        super(0);
    }

    @Override
    public final Num closedBarValue(BarSeries series, TradePosition bar) {
        Num res;
        if (bar.isClosed())
        {
            res = bar.getResult();
            if (!res.C()) {
                return series.numOf(0);
            }
        }
        else
        {
            return series.numOf(0);
        }
        return res;
    }

    @Override
    public final Num sumValues(BarSeries series, TradingRecord record) {
        // The reduction is seeded with zero, so a record with no kept positions yields zero rather
        // than failing.
        return (Num) Collection$_EL.stream(record.getPositions()).filter(new PositionFilter(0))
                .map(new PositionMapper(this, series, 3))
                .reduce(series.numOf(Integer.valueOf(0)), new NumAccumulator(1));
    }

    @Override
    public final boolean isGreaterThan(Num num1, Num num2) {
        return num1.m3(num2);
    }

    public NumAggregation(int i) {
        super(0);
    }
}
