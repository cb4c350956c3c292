/*
 * A Kotlin function reference that runs a watcher strategy on a bound StrategyBottomSheet.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.CallStrategy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StrategyInvoker extends FunctionReferenceImpl implements Function1 {
    public StrategyInvoker(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        CallStrategy.Strategy strategy = (CallStrategy.Strategy) obj;
        // A null strategy is rejected before the call is made.
        Intrinsics.checkNotNullParameter(strategy, "p0");
        // The bound receiver must be a StrategyBottomSheet, or this cast fails.
        StrategyBottomSheet.runWatcherStrategy((StrategyBottomSheet) this.receiver, strategy);
        // The function returns Unit because it is used only for its side effect.
        return kotlin.Unit.INSTANCE;
    }
}
