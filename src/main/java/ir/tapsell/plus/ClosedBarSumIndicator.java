/*
 * Scores trading positions and sums the scores over a trade record. Every sum starts from zero in
 * the series' own number type, so an empty record scores zero.
 */
package ir.tapsell.plus;

import j$.util.Collection$_EL;

import org.ta4j.core.num.Num;

public class ClosedBarSumIndicator extends IndustryWeight {
    public ClosedBarSumIndicator() {
        super(0);
    }

    @Override
    public final boolean betterThan(Num num, Num num2) {
        return num.m3(num2);
    }

    @Override
    public final Num calculate(NumSource barSeries, TradePosition position) {
        // A position counts only when it is closed and profit.C() holds. Any other position adds
        // zero.
        if (position.isClosed()) {
            Num profit = position.getProfit();
            if (profit.C()) {
                return profit;
            }
        }
        return barSeries.numOf(Integer.valueOf(0));
    }

    @Override
    public final Num calculate(NumSource barSeries, TradeRecord tradingRecord) {
        // Positions pass the PositionPredicate(0) filter, are mapped through CriterionMapper with
        // this criterion and the series, and are folded with NumOperator(1) starting from zero.
        return (Num) Collection$_EL.stream(tradingRecord.getPositions()).filter(new PositionPredicate(0)).map(new CriterionMapper(this, barSeries, 1)).reduce(barSeries.numOf(Integer.valueOf(0)), new NumOperator(1));
    }

    public ClosedBarSumIndicator(int i) {
        super(0);
    }
}
