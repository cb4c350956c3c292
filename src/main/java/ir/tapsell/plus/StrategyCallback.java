/*
 * Kotlin function reference of arity one that is bound to a receiver. invoke casts its argument to
 * CallStrategy.Strategy, runs runWatcherStrategy on the receiver, which it treats as a
 * WatcherStrategyDialog, and returns Unit.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.calls.CallStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StrategyCallback extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CallStrategy.Strategy strategy = (CallStrategy.Strategy) obj;
        ((WatcherStrategyDialog) this.receiver).runWatcherStrategy(strategy);
        return Unit.INSTANCE;
    }

    public StrategyCallback(int i, Object obj, Class owner, String name, String signature, int i2) {
        super(i, obj, owner, name, signature, i2);
    }
}
