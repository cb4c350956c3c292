/*
 * Supplies null from every get call, whichever constructor built it.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class NullValueProvider implements ValueSupplier2 {

    public NullValueProvider(ConfigSource configSource) {
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    @Nullable
    public final Object get() {
        return null;
    }

    public NullValueProvider() {
    }
}
