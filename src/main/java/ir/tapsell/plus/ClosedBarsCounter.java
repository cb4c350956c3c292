/*
 * Criterion over trade positions that scores winning closed positions. A single position scores 1
 * if it is closed and winning, else 0, and a whole record scores its longest run of consecutive
 * closed winning positions.
 */
package ir.tapsell.plus;

import java.util.ArrayList;

import org.ta4j.core.num.Num;

public class ClosedBarsCounter extends CriterionBase {
    public ClosedBarsCounter() {
        super(0);
    }

    @Override
    public final Num calculatePosition(BarSeriesContract barSeriesContract, TradePosition position) {
        boolean won = position.isClosed() ? position.getResult().isWinning() : false;
        return barSeriesContract.numOf(won ? 1 : 0);
    }

    @Override
    public final Num calculateRecord(BarSeriesContract barSeriesContract, TradingRecord tradingRecord) {
        int longest = 0;
        ArrayList positions = (ArrayList) tradingRecord.getPositions();
        int streak = 0;
        // A position that is open or not winning ends the run; with results W W L W W W, longest
        // becomes 2 at the L and the loop ends with streak 3.
        for (int index = 0; index < positions.size(); index++) {
            TradePosition position = (TradePosition) positions.get(index);
            if (position.isClosed() ? position.getResult().isWinning() : false) {
                streak++;
            } else {
                longest = Math.max(longest, streak);
                streak = 0;
            }
        }
        int result;
        // The loop never folds the final run into longest, so it is compared here; an empty record
        // gives 0.
        if (longest < streak) {
            result = streak;
        } else {
            result = longest;
        }
        return barSeriesContract.numOf(result);
    }

    @Override
    public final boolean betterThan(Num num, Num other) {
        return num.m3(other);
    }
}
