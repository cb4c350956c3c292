/*
 * Keeps the state that FlowOps.poll needs across a suspension: an iterator, an IntHolder, a source
 * and the resume result.
 */
package ir.tapsell.plus;

public final class PollingContinuation extends ContinuationBase {
    public FlowIterators.FlowIterator L$0;
    public IntHolder L$1;
    public FlowSource L$2;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters FlowOps.poll with
        // this continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return FlowOps.poll(null, this);
    }

    public PollingContinuation(ContinuationHandle continuation) {
        super(continuation);
    }
}
