package ir.tapsell.plus;

/**
 * Immutable event value. log and rollouts may be null. type, app and device are dereferenced in
 * equals and hashCode, so they must not be null.
 */
public final class EventData extends TraceEvents.Session.Event {
    public final long timestamp;
    public final String type;
    public final TraceEvents.Session.Event.Application app;
    public final TraceEvents.Session.Event.Device device;
    public final TraceEvents.Session.Event.Log log;
    public final TraceEvents.Session.Event.RolloutsState rollouts;

    public EventData(long timestamp, String type, TraceEvents.Session.Event.Application application, TraceEvents.Session.Event.Device device, TraceEvents.Session.Event.Log log, TraceEvents.Session.Event.RolloutsState rollouts) {
        super(0);
        this.timestamp = timestamp;
        this.type = type;
        this.app = application;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event
    public final TraceEvents.Session.Event.Application getApp() {
        return this.app;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event
    public final TraceEvents.Session.Event.Device getDevice() {
        return this.device;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event
    public final TraceEvents.Session.Event.Log getLog() {
        return this.log;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event
    public final TraceEvents.Session.Event.RolloutsState getRollouts() {
        return this.rollouts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TraceEvents.Session.Event) {
            TraceEvents.Session.Event event = (TraceEvents.Session.Event) obj;
            // Compares against any Event implementation through its getters, not just against
            // EventData.
            if (this.timestamp == event.getTimestamp() && this.type.equals(event.getType()) && this.app.equals(event.getApp()) && this.device.equals(event.getDevice())) {
                TraceEvents.Session.Event.Log ownLog = this.log;
                // log and rollouts are nullable. Two nulls match; null against non-null does not.
                if (ownLog == null ? event.getLog() == null : ownLog.equals(event.getLog())) {
                    TraceEvents.Session.Event.RolloutsState ownRollouts = this.rollouts;
                    if (ownRollouts == null ? event.getRollouts() == null : ownRollouts.equals(event.getRollouts())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event
    public final String getType() {
        return this.type;
    }

    @Override // ir.tapsell.plus.TraceEvents.Session.Event
    public final TraceEvents.Session.Event.Builder toBuilder() {
        EventBuilderImpl builder = new EventBuilderImpl();
        builder.timestamp = getTimestamp();
        builder.type = getType();
        builder.app = getApp();
        builder.device = getDevice();
        builder.log = getLog();
        builder.rollouts = getRollouts();
        builder.setBits = 1;
        return builder;
    }

    @Override
    public final int hashCode() {
        long j = this.timestamp;
        // Folds the same fields as equals: XOR each in, then multiply by 1000003, with a null log
        // or rollouts contributing 0. The timestamp folds as j ^ (j >>> 32), so 2^32 + 5 gives 4.
        int iHashCode = (((((((((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.type.hashCode()) * 1000003) ^ this.app.hashCode()) * 1000003) ^ this.device.hashCode()) * 1000003) ^ (this.log == null ? 0 : this.log.hashCode())) * 1000003) ^ (this.rollouts != null ? this.rollouts.hashCode() : 0));
        return iHashCode;
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
