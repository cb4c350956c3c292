/*
 * Supplies a new ProviderCache on every get, while create returns the supplier instance held in a
 * static field of Preconditions5 rather than a new one.
 */
package ir.tapsell.plus;

public final class ProviderCacheSupplier implements ValueSupplier2 {
    public ProviderCacheSupplier() {
    }

    public static ProviderCacheSupplier create() {
        return Preconditions5.providerCacheSupplier;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        return new ProviderCache();
    }

    public ProviderCacheSupplier(int i) {
    }
}
