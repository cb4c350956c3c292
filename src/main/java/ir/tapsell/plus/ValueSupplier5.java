/*
 * Supplier whose get() returns ValueFactory.create() on every call; both constructors do nothing.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ValueSupplier5 implements FactorySupplier {
    public ValueSupplier5() {}

    @Override
    public final Object get() {
        List list = ListConstants.DEFAULT_LIST;
        return ValueFactory.create();
    }

    public ValueSupplier5(int i) {}
}
