/*
 * Collects settings for a SessionHandle. build may run only once. It fills in a new EventSink and
 * a ContextStorage for the context when none was set, then passes the builder itself to the
 * SessionHandle constructor.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class SessionBuilder {

    public boolean built;
    public EventSink eventSink;
    public ContextStorage storage;
    public final Context context;
    public final Capabilities capabilities;
    public final SizeDefaults defaults;

    @Deprecated
    public SessionBuilder() {
        this.context = null;
        this.capabilities = Capabilities.DEFAULT;
        this.defaults = SizeDefaults.DEFAULT;
    }

    public final SessionHandle build() {
        // A second build call fails this state check.
        Preconditions4.checkState(!built);
        built = true;

        if (eventSink == null) {
            eventSink = new EventSink();
        }
        if (storage == null) {
            storage = new ContextStorage(context);
        }

        SessionHandle session = new SessionHandle(this);
        return session;
    }

    public SessionBuilder(Context context) {
        this.context = context;
        this.capabilities = Capabilities.DEFAULT;
        this.defaults = SizeDefaults.DEFAULT;
    }
}
