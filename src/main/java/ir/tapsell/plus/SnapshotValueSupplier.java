/*
 * Builds a new Snapshot on every get call. It combines the current event buffer, the clock, the
 * shared callback executor, the logger and the value of the timeout flag.
 */
package ir.tapsell.plus;

public final class SnapshotValueSupplier implements ValueSupplier2 {
    public final Provider2 clockProvider;
    public final Provider2 eventsProvider;
    public final Provider2 loggerProvider;

    public SnapshotValueSupplier(Provider2 provider, Provider2 provider2,
                                 Provider2 provider3, Provider2 provider4) {
        // The third provider is not kept.
        this.eventsProvider = provider;
        this.clockProvider = provider2;
        this.loggerProvider = provider4;
    }

    @Override
    public final Object get() {
        EventBuffer eventBuffer = ((EventsSource) this.eventsProvider).get();
        Clock clock = (Clock) this.clockProvider.get();
        BackgroundExecutor backgroundExecutor = CallbackExecutor.INSTANCE;
        // The executor comes from a singleton rather than a provider. It is checked for null
        // before it is passed on.
        Checks.checkNotNull(backgroundExecutor);
        Logger2 logger2 = (Logger2) this.loggerProvider.get();
        // The timeout is read from the flag at each call, so a change to the flag affects only
        // later snapshots.
        Snapshot snapshot = new Snapshot(eventBuffer, (Long) FlagHolder.timeoutFlag.getValue(), clock, backgroundExecutor, logger2);
        return snapshot;
    }
}
