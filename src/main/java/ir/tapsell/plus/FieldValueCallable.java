/*
 * Callable that, each time it runs, reads field k of the held target and returns it wrapped in a
 * new ScopedValue.
 */
package ir.tapsell.plus;

import com.google.android.gms.measurement.internal.h;

import java.util.concurrent.Callable;

public final class FieldValueCallable implements Callable {
    public final h target;

    public FieldValueCallable(h hVar) {
        this.target = hVar;
    }

    @Override
    public final Object call() {
        return new ScopedValue(this.target.k);
    }
}
