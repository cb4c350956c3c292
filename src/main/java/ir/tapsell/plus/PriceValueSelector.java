/*
 * Maps an OptionAssistantStrategyBuyPut to the price of its option's sell-side entry, as a Kotlin
 * one-argument function; INSTANCE is the shared instance built with arity 1.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyBuyPut;
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyQueue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PriceValueSelector extends Lambda implements Function1 {
    public static final PriceValueSelector INSTANCE = new PriceValueSelector(1);

    public PriceValueSelector(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        OptionAssistantStrategyBuyPut optionAssistantStrategyBuyPut = (OptionAssistantStrategyBuyPut) obj;
        OptionAssistantStrategyQueue actionValue = optionAssistantStrategyBuyPut.getOption().getSell();
        // When getSell returns null, the result is 0 instead of a price.
        return actionValue != null ? actionValue.getPrice() : 0;
    }
}
