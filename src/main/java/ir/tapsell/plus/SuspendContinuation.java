/*
 * Resumes an awaitCancellation call. It stores the incoming result, sets the top bit of label
 * while keeping the lower bits, and calls back into awaitCancellation with itself.
 */
package ir.tapsell.plus;

public final class SuspendContinuation
  extends ContinuationBase {
    public Object result;
    public int label;

    public SuspendContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets only the sign bit. For example, a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return DelayKt.awaitCancellation(this);
    }
}
