/*
 * Scores trading positions by their value using ta4j Num and BarSeries. Per-position values are
 * combined over a trading record with a stream pipeline that starts at zero.
 */
package ir.tapsell.plus;

import j$.util.Collection$_EL;

import org.ta4j.core.num.Num;

public class ClosedPositionValueRule extends IndustryWeight {
    public ClosedPositionValueRule() {
        super(0);
    }

    @Override
    public final Num calculateValue(BarSeries barSeries, Position position) {
        // Open positions, and values that fail the L() check, both score zero in the series' own
        // Num type.
        if (position.isClosed()) {
            Num value = position.getValue();
            if (value.L()) {
                return value;
            }
        }
        return barSeries.numOf(Integer.valueOf(0));
    }

    @Override
    public final boolean isBetter(Num num, Num num2) {
        return num.m3(num2);
    }

    @Override
    public final Num calculateTotal(BarSeries barSeries, TradingRecord tradingRecord) {
        // Positions that pass PositionFilter are mapped to values and reduced with NumAccumulator.
        // The seed is zero, so an empty record yields zero.
        return (Num) Collection$_EL.stream(tradingRecord.getPositions()).filter(
                new PositionFilter(0)).map(
                        new PositionValueFunction(this, barSeries, 0))
                .reduce(barSeries.numOf(Integer.valueOf(0)), new NumAccumulator(1));
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public ClosedPositionValueRule(int i) {
        super(0);
    }
}
