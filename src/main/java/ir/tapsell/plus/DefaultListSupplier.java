/*
 * Supplier whose get returns ConfigAccessor.getDefault() after reading EmptyList.LIST. The int
 * constructor behaves the same as the no-argument one.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultListSupplier implements FactorySupplier {
    public DefaultListSupplier() {
    }

    @Override // ir.tapsell.plus.FactorySupplier
    public final Object get() {
        // Reading the field initialises EmptyList first.
        List list = EmptyList.LIST;
        return ConfigAccessor.getDefault();
    }

    public DefaultListSupplier(int i) {
    }
}
