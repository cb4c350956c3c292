/*
 * A singleton Kotlin function that maps an option strategy spread to its break-even price.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemToStringFunction extends Lambda implements Function1 {
    public static final ItemToStringFunction INSTANCE = new ItemToStringFunction(1);

    @Override
    public final Object invoke(Object obj) {
        OptionApi.OptionAssistantStrategySpread optionAssistantStrategySpread = (OptionApi.OptionAssistantStrategySpread) obj;
        // A null argument is rejected here, before getPriceBreakEven is called.
        Intrinsics.checkNotNullParameter(optionAssistantStrategySpread, "it");
        return optionAssistantStrategySpread.getPriceBreakEven();
    }

    public ItemToStringFunction(int i) {
        // The arity passed to Lambda is one.
        super(i);
    }
}
