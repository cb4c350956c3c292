/*
 * Supplier that builds a new Snapshot on each get call from a timestamp, a clock, the default
 * callback executor, a logger and the current long flag value.
 */
package ir.tapsell.plus;

public final class LoaderTaskFactory implements ValueSupplier2
{
    public final Provider5 configProvider;
    public final Provider5 loggerProvider;
    public final Provider5 timeSourceProvider;
    
    public LoaderTaskFactory(final Provider5 timeSourceProvider, final Provider5 configProvider, final Provider5 provider5, final Provider5 loggerProvider) {
        this.timeSourceProvider = timeSourceProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }
    
    @Override
    public final Object get() {
        // The time-source provider is cast to TimeSource itself, while the clock and logger come
        // from calling get on their providers.
        final Timestamp timestamp = ((TimeSource)this.timeSourceProvider).get();
        final Clock clock = (Clock)this.configProvider.get();
        final TaskExecutor executor = CallbackExecutor.DEFAULT;
        // Fails early if the shared default executor is null, before it is stored in the snapshot.
        Checks.checkNotNull(executor);
        final Logger2 logger = (Logger2)this.loggerProvider.get();
        return new Snapshot(timestamp, (Long)ConfigFlags.longFlag.get(), clock, executor, logger);
    }
}
