/*
 * Each get wraps the source's current set in a new SetWrapper; the source must be a SetFactory.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SetSupplier2 implements ValueSupplier2 {

    public final Provider5 source;

    public SetSupplier2(Provider5 source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Set set = ((SetFactory) source).get();
        return new SetWrapper(set, 0);
    }
}
