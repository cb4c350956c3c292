/*
 * Continuation object for a suspending collect call. invokeSuspend stores the value it resumes
 * with, sets the top bit of state, then calls FlowKt.collect again with this continuation and null
 * for the other arguments.
 */
package ir.tapsell.plus;

public final class SuspendingCallback extends ContinuationBase {
    public SerializableHolders.IntHolder collector;
    public Object result;
    public int state;

    public SuspendingCallback(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlowKt.collect(null, null, this);
    }
}
