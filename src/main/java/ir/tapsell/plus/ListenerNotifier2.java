/*
 * Runnable that delivers one event to the listener holders in a copy-on-write set. It skips
 * released holders, records the event id in each notified holder's flags unless the id is -1, and
 * marks that holder as needing an iteration-finished event.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Уведомляет о событии всех ещё не освобождённых слушателей.
 */
public final class ListenerNotifier2 implements Runnable {
    public final int eventId;
    public final CopyOnWriteArraySet listeners;
    public final ListenerEvent sink;

    public ListenerNotifier2(CopyOnWriteArraySet listeners, int eventId, ListenerEvent sink) {
        this.listeners = listeners;
        this.eventId = eventId;
        this.sink = sink;
    }

    @Override
    public final void run() {
        // The CopyOnWriteArraySet iterator walks a snapshot, so holders added or removed during
        // dispatch do not disturb this loop.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ListenerEvent event = this.sink;
            int flag = this.eventId;
            ListenerHolder listenerCaller = (ListenerHolder) iterator.next();
            if (!listenerCaller.released) {
                if (flag != -1) {
                    listenerCaller.flagsBuilder.add(flag);
                }
                listenerCaller.needsIterationFinishedEvent = true;
                event.invoke(listenerCaller.listener);
            }
        }
    }
}
