/*
 * On every get, takes a value from the Provider5 delegate, casts it to ValueReceiver and wraps it
 * in a new ValueWrapper.
 */
package ir.tapsell.plus;

public final class WrappingSupplier implements ValueSupplier2 {
    public final Provider5 delegate;

    public WrappingSupplier(Provider5 provider5) {
        this.delegate = provider5;
    }

    public static ValueWrapper wrap(ValueReceiver s) {
        return new ValueWrapper(s);
    }

    @Override
    public final ValueWrapper get() {
        return wrap((ValueReceiver) this.delegate.get());
    }
}
