/*
 * Supplier that returns the config long value narrowed to an int, keeping only its low 32 bits,
 * and boxed as an Integer.
 */
package ir.tapsell.plus;

import java.util.List;

public final class DefaultIntProvider implements FactorySupplier {
    public DefaultIntProvider() {
    }

    @Override
    public final Object get() {
        List flags = FlagRegistry.FLAGS;
        return Integer.valueOf((int) ConfigAccessor.getConfigLongP());
    }

    public DefaultIntProvider(int i) {
    }
}
