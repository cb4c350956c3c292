/*
 * Listener stub that passes each event unchanged to a wrapped callback.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class EventForwarder extends EventListenerStub {
    public final EventCallback callback;

    public EventForwarder(EventCallback eventCallback) {
        this.callback = eventCallback;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        this.callback.onEvent(str, str2, bundle, j);
    }

    @Override
    public final int id() {
        // Forwarders wrapping the same callback report the same id.
        return System.identityHashCode(this.callback);
    }
}
