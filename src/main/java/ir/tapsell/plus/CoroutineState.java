/*
 * Continuation frame for ArraySuspendOps.forEachSuspending, keeping array, position, size and
 * label across suspensions.
 */
package ir.tapsell.plus;

public final class CoroutineState extends ContinuationBase {

    public Object[] array;

    public int index;

    public int size;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so the null-array call reads its state from
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return ArraySuspendOps.forEachSuspending(null, this);
    }

    public CoroutineState(ContinuationHandle continuation) {
        super(continuation);
    }
}
