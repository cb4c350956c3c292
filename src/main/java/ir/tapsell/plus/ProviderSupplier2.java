/*
 * Each get call builds a new CallbackBinding from the first provider's AnalyticsSource and the
 * shared static CallbackExecutor executor.
 */
package ir.tapsell.plus;

public final class ProviderSupplier2 implements ValueSupplier2 {
    public final Provider dataSource;

    public ProviderSupplier2(Provider provider, Provider provider2) {
        this.dataSource = provider;
    }

    @Override
    public final Object get() {
        AnalyticsSource analyticsSource = (AnalyticsSource) this.dataSource.get();
        TaskExecutor executor = CallbackExecutor.executor;
        // The static executor is checked for null before the binding is built.
        Checks.checkNotNull(executor);
        return new CallbackBinding(analyticsSource, executor);
    }
}
