/*
 * Each get returns the list built by ListFactories.create; neither constructor keeps state.
 */
package ir.tapsell.plus;

import java.util.List;

public final class EmptyListFactory implements FactorySupplier {
    public EmptyListFactory() {
    }

    @Override
    public final Object get() {
        List list = EmptyList.ITEMS;
        return ListFactories.create();
    }

    public EmptyListFactory(int i) {
    }
}
