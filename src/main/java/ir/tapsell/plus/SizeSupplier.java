/*
 * Supplies an Integer made by narrowing ConfigFlags.longValue(); the long-to-int cast keeps only
 * the low 32 bits.
 */
package ir.tapsell.plus;

import java.util.List;

public final class SizeSupplier implements FactorySupplier {
    public SizeSupplier() {
    }

    @Override
    public final Object get() {
        List registry = ConfigRegistry.values;
        return (int) ConfigFlags.longValue();
    }

    public SizeSupplier(int i) {
    }
}
