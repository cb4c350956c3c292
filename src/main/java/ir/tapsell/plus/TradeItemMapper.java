/*
 * Singleton Kotlin function that maps a TradeItem to the extra of its first option value. A
 * non-TradeItem argument fails the cast, and a null one fails the Kotlin not-null check.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.trade.TradeItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TradeItemMapper extends Lambda implements Function1 {
    public static final TradeItemMapper INSTANCE = new TradeItemMapper(1);

    public TradeItemMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        TradeItem item = (TradeItem) obj;
        Intrinsics.checkNotNullParameter(item, "it");
        return item.getFirstOptionValue().getExtra();
    }
}
