package ir.tapsell.plus;

/** The builder TransportInfo.builder() gives; priority and extras are set on its fields. */
public final class DefaultTransportInfoBuilder extends TransportInfo.Builder {
    public String name;
    public EventPriority priority;
    public byte[] extras;

    @Override
    public TransportInfo.Builder setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public TransportInfo build() {
        return new TransportInfo(name, priority, extras);
    }
}
