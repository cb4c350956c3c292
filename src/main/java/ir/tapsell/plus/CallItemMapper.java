/*
 * Kotlin function singleton that maps a buy-put option strategy item to its risk value. invoke
 * casts its argument and rejects null through Intrinsics, which names the parameter "it". It then
 * returns getRisk.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallItemMapper extends Lambda implements Function1 {
    public static final CallItemMapper INSTANCE = new CallItemMapper(1);

    public CallItemMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object o) {
        OptionApi.OptionAssistantStrategyBuyPut it = (OptionApi.OptionAssistantStrategyBuyPut) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRisk();
    }
}
