/*
 * Trading criterion that scores each closed position from its entry and exit prices and sums those
 * scores over a trade history; open positions score zero.
 */
package ir.tapsell.plus;

import j$.util.Collection$_EL;

import org.ta4j.core.num.Num;

public class PositionProfitCriterion extends AbstractCriterion {
    /**
     * Both constructors pass 0 to the parent, and the int argument of the second is ignored.
     */
    public PositionProfitCriterion() {
        super(0);
    }

    public PositionProfitCriterion(int i) {
        super(0);
    }

    @Override // ir.tapsell.plus.AbstractCriterion
    public final boolean isBetter(Num num, Num num2) {
        return num.m3(num2);
    }

    @Override // ir.tapsell.plus.AbstractCriterion
    public final Num calculatePositionProfit(BarSeriesContract barSeriesContract, TradingPosition tradingPosition) {
        // Only a closed position has an exit price to compare with; an open one contributes
        // numOf(0).
        if (tradingPosition.isClosed()) {
            Num entryPrice = tradingPosition.entry.getPrice();
            return tradingPosition.getExitPrice().g3(entryPrice).o2(barSeriesContract.numOf(100));
        }
        return barSeriesContract.numOf(0);
    }

    @Override // ir.tapsell.plus.AbstractCriterion
    public final Num calculateTotalProfit(BarSeriesContract barSeriesContract, TradeHistory tradeHistory) {
        // Positions are filtered by PositionFilter(0), scored one by one, and summed with
        // NumSum(1) starting from zero, so an empty history yields zero.
        return (Num) Collection$_EL.stream(tradeHistory.getPositions()).filter(new PositionFilter(0))
                .map(position -> calculatePositionProfit(barSeriesContract, (TradingPosition) position))
                .reduce(barSeriesContract.numOf((Number) 0), new NumSum(1));
    }
}
