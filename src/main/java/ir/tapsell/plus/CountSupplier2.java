/*
 * Supplier that returns ConfigAccessor.getLongSetting() narrowed to an int and boxed; a value
 * outside int range wraps.
 */
package ir.tapsell.plus;

import java.util.List;

public final class CountSupplier2 implements FactorySupplier {
    public CountSupplier2() {
    }

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        return (int) ConfigAccessor.getLongSetting();
    }

    public CountSupplier2(int i) {
    }
}
