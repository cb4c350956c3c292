/*
 * Supplies the result of ListSource.create() on each get call; neither constructor keeps state,
 * and the int argument is ignored.
 */
package ir.tapsell.plus;

import java.util.List;

public final class EmptyListSupplier implements FactorySupplier {
    public EmptyListSupplier() {
    }

    public EmptyListSupplier(int i) {
    }

    @Override // ir.tapsell.plus.FactorySupplier
    public final Object get() {
        List emptyList = EmptyList.LIST;
        return ListSource.create();
    }
}
