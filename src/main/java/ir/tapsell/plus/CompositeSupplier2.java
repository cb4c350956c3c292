/*
 * Builds a new CombinedSignalSource on each get call from the current values of two providers: the
 * first must give an RtbAdapterRegistry and the second a SignalGenerator, or the casts throw
 * ClassCastException.
 */
package ir.tapsell.plus;

public final class CompositeSupplier2 implements ValueSupplier2 {
    public final Provider5 firstSupplier;
    public final Provider5 secondSupplier;

    public CompositeSupplier2(Provider5 firstSupplier, Provider5 secondSupplier) {
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
    }

    @Override
    public final CombinedSignalSource get() {
        RtbAdapterRegistry registry = (RtbAdapterRegistry) CompositeSupplier2.this.firstSupplier.get();
        SignalGenerator generator = (SignalGenerator) CompositeSupplier2.this.secondSupplier.get();
        return new CombinedSignalSource(registry, generator);


    }

}
