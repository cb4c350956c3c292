/*
 * Builds a new PartPair from two providers on each get. The first part comes from calling get, and
 * the second from casting the provider to SecondPartFactory, so another provider type throws
 * ClassCastException.
 */
package ir.tapsell.plus;

public final class PairProvider implements ValueSupplier2 {
    public final Provider5 firstProvider;
    public final Provider5 secondProvider;

    public PairProvider(Provider5 firstProvider, Provider5 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final PartPair get() {
        return new PartPair((FirstPart) this.firstProvider.get(), ((SecondPartFactory) this.secondProvider).get());
    }
}
