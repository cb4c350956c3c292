/*
 * Yields a new SignalProvider3 on each get, built from the String the name supplier currently
 * returns.
 */
package ir.tapsell.plus;

public final class NamedFactory implements ValueSupplier2 {
    public final Provider5 nameSupplier;

    public NamedFactory(Provider5 nameSupplier) {
        this.nameSupplier = nameSupplier;
    }

    @Override
    public final Object get() {
        String name = (String) this.nameSupplier.get();
        return new SignalProvider3(name);
    }
}
