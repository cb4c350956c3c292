package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundFormat;

/**
 * Top label of a NAV column. While negative is set the columns hold the premium with its sign
 * flipped, so the label flips it back and shows a percent; otherwise NAV in thousand rials.
 */
public final class TopFormatter extends vd2 implements zj1 {
    public final SerializableHolders.BooleanHolder negative;

    public TopFormatter(SerializableHolders.BooleanHolder negative) {
        super(1);
        this.negative = negative;
    }

    @Override
    public final Object invoke(Object value) {
        double v = ((Number) value).doubleValue();
        if (this.negative.value) {
            return FundFormat.INSTANCE.formatPercent(-v, 1);
        }
        return FundFormat.INSTANCE.formatDecimal(v / 1000.0, 0);
    }
}
