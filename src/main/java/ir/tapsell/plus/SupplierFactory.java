/*
 * Each get call returns whatever ListFactory2.create() produces. The int constructor ignores its
 * argument.
 */
package ir.tapsell.plus;

import java.util.List;

public final class SupplierFactory implements FactorySupplier {
    public SupplierFactory() {
    }

    @Override // ir.tapsell.plus.FactorySupplier
    public final Object get() {
        List entries = ListRegistry.ENTRIES;
        return ListFactory2.create();
    }

    public SupplierFactory(int i) {
    }
}
