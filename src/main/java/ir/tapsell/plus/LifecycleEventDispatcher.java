/*
 * Sends lifecycle callbacks to the listener set held by ListenerDispatcher and records whether a
 * start event has gone out.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class LifecycleEventDispatcher extends ListenerDispatcher {
    public boolean started;

    public LifecycleEventDispatcher(Set set) {
        super(set);
    }

    /**
     * Sends the start event on every call, even if one was already sent.
     */
    public final synchronized void start() {
        dispatch(new VideoStartCallbackAdapter(0));
        this.started = true;
    }

    public final void notifyPaused() {
        dispatch(new VideoEndCallbackAdapter(0));
    }

    public final void notifyResumed() {
        dispatch(new ResumeCallbackAdapter(0));
    }

    /**
     * Makes sure listeners always get a start event before stop; since both methods synchronize on
     * this object, the flag cannot change between the check and the set.
     */
    public final synchronized void stop() {
        if (!this.started) {
            dispatch(new VideoStartCallbackAdapter(0));
            this.started = true;
        }
        dispatch(new StopCallbackAdapter(0));
    }

    /**
     * The variant argument is ignored.
     */
    public LifecycleEventDispatcher(Set set, int variant) {
        super(set);
    }
}
