/*
 * Kotlin one-argument function object that maps a buy-put strategy item to its break-even price.
 * INSTANCE is the shared instance to pass wherever a Function1 is expected.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTextMapper extends Lambda implements Function1 {
    public static final ItemTextMapper INSTANCE = new ItemTextMapper(1);

    public ItemTextMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0) {
        // The cast throws ClassCastException for any other argument type before the null check on
        // the next line runs.
        OptionApi.OptionAssistantStrategyBuyPut optionAssistantStrategyBuyPut = (OptionApi.OptionAssistantStrategyBuyPut) p0;
        Intrinsics.checkNotNullParameter(optionAssistantStrategyBuyPut, "it");
        return optionAssistantStrategyBuyPut.getPriceBreakEven();
    }
}
