/*
 * Coroutine subclass whose awaitResult returns whatever awaitInternal yields for the given handle;
 * the constructor passes its three flags straight to BaseCoroutine.
 */
package ir.tapsell.plus;

public class ChannelOperation extends BaseCoroutine implements CoroutineSource {
    @Override
    public final Object awaitResult(SuspendHandle handle) {
        Object result = awaitInternal(handle);
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }

    public ChannelOperation(JobContext context, boolean initParentJob, boolean active) {
        super(context, initParentJob, active);
    }
}
