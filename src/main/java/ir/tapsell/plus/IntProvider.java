/*
 * Supplies ConfigAccessor.getLongValue narrowed to a boxed int, after reading ListHolder.VALUES.
 */
package ir.tapsell.plus;

import java.util.List;

public final class IntProvider implements FactorySupplier {
    public IntProvider() {
    }

    @Override
    public final Object get() {
        // Reads ListHolder.VALUES, which initializes that class.
        List values = ListHolder.VALUES;
        // The cast keeps only the low 32 bits, e.g. 4294967297L becomes 1.
        return (int) ConfigAccessor.getLongValue();
    }

    public IntProvider(int ignored) {
    }
}
