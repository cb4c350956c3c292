/*
 * Supplier that builds a new AdapterRegistry on every get(). It calls each of the three providers
 * once, for the factory, the config and the clock, and passes their results in that order.
 */
package ir.tapsell.plus;

public final class TripleSupplierFactory implements ValueSupplier2 {
    public final Provider5 firstSupplier;
    public final Provider5 secondSupplier;
    public final Provider5 thirdSupplier;

    public TripleSupplierFactory(Provider5 provider5, Provider5 provider52, Provider5 provider53) {
        this.firstSupplier = provider5;
        this.secondSupplier = provider52;
        this.thirdSupplier = provider53;
    }

    @Override
    public final Object get() {
        // The second provider is cast to AdapterConfigProvider and its own get() is used, so it
        // has to be that type.
        return new AdapterRegistry((AdapterFactory) this.firstSupplier.get(), ((AdapterConfigProvider) this.secondSupplier).get(), (Clock) this.thirdSupplier.get());
    }
}
