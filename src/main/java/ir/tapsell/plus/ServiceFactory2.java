/*
 * Each get call asks provider for a BoundService and returns a new CallbackBinding that pairs it
 * with CallbackExecutor.DEFAULT.
 */
package ir.tapsell.plus;

public final class ServiceFactory2 implements ValueSupplier2 {
    public final Provider5 provider;

    public ServiceFactory2(DatabaseHandle module, Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        BoundService service = (BoundService) this.provider.get();
        return new CallbackBinding(service, CallbackExecutor.DEFAULT);
    }
}
