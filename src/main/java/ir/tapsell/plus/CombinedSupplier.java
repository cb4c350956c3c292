/*
 * Each get call builds a new fw8 from two values: firstSupplier.get() cast to gc8, and a value
 * read from secondSupplier through its a method rather than get, which requires secondSupplier to
 * be a ContextHolder.
 */
package ir.tapsell.plus;

public final class CombinedSupplier implements ValueSupplier2 {

    public final Provider5 firstSupplier;
    public final Provider5 secondSupplier;

    public CombinedSupplier(Provider5 firstSupplier, Provider5 secondSupplier) {
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
    }

    @Override
    public final Object get() {
        gc8 provideImageSignals = (gc8) firstSupplier.get();
        o7a provideSignals = ((ContextHolder) secondSupplier).a();
        return new fw8(provideImageSignals, provideSignals);
    }
}
