/*
 * Completion handler that selects the stored CompletionSource in the SelectionTarget with Unit as
 * the result once the source finishes. The throwable is ignored, so success and failure act the
 * same.
 */
package ir.tapsell.plus;

public final class ResumeOnCompletion extends CompletionNode {
    public final CompletionSource value;
    public final SelectionTarget continuation;

    public ResumeOnCompletion(CompletionSource completionSource, SelectionTarget selectionTarget) {
        super(0);
        this.value = completionSource;
        this.continuation = selectionTarget;
    }

    @Override
    public final void handleCompletion(Throwable th) {
        this.continuation.trySelect(this.value, UnitValue.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj) {
        // Function form of the handler; it casts the argument to Throwable and returns Unit.
        handleCompletion((Throwable) obj);
        return UnitValue.INSTANCE;
    }
}
