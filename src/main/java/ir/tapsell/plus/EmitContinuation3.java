/*
 * Resumption object for a suspended emit on an UnsafeFlowCollector: it stores the value it is
 * resumed with and re-enters emit passing itself.
 */
package ir.tapsell.plus;

public final class EmitContinuation3 extends ContinuationBase {
    public final UnsafeFlowCollector $this_unsafeFlow;
    public Object result;
    public int label;

    public EmitContinuation3(UnsafeFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.$this_unsafeFlow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumption, so the re-entered emit
        // continues its state machine instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.$this_unsafeFlow.emit(null, this);
    }
}
