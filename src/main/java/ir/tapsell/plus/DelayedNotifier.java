/*
 * Event-loop delayed task that, when it runs, resumes the stored dispatcher undispatched on the
 * stored loop with a Unit result. Its string form is the base task's text followed by the
 * dispatcher.
 */
package ir.tapsell.plus;

import kotlin.Unit;

public final class DelayedNotifier extends EventLoopBase.DelayedTask {
    public final EventLoopBase scheduler;
    public final Dispatcher sink;

    public DelayedNotifier(EventLoopBase eventLoop, long timeNanos, Dispatcher dispatcher) {
        super(timeNanos);
        this.scheduler = eventLoop;
        this.sink = dispatcher;
    }

    @Override
    public final void run() {
        this.sink.resumeUndispatched(this.scheduler, Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        return super.toString() + this.sink;
    }
}
