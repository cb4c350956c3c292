/*
 * Callable whose call always returns null; the int constructor argument is ignored.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {
    public NullCallable() {
    }

    @Override
    public final Object call() {
        return null;
    }

    public NullCallable(int mode) {
    }
}
