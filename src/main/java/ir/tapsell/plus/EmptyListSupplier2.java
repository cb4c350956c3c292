/*
 * Returns the result of ListSource.newList on every get() call; neither constructor keeps any
 * state.
 */
package ir.tapsell.plus;

import java.util.List;

public final class EmptyListSupplier2 implements FactorySupplier {

    public EmptyListSupplier2() {}

    @Override
    public final Object get() {
        List defaults = StaticLists.DEFAULTS;
        return ListSource.newList();
    }

    public EmptyListSupplier2(int unused) {}
}
