/*
 * Single-argument Kotlin function that takes an OptionApi.OptionAssistantStrategyStrangle and
 * returns its cost.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CallItemsMapper extends Lambda implements Function1 {
    public static final CallItemsMapper INSTANCE = new CallItemsMapper(1);

    public CallItemsMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument passes the cast and then fails checkNotNullParameter. Any other type
        // throws ClassCastException.
        OptionApi.OptionAssistantStrategyStrangle it = (OptionApi.OptionAssistantStrategyStrangle) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getCost();
    }
}
