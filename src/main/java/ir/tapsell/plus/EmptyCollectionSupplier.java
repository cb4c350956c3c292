/*
 * Returns the result of EmptyListFactory.create on each get. Neither constructor stores anything,
 * so every instance behaves the same.
 */
package ir.tapsell.plus;

import java.util.List;

public final class EmptyCollectionSupplier implements FactorySupplier {
    public EmptyCollectionSupplier() {}

    @Override
    public final Object get() {
        List list = EmptyList.values;
        return EmptyListFactory.create();
    }

    public EmptyCollectionSupplier(int i) {}
}
