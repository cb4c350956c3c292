/*
 * Single-argument function, shared through INSTANCE, that takes a buy-put strategy entry and
 * returns its option's spot price; an argument of any other type fails the cast with
 * ClassCastException.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Maps an option entry to its value. */
public final class CallDetailsMapper extends Lambda implements Function1 {
    public static final CallDetailsMapper INSTANCE = new CallDetailsMapper(1);

    public CallDetailsMapper(int arity){
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        OptionApi.OptionAssistantStrategyBuyPut optionAssistantStrategyCallVal = (OptionApi.OptionAssistantStrategyBuyPut) obj;
        return optionAssistantStrategyCallVal.getOption().getSpotPrice();
    }
}
