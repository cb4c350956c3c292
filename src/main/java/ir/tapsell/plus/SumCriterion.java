/*
 * Criterion that adds up the results of the closed positions in a trading record; one position's
 * value is its own result.
 */
package ir.tapsell.plus;

import org.ta4j.core.num.Num;

/**
 * A summation {@link IndustryWeight} over the positions of a trading record.
 */
public class SumCriterion extends IndustryWeight {

    public SumCriterion() {
        // Both constructors pass 0 to the superclass; the int argument of the second is ignored.
        super(0);
    }

    public SumCriterion(int i) {
        super(0);
    }

    @Override
    public final Num calculateForPosition(BarSeriesContract BarSeriesContract, Position position) {
        return position.getResult();
    }

    @Override
    public final Num calculateForRecord(BarSeriesContract BarSeriesContract, TradingRecord tradingRecord) {
        // Open positions are filtered out, and the sum starts from the series' zero, so a record
        // with no closed positions gives zero.
        return tradingRecord.getPositions()
                .stream()
                .filter(Position::isClosed)
                .map(p -> calculateForPosition(BarSeriesContract, p))
                .reduce(BarSeriesContract.numOf(0), Num::plus);
    }

    @Override
    public final boolean isBetter(Num criterionValue1, Num criterionValue2) {
        return criterionValue1.m3(criterionValue2);
    }


}
