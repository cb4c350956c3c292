/*
 * Contract for a closeable event store marked for worker threads: events are persisted, loaded,
 * updated and deleted per EventKey. Each key also keeps a next request time, and persist may
 * return null.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

@WorkerThread
public interface EventStore extends Closeable {
    int cleanUp();

    void deleteEvents(Iterable<StoredEvent> events);

    @Nullable
    StoredEvent persist(EventKey eventKey, EventBase event);

    Iterable<EventKey> getAllContexts();

    Iterable<StoredEvent> loadEvents(EventKey eventKey);

    long getNextRequestTime(EventKey eventKey);

    boolean hasEvents(EventKey eventKey);

    void setNextRequestTime(EventKey eventKey, long time);

    void updateEvents(Iterable<StoredEvent> events);
}
