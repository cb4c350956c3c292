/*
 * Formats one Double for display: ratios as percents, the eps metric through formatDecimal with 0,
 * and every other value through formatAdaptive.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.fundamental.FundFormat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FundamentalFormatter extends Lambda implements Function1 {
    public final boolean $isRatio;
    public final String $metric;

    public FundamentalFormatter(boolean isRatio, String metric) {
        super(1);
        this.$isRatio = isRatio;
        this.$metric = metric;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Double d = (Double) obj;
        // The ratio check comes first, so a ratio with metric "eps" is still shown as a percent.
        if (this.$isRatio) {
            return FundFormat.INSTANCE.formatPercent(d);
        }
        // areEqual accepts a null metric without throwing and matches only the exact lowercase
        // string, so "EPS" takes the adaptive path.
        if (Intrinsics.areEqual(this.$metric, "eps")) {
            return FundFormat.INSTANCE.formatDecimal(d, 0);
        }
        return FundFormat.INSTANCE.formatAdaptive(d);
    }
}
