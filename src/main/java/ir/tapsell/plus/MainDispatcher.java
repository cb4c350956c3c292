/*
 * A main dispatcher whose scheduling operations all fail: dispatch, isDispatchNeeded,
 * scheduleResumeAfterDelay, invokeOnTimeout and limitedParallelism each call
 * MainDispatcherErrors.throwMissing. It reports itself as its own immediate dispatcher and prints
 * as "Dispatchers.Main[missing]".
 */
package ir.tapsell.plus;

public final class MainDispatcher extends CoroutineDispatcher implements Delay {
    @Override
    public final CoroutineDispatcher getImmediate() {
        return this;
    }

    @Override
    public final Object delay(long time, Continuation continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, Dispatcher continuation) {
        MainDispatcherErrors.throwMissing();
        // throw null ends the method without a return value; if throwMissing ever returned
        // normally, a NullPointerException would be raised here.
        throw null;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        MainDispatcherErrors.throwMissing();
        throw null;
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        MainDispatcherErrors.throwMissing();
        throw null;
    }

    @Override
    public final Action invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        MainDispatcherErrors.throwMissing();
        throw null;
    }

    @Override
    public final LimitedDispatcher limitedParallelism(int parallelism) {
        MainDispatcherErrors.throwMissing();
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Dispatchers.Main");
        sb.append("[missing");
        sb.append("");
        sb.append(']');
        return sb.toString();
    }

    public MainDispatcher() {
        super(0);
    }
}
