/*
 * Trading criterion that scores a single position as 1 or 0 and a whole record by counting its
 * positions that pass two ClosedFilter predicates.
 */
package ir.tapsell.plus;

import org.ta4j.core.num.Num;

public class ClosedPositionCountCriterion extends IndustryWeight {
    public ClosedPositionCountCriterion() {
        super(0);
    }

    @Override
    public final Num calculatePosition(BarSeriesContract series, TradePosition position) {
        // A position scores 1 only if it is closed and its result's B() is true; every other case
        // scores 0.
        if (position.isClosed() && position.getResult().B()) {
            return series.numOf(1);
        } else {
            return series.numOf(0);
        }
    }

    @Override
    public final Num calculateFromRecord(BarSeriesContract series, TradingRecord record) {
        // Positions must pass both filters in turn, and the resulting long count is converted to
        // the series' number type.
        return series.numOf(record.getPositions().stream()
                .filter(new ClosedFilter(0))
                .filter(new ClosedFilter(this))
                .count());
    }

    @Override
    public final boolean isBetterThan(Num criterionValue1, Num criterionValue2) {
        return criterionValue1.M2(criterionValue2);
    }

    /**
     * The int argument is ignored; both constructors pass 0 to the superclass.
     */
    public ClosedPositionCountCriterion(int i) {
        super(0);
    }
}
