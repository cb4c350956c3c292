/*
 * Deferred task that logs one named event with its origin, parameters and flags to the
 * MeasurementService held by an EventHost. It uses an explicit timestamp when one is given and the
 * base task's default otherwise.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.RemoteException;

public final class LogEventTask extends BaseEventTask {
    public final String eventName;
    public final boolean isAppAction;
    public final boolean isRealtime;
    public final EventHost host;
    public final String origin;
    public final Bundle params;
    /**
     * May be null. In that case execute uses the inherited defaultTimestamp.
     */
    public final Long timestamp;

    public LogEventTask(EventHost eventHost, Long timestamp, String eventName, String origin, Bundle params, boolean isAppAction, boolean isRealtime) {
        // The host is kept both in the base class and in this class's own field, which execute
        // reads.
        super(eventHost, true);
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.origin = origin;
        this.params = params;
        this.isAppAction = isAppAction;
        this.isRealtime = isRealtime;
        this.host = eventHost;
    }

    @Override
    public final void execute() throws RemoteException {
        long timestampMillis;
        Long timestamp = this.timestamp;
        if (timestamp == null) {
            timestampMillis = this.defaultTimestamp;
        } else {
            timestampMillis = timestamp.longValue();
        }
        // The service is read from the host when the task runs, not when it is built, so it may
        // have been set or replaced in between.
        MeasurementService measurementService = this.host.service;
        Preconditions3.checkNotNull(measurementService);
        // A RemoteException from logEvent is not caught here; it propagates out of execute.
        measurementService.logEvent(this.eventName, this.origin, this.params, this.isAppAction, this.isRealtime, timestampMillis);
    }
}
