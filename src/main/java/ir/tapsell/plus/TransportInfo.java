package ir.tapsell.plus;

/** A transport read back from the event store: its name, priority and optional extras. */
public final class TransportInfo {
    public final String name;
    public final EventPriority priority;
    public final byte[] extras;

    public TransportInfo(String name, EventPriority priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new DefaultTransportInfoBuilder();
    }

    public abstract static class Builder {
        public abstract Builder setName(String name);

        public abstract TransportInfo build();
    }
}
