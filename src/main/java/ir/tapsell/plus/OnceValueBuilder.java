/*
 * Holds a provider that may be set once and then read through get. get before setValueOnce throws,
 * and so does a second setValueOnce.
 */
package ir.tapsell.plus;

public final class OnceValueBuilder implements ValueSupplier2 {
    public Listener2 value;

    public OnceValueBuilder() {
    }

    public static void setValueOnce(Listener2 onceValueBuilder, Listener2 ref) {
        // The first argument must be an OnceValueBuilder, or the cast fails.
        if (((OnceValueBuilder) onceValueBuilder).value != null) {
            throw new IllegalStateException();
        }
        ((OnceValueBuilder) onceValueBuilder).value = ref;
    }

    @Override
    public final Object get() {
        ValueProvider provider = this.value;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }

    public OnceValueBuilder(int i) {
    }
}
