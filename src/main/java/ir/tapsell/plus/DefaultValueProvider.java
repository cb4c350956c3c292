/*
 * Supplier whose get returns ConfigAccessor.getDefault() on every call.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultValueProvider implements FactorySupplier {
    public DefaultValueProvider() {}

    @Override
    public final Object get() {
        List list = SharedLists.EMPTY;
        return ConfigAccessor.getDefault();
    }

    public DefaultValueProvider(int i) {}
}
