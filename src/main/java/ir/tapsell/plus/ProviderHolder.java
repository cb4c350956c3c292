package ir.tapsell.plus;

/**
 * ValueSupplier2 that, on each get, asks provider for a WrappedDependency and returns it inside a
 * new DependencyWrapper; a provider value of another type fails with ClassCastException.
 */
public final class ProviderHolder implements ValueSupplier2 {
    public final Provider5 provider;

    public ProviderHolder(Provider5 provider5) {
        this.provider = provider5;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        return new DependencyWrapper((WrappedDependency) this.provider.get());
    }
}
