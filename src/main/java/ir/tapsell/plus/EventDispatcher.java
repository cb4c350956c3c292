/*
 * Keeps listener and handler pairs in a copy-on-write list. Each event is posted to every live
 * listener on that listener's own handler instead of being called directly.
 */
package ir.tapsell.plus;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public final void addListener(Handler handler, SampleListener listener) {
        // Removing first means each listener is registered at most once; registering it again
        // moves it to the new handler.
        removeListener(listener);
        this.listeners.add(new ListenerAndHandler(handler, listener));
    }

    public final void notifyListeners(int eventId, long first, long second) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler holder = (ListenerAndHandler) it.next();
            if (!holder.released) {
                holder.handler.post(new SampleEventRunnable(holder, eventId, first, second));
            }
        }
    }

    public final void removeListener(SampleListener listener) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerAndHandler holder = (ListenerAndHandler) it.next();
            if (holder.listener == listener) {
                // The holder is marked released before it is removed, so a notify pass that is
                // still iterating an older snapshot of the list skips it.
                holder.released = true;
                this.listeners.remove(holder);
            }
        }
    }
}
