/*
 * Contract for per-EventKey event storage: readiness, pending checks, and marking events running,
 * completed or failed.
 */
package ir.tapsell.plus;

public interface EventStore2 {
    Iterable<Event> getEvents(EventKey eventKey);

    boolean hasPending(EventKey eventKey);

    boolean isReady();

    void markCompleted(EventKey eventKey);

    void markFailed(EventKey eventKey, Exception e);

    void markRunning(EventKey eventKey);

}
