/*
 * Wraps each SignalGenerator fetched from the provider in a new SignalGeneratorWrapper on every
 * get call; the SupplierSource argument is not kept.
 */
package ir.tapsell.plus;

public final class ProviderWrapper2 implements ValueSupplier2 {
    public final Provider provider;

    public ProviderWrapper2(SupplierSource supplierSource, Provider provider) {
        this.provider = provider;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        return new SignalGeneratorWrapper((SignalGenerator) this.provider.get());
    }
}
