/*
 * Adapts a DatabaseHandle to ValueSupplier2. Each get calls load again, so nothing is cached here
 * and the result may be null.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class ValueHolder2 implements ValueSupplier2 {

    public final DatabaseHandle source;

    public ValueHolder2(DatabaseHandle databaseHandle) {
        this.source = databaseHandle;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    @Nullable
    public final Object get() {
        return this.source.load();
    }
}
