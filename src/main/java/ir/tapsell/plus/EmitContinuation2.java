/*
 * Resume frame for a suspended emit on EmittingCollector. It stores the value it is resumed with
 * and calls emit again, passing itself as the continuation.
 */
package ir.tapsell.plus;

public final class EmitContinuation2 extends ContinuationBase {

    public final EmittingCollector collector;
    public int label;
    public Object result;

    public EmitContinuation2(EmittingCollector emittingCollector, Continuation continuation) {
        super(continuation);
        this.collector = emittingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set here. The lower bits keep their earlier value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
