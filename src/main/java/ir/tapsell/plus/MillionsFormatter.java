package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Top label of a column in millions (units issued less redeemed). */
public final class MillionsFormatter extends Lambda implements Function1 {
    public static final MillionsFormatter INSTANCE = new MillionsFormatter();

    public MillionsFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return FundFormat.INSTANCE.formatDecimal(((Number) value).doubleValue() / 1_000_000.0, 1);
    }
}
