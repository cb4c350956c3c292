/*
 * Adapts NewStrategyFragment.deleteCondition to a one-argument Kotlin function. invoke casts the
 * bound receiver to the fragment, unboxes its argument as a Boolean, makes the call and returns
 * Unit; a null argument throws NullPointerException and a non-Boolean one throws
 * ClassCastException.
 */
package ir.tapsell.plus;

import ir.lorritor.bourse.ui.strategy.NewStrategyFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DeleteConditionReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((NewStrategyFragment) this.receiver).deleteCondition(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public DeleteConditionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
