package ir.lorritor.bourse.ui.fundamental;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** تقسیم مقدار بر مقیاس و قالب بندی آن؛ از ۱۰ به بالا بدون اعشار، کمتر از آن با یک رقم اعشار. */
public final class PerShareFormatter extends Lambda implements Function1 {

    public final Pair scale;

    public PerShareFormatter(Pair scale) {
        super(1);
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object d) {
        // The scaled magnitude picks the decimals: 12345 over a scale of 1000 gives 12.345, shown
        // with 0 decimals, while 9.5 gets 1.
        return FundFormat.INSTANCE.formatDecimal(((Number) d).doubleValue() / ((Number) scale.getSecond()).doubleValue(), Math.abs(((Number) d).doubleValue() / ((Number) scale.getSecond()).doubleValue()) >= 10.0 ? 0 : 1);
    }
}
