/*
 * Wraps a JsHandler so the object it acts on is held only through a WeakReference; each handle
 * call forwards the still-live object and the data map to the delegate, or unregisters this
 * wrapper from the registry under its key once the object is gone.
 */
package ir.tapsell.plus;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakMapListener implements JsHandler {
    public final JavascriptEngineManager registry;
    public final WeakReference listenerRef;
    public final String key;
    public final JsHandler delegate;

    public WeakMapListener(JavascriptEngineManager registry, WeakReference listenerRef, String key, JsHandler delegate) {
        this.registry = registry;
        this.listenerRef = listenerRef;
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public final void handle(Object responseMessage, Map data) {
        Object o = listenerRef.get();
        // Unregister once the weakly held target has been collected.
        if (o == null) {
            registry.unregister(key, WeakMapListener.this);
            return;
        }
        delegate.handle(o, data);
    }
}
