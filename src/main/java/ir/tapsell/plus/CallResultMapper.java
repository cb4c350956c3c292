/*
 * Kotlin one-argument function object that maps an OptionAssistantStrategySpread item to its
 * maximum profit, shared through one singleton instance.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.OptionApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallResultMapper extends Lambda implements Function1 {
    public static final CallResultMapper INSTANCE = new CallResultMapper(1);

    public CallResultMapper(int argc) {
        super(argc);
    }

    @Override
    public final Object invoke(Object item) {
        // Any other item type makes this cast throw ClassCastException, and a null item passes the
        // cast but fails the non-null check that follows.
        OptionApi.OptionAssistantStrategySpread it = (OptionApi.OptionAssistantStrategySpread) item;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getMaxProfit();
    }
}
