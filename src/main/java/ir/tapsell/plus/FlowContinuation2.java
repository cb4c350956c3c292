/*
 * Continuation state for a suspending emit on FlowSink. On resume it stores the result, sets the
 * top bit of label and calls emit again with itself.
 */
package ir.tapsell.plus;

public final class FlowContinuation2 extends ContinuationBase {
    public final FlowSink flow;
    public Object result;
    public int label;

    public FlowContinuation2(FlowSink flowSink, CoroutineContinuation continuation) {
        super(continuation);
        this.flow = flowSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
