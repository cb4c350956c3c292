/*
 * Continuation that holds the state of a suspending call. invokeSuspend stores the resumed value
 * and sets bit 31 of label while keeping its lower bits, so 1 becomes 0x80000001. It then
 * re-enters SuspendFunctions.invoke with this continuation.
 */
package ir.tapsell.plus;

public final class SuspendContinuation3 extends BaseContinuation {

    public CallTarget target;
    public CallScope scope;
    public Object pending;
    public Object result;
    public int label;

    @Override // ir.tapsell.plus.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.invoke(null, this);
    }

    public SuspendContinuation3(ContinuationHandle completion) {
        super(completion);
    }
}
