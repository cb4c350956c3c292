/*
 * Computed value whose string comes from a ValueCallable on each compute(); any exception from the
 * call or the String cast is rethrown wrapped in a RuntimeException.
 */
package ir.tapsell.plus;

public final class CallableStringSupplier extends ComputedValue {
    public final ValueCallable callable;

    public CallableStringSupplier(ValueCallable callable) {
        super(false, 1, null, null);
        this.callable = callable;
    }

    @Override
    public final String compute() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
