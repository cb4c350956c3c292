/*
 * Listener callback with no effect; its four-argument constructor ignores the dispatcher, the
 * string and the two longs it receives.
 */
package ir.tapsell.plus;

public final class NoOpStateCallback implements ListenerCallback {
    public NoOpStateCallback(EventDispatcher eventDispatcher, String str, long j, long j2) {
    }

    // Does nothing with the delivered listener.
    @Override
    public final void onEvent(Object obj) {
    }

    public NoOpStateCallback() {
    }
}
