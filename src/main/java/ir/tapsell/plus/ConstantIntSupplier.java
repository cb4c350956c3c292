/*
 * Supplies ConfigAccessor.getConfigLongU() narrowed to int on each get(); neither constructor
 * stores anything.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ConstantIntSupplier implements FactorySupplier {
    public ConstantIntSupplier() {
    }

    @Override // ir.tapsell.plus.FactorySupplier
    public final Object get() {
        List list = EmptyList.values;
        // The narrowing cast keeps only the low 32 bits of the long.
        return (int) ConfigAccessor.getConfigLongU();
    }

    public ConstantIntSupplier(int i) {
    }
}
