/*
 * Wraps a continuation so it can report a caller frame and a stack trace element from whatever
 * FrameRecord is in frameHolder, giving null for both when none is set. The context and toString
 * come straight from the wrapped continuation. resumeWith first tells ResumeProbe about this
 * wrapper, then resumes the wrapped continuation.
 */
package ir.tapsell.plus;

public final class TracingContinuation implements kd0, CallerFrameProvider {
    public final kd0 continuation;
    public final FrameHolder frameHolder;

    public TracingContinuation(kd0 continuation, FrameHolder frameHolder) {
        this.continuation = continuation;
        this.frameHolder = frameHolder;
    }

    @Override
    public final CallerFrameProvider getCallerFrame() {
        // The frame is read afresh on each call, so changes to the holder show up right away.
        FrameRecord value = this.frameHolder.frame;
        if (value != null) {
            return value.callerFrame;
        }
        return null;
    }

    @Override
    public final le0 getContext() {
        return this.continuation.getContext();
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        FrameRecord value = this.frameHolder.frame;
        if (value != null) {
            return value.stackTraceElement;
        }
        return null;
    }

    @Override
    public final void resumeWith(Object value) {
        // The probe sees the resume before the wrapped continuation runs, and it gets this
        // wrapper, not the inner one.
        ResumeProbe.onResumed(ResumeProbe.INSTANCE, this);
        this.continuation.resumeWith(value);
    }

    @Override
    public final String toString() {
        return this.continuation.toString();
    }
}
