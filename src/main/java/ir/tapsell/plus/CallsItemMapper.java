/*
 * Kotlin one-argument function object that casts its input to an option strategy spread and
 * returns that spread's risk value.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallsItemMapper extends Lambda implements Function1 {

    /**
     * Shared instance; arity 1 matches the single argument invoke accepts.
     */
    public static final CallsItemMapper INSTANCE = new CallsItemMapper(1);

    @Override
    public final Object invoke(Object obj) {
        OptionApi.OptionAssistantStrategySpread it = (OptionApi.OptionAssistantStrategySpread) obj;
        // A null argument is rejected here with a named-parameter error before getRisk is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRisk();
    }

    public CallsItemMapper(int arity) {
        super(arity);
    }
}
