/*
 * Suspend-style block that reports whether an integer is above zero. invoke builds a fresh
 * instance for each call, holding the number and the continuation, and runs it at once. The result
 * is Boolean true for 1 or more and false for 0 and negatives.
 */
package ir.tapsell.plus;

public final class PositiveCountCoroutine extends SuspendBlock implements BinaryFunction {
    public int value;

    public PositiveCountCoroutine(int arity, ContinuationHandle continuation) {
        super(arity, continuation);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        PositiveCountCoroutine positiveCountCoroutine = new PositiveCountCoroutine(2, continuation);
        // Only the int part is kept, so 2.7 becomes 2 and yields true, while 0.9 becomes 0 and
        // yields false.
        positiveCountCoroutine.value = ((Number) obj).intValue();
        return positiveCountCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Number number = (Number) obj;
        return ((PositiveCountCoroutine) create(Integer.valueOf(number.intValue()),
                (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // The incoming result is passed to ResultUtils.throwOnFailure before the comparison runs.
        ResultUtils.throwOnFailure(obj);
        return Boolean.valueOf(value > 0);
    }
}
