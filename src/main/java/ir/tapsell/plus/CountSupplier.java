/*
 * Returns, on each get, the long config setting from ConfigAccessor narrowed to int, keeping only
 * its low 32 bits.
 */
package ir.tapsell.plus;

import java.util.List;

public final class CountSupplier implements FactorySupplier {
    public CountSupplier() {}

    public CountSupplier(int i) {}

    @Override
    public final Object get() {
        final List items = EmptyList.items;
        final int cfg = (int)ConfigAccessor.getConfigLongSettingP();
        return cfg;
    }
}
