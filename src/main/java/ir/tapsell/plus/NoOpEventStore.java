/*
 * Gives an EventStore2 that holds nothing. getEvents returns null and the mark methods do nothing,
 * while hasPending always reports true and isReady always reports false, whatever key is passed.
 */
package ir.tapsell.plus;

public abstract class NoOpEventStore implements EventStore2 {
    public NoOpEventStore() {
    }

    @Override
    public final Iterable<Event> getEvents(EventKey eventKey) {
        return null;
    }

    @Override
    public final void markRunning(EventKey eventKey) {
    }

    @Override
    public final void markFailed(EventKey eventKey, Exception exc) {
    }

    @Override
    public final boolean hasPending(EventKey eventKey) {
        return true;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void markCompleted(EventKey eventKey) {
    }

    public NoOpEventStore(int i) {
    }
}
