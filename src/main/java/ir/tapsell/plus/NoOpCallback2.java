/*
 * Listener callback with no effect; its two-argument constructor takes a dispatcher and a payload
 * but stores neither.
 */
package ir.tapsell.plus;

public final class NoOpCallback2 implements ListenerCallback {
    public NoOpCallback2(EventDispatcher eventDispatcher, EventPayload eventPayload) {
    }

    // Does nothing with the delivered listener.
    @Override
    public final void onEvent(Object obj) {
    }

    public NoOpCallback2() {
    }
}
