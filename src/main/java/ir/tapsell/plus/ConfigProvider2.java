/*
 * Supplies a new CallbackBinding on each get, pairing a freshly fetched dispatcher with the shared
 * static callback executor.
 */
package ir.tapsell.plus;

public final class ConfigProvider2 implements ValueSupplier2 {
    public final Provider5 dispatcherProvider;

    public ConfigProvider2(Provider5 provider5, Provider5 provider52) {
        this.dispatcherProvider = provider5;
    }

    @Override
    public final Object get() {
        OnceEventDispatcher dispatcher = (OnceEventDispatcher) this.dispatcherProvider.get();
        BackgroundExecutor executor = CallbackExecutor.executor;
        // The executor is checked on every call, before any binding is built.
        ProviderChecks.checkProvided(executor);
        return new CallbackBinding(dispatcher, executor);
    }
}
