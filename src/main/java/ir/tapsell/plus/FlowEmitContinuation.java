/*
 * Resumes a suspended emit. invokeSuspend stores the result, sets the sign bit of label and calls
 * emit again, passing this object so emit can pick up the fields saved in it.
 */
package ir.tapsell.plus;

public final class FlowEmitContinuation extends ContinuationBase {
    public final FlowCollector flow;
    public FlowCollector flowState;
    public Object result;
    public int label;
    public Object savedOwner;

    public FlowEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
