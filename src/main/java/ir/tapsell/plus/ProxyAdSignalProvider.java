/*
 * Each call to get asks the provider for a SignalSource and binds it to the default executor in a
 * new CallbackBinding.
 */
package ir.tapsell.plus;

public final class ProxyAdSignalProvider implements ValueSupplier2 {
    public final Provider5 provider;

    public ProxyAdSignalProvider(ViewState2 viewStateChangeListener, Provider5 provider5) {
        this.provider = provider5;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        // The provider is cast to SignalSourceProvider, so any other Provider5 throws a
        // ClassCastException here.
        SignalSource signalSource = ((SignalSourceProvider) this.provider).get();
        return new CallbackBinding(signalSource, ExecutorDefaults.executor);
    }
}
