/*
 * Single-argument Kotlin lambda, shared through INSTANCE, mapping an OptionAssistantStrategySpread
 * to its max-profit price; other argument types throw ClassCastException.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemValueMapper extends Lambda implements Function1 {
    public static final ItemValueMapper INSTANCE = new ItemValueMapper(1);

    public ItemValueMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        OptionApi.OptionAssistantStrategySpread optionAssistantStrategySpread = (OptionApi.OptionAssistantStrategySpread) obj;
        return optionAssistantStrategySpread.getPriceMaxProfit();
    }
}
