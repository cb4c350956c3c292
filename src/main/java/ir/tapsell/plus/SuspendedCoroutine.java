/*
 * Continuation frame that records the resumed result and re-enters HolderRequests.await with
 * itself.
 */
package ir.tapsell.plus;

public final class SuspendedCoroutine extends BaseContinuation {
    public SerializableHolders.GenericHolder continuation;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the other bits; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return HolderRequests.await(null, null, this);
    }

    public SuspendedCoroutine(Continuation continuation) {
        super(continuation);
    }
}
