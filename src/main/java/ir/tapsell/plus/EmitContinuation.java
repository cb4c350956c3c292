/*
 * Continuation for a suspending FlowEmitter.emit call: resuming stores the result, flags label and
 * calls emit again, with null and this continuation.
 */
package ir.tapsell.plus;

public final class EmitContinuation extends ContinuationBase {
    public final FlowEmitter flow;
    public Object result;
    public int label;

    public EmitContinuation(FlowEmitter flow, CoroutineContinuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646 with
        // its low 31 bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.flow.emit(null, this);
        return emit;
    }
}
