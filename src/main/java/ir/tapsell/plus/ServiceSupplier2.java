/*
 * Each get call builds a new CallbackBinding from the middle constructor argument's ConfigSource2
 * and the shared static CallbackExecutor executor.
 */
package ir.tapsell.plus;

public final class ServiceSupplier2 implements ValueSupplier2 {
    public final Provider dataSource;

    public ServiceSupplier2(ContextHolder contextHolder, Provider provider, Provider provider2) {
        this.dataSource = provider;
    }

    @Override
    public final Object get() {
        ConfigSource2 configSource2 = (ConfigSource2) this.dataSource.get();
        TaskExecutor executor = CallbackExecutor.executor;
        // The static executor is checked for null before the binding is built.
        Checks.checkNotNull(executor);
        return new CallbackBinding(configSource2, executor);
    }
}
