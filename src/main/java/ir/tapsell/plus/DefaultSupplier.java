/*
 * Supplier whose get returns DefaultValueFactory.create(); the int constructor ignores its
 * argument.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultSupplier implements FactorySupplier {

    public DefaultSupplier() {
    }

    @Override
    public final Object get() {
        List list = EmptyList.instance;
        return DefaultValueFactory.create();
    }

    public DefaultSupplier(int i) {
    }
}
