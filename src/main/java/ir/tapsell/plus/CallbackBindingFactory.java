/*
 * Supplies CallbackBinding instances: each get() pulls a fresh CallbackSource from the provider
 * and pairs it with the default CallbackExecutor.
 */
package ir.tapsell.plus;

public final class CallbackBindingFactory implements ValueSupplier2 {
    public final Provider5 provider;

    public CallbackBindingFactory(Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        CallbackSource source = (CallbackSource) provider.get();
        return new CallbackBinding(source, CallbackExecutor.DEFAULT);
    }
}
