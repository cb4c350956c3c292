/*
 * Builds a new ContextBoundComponent on every get call from the supplier's context; the supplier
 * must be a ContextSource, or the cast throws.
 */
package ir.tapsell.plus;

public final class ContextBoundFactory implements ValueSupplier2 {
    public final Provider5 contextSupplier;

    public ContextBoundFactory(Provider5 contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @Override // ir.tapsell.plus.Provider5
    public final Object get() {
        return new ContextBoundComponent(((ContextSource) this.contextSupplier).getContext());
    }
}
