/*
 * Supplier that returns DefaultValues.defaultList() on each get call; the int constructor ignores
 * its argument.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultListProvider implements FactorySupplier {
    public DefaultListProvider() {
    }

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        return DefaultValues.defaultList();
    }

    public DefaultListProvider(int i) {
    }
}
