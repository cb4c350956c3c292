package ir.tapsell.plus;

/**
 * Each get call wraps the provider's current listener in a new binding on the shared executor.
 */
public final class ProviderSupplier implements ValueSupplier2 {
    public final Provider delegate;

    public ProviderSupplier(ViewState2 delegate, Provider provider) {
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        final BoundListener delegate = (BoundListener) this.delegate.get();
        return new CallbackBinding(delegate, CallbackExecutor.sharedExecutor);
    }
}
