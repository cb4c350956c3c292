/*
 * Supplier that builds a new QuadComponent on every get call. It first obtains the config,
 * executor, store and monitor from its four providers, in that order.
 */
package ir.tapsell.plus;

public final class QuadProviderFactory implements ValueSupplier2 {
    public final Provider5 configProvider;
    public final Provider5 executorProvider;
    public final Provider5 storeProvider;
    public final Provider5 monitorProvider;

    public QuadProviderFactory(Provider5 provider5A, Provider5 provider5B, Provider5 provider5C, Provider5 provider5D) {
        this.configProvider = provider5A;
        this.executorProvider = provider5B;
        this.storeProvider = provider5C;
        this.monitorProvider = provider5D;
    }

    @Override
    public final QuadComponent get() {
        // Each provider's result is cast, so a provider of the wrong type fails with
        // ClassCastException here, not at construction.
        return new QuadComponent((ComponentConfig) this.configProvider.get(), (BackgroundExecutor) this.executorProvider.get(), (ComponentStore) this.storeProvider.get(), (ComponentMonitor) this.monitorProvider.get());
    }
}
