/*
 * Supplier that builds a new Snapshot on every get from a task runner, a time source from the
 * config provider, the shared callback executor, a logger from the store provider and the current
 * snapshot flag value as a Long.
 */
package ir.tapsell.plus;

public final class ServiceFactory implements Supplier2 {
    public final Provider5 configProvider;
    public final Provider5 storeProvider;

    public ServiceFactory(Provider5 provider, Provider5 provider2, Provider5 provider3, Provider5 provider4) {
        this.configProvider = provider2;
        this.storeProvider = provider4;
    }

    @Override
    public final Object get() {
        TaskRunner3 taskRunner = TaskRunnerModule.provideTaskRunner();
        TimeSource clock = (TimeSource) this.configProvider.get();
        BackgroundExecutor executor = CallbackExecutor.executor;
        Checks.checkNotNullResult(executor);
        Logger2 logger = (Logger2) this.storeProvider.get();
        return new Snapshot(taskRunner, (Long) ConfigFlags.snapshotFlag.getValue(), clock, executor, logger);
    }
}
