/*
 * Builds a new NamedEntryConfig on every get, from the current values of two providers: a String
 * and an EntryConfig.
 */
package ir.tapsell.plus;

public final class ProviderPairSupplier implements ValueSupplier2 {
    public final Provider stringSupplier;
    public final Provider entrySupplier;

    public ProviderPairSupplier(Provider provider, Provider provider2) {
        this.stringSupplier = provider;
        this.entrySupplier = provider2;
    }

    @Override
    public final Object get() {
        return new NamedEntryConfig((String) this.stringSupplier.get(), (EntryConfig) this.entrySupplier.get());
    }
}
