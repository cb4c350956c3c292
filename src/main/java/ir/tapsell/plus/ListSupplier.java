/*
 * Supplier whose get returns the result of ListFactory.create. Neither constructor stores any
 * state.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ListSupplier implements FactorySupplier {
    public ListSupplier() {
    }

    @Override
    public final Object get() {
        List emptyList = EmptyList.a;
        return ListFactory.create();
    }

    public ListSupplier(int i) {
    }
}
