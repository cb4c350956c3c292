/*
 * A resumable continuation for collectResult. It holds the state slot, the label bits and the
 * resumed result between suspensions.
 */
package ir.tapsell.plus;

public final class SuspendContinuation2 extends BaseContinuation {

    public SerializableHolders.GenericHolder stateHolder;
    public int labelBits;
    public Object result;

    public SuspendContinuation2(kd0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits and keeps the lower bits unchanged. collectResult is then
        // called again with this continuation, which now carries the stored result.
        this.labelBits |= Integer.MIN_VALUE;
        return CollectorResultHolderKt.collectResult(null, this);
    }
}
