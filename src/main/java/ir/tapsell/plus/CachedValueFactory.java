/*
 * Each get call takes a fresh value from provider, casts it to Payload and wraps it with
 * SharedExecutors.executor in a new CallbackBinding; the handle argument is not kept.
 */
package ir.tapsell.plus;

public final class CachedValueFactory implements ValueSupplier2 {

    public final Provider5 provider;

    public CachedValueFactory(DatabaseHandle handle, Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Payload payload = (Payload) this.provider.get();
        return new CallbackBinding(payload, SharedExecutors.executor);
    }
}
