/*
 * Returns the value of one of two value factories. The choice is made on each call from the
 * selection ordinal of the current context held by contextHolder.
 */
package ir.tapsell.plus;

public final class ProviderSelector implements ValueSupplier2 {
    public final Provider5 primary;
    public final Provider5 secondary;
    public final Provider5 contextHolder;

    public ProviderSelector(Provider5 primary, Provider5 secondary, Provider5 contextHolder) {
        this.primary = primary;
        this.secondary = secondary;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        // 0 is not a valid selection; 1 picks the primary provider, anything else the secondary one
        int selection = ((ContextHolder3) this.contextHolder).current().selection.ordinal;
        if (selection == 0) {
            throw null;
        }
        // Example: ordinal 2 decrements to 1 and returns the secondary value, while ordinal 1
        // reaches 0 and returns the primary one.
        if (--selection != 0) {
            return ((ValueFactory) this.secondary).get();
        }
        return ((ValueFactory) this.primary).get();
    }
}
