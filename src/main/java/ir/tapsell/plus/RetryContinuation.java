/*
 * Keeps the state that FlowOps.retry needs across a suspension: an IntHolder, another value and
 * the resume result.
 */
package ir.tapsell.plus;

public final class RetryContinuation extends ContinuationBase {
    public IntHolder L$0;
    public Object L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its lower bits before re-entering
        // FlowOps.retry with this continuation.
        this.label |= Integer.MIN_VALUE;
        return FlowOps.retry(null, this);
    }

    public RetryContinuation(ContinuationHandle continuation) {
        super(continuation);
    }
}
