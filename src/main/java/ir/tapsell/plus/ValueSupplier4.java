/*
 * Returns, on every get call, the same SignalsSourceHolder that was given at construction, without
 * copying it.
 */
package ir.tapsell.plus;

public final class ValueSupplier4 implements ObjectSupplier {
    public final SignalsSourceHolder holder;

    @Override
    public final Object get() {
        return this.holder;
    }

    public ValueSupplier4(SignalsSourceHolder signalsSourceHolder) {
        this.holder = signalsSourceHolder;
    }
}
