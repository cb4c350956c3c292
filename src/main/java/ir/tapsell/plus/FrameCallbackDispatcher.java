/*
 * Bridges Choreographer frame callbacks to a Dispatcher: on each frame it passes the main
 * coroutine dispatcher and the frame time in nanoseconds to dispatch.
 */
package ir.tapsell.plus;

import android.view.Choreographer;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final Dispatcher dispatcher;

    public FrameCallbackDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The first two reads only make sure these holder classes are initialised.
        TimedDispatcher timedDispatcher = HandlerDispatcherKt.mainDispatcher;
        EmptyContext emptyContext = EmptyContext.instance;
        CoroutineDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
        // The frame time is passed on unchanged as a boxed Long, so the receiver sees the
        // Choreographer's nanosecond timestamp.
        this.dispatcher.dispatch(mainDispatcher, Long.valueOf(frameTimeNanos));
    }
}
