/*
 * Transformer that ignores its input and returns the SourceHolder's current() value on every
 * apply.
 */
package ir.tapsell.plus;

public final class ValueSupplier implements Transformer2 {
    public final SourceHolder source;

    public ValueSupplier(SourceHolder sourceHolder) {
        this.source = sourceHolder;
    }

    @Override
    public final Object apply(Object obj) {
        return this.source.current();
    }
}
