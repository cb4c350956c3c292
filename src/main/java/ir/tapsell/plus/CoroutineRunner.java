/*
 * A continuation object: invokeSuspend stores the resumed result, sets the top bit of label, and
 * calls FlowOperations.collectAll again with itself as the continuation.
 */
package ir.tapsell.plus;

public final class CoroutineRunner extends ContinuationBase {
    public Object result;
    public FlowIterator request;
    public FlowSource state;

    public int label;

    public CoroutineRunner(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowOperations.collectAll(null, this);
    }
}
