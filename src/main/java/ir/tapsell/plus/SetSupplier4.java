/*
 * Supplier that reads a Set from its Provider5 on each get() call and wraps it in a new SetHolder.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SetSupplier4 implements ValueSupplier2 {

    public final Provider5 source;

    public SetSupplier4(Provider5 sourceVal) {
        this.source = sourceVal;
    }

    @Override
    public final Object get() {
        Set set = (Set) this.source.get();
        return new SetHolder(set);
    }
}
