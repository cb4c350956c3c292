/*
 * Thread-safe lazy value that caches the initializer's result in a volatile field shared by all
 * readers. The initializer runs under the lock until one call completes without throwing, and it
 * is then dropped. Serialization writes an InitializedLazyValue instead, which forces the value to
 * be computed.
 */
package ir.tapsell.plus;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SafeLazy2 implements LazyValue, Serializable {
    public volatile Object _value;
    public Function0 initializer;
    public final Object lock;

    public SafeLazy2(Object obj, Function0 reloadAction) {
        this.initializer = reloadAction;
        this._value = UninitializedValue.INSTANCE;
        // With a null obj the instance itself is the monitor; passing an object lets several
        // lazies share one lock.
        this.lock = obj == null ? this : obj;
    }

    /**
     * Serialization hook that swaps in an already-computed holder, so the initializer is never
     * serialized.
     */
    private final Object writeReplace() {
        return new InitializedLazyValue<>(getValue());
    }

    @Override
    public final Object getValue() {
        // The fast path reads the volatile field without locking once the value is set.
        Object t = this._value;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (t != uninitializedValue) {
            return t;
        }
        synchronized (this.lock) {
            // Rechecks inside the lock so that only one thread runs the initializer.
            t = this._value;
            if (t == uninitializedValue) {
                Function0 reloadAction = this.initializer;
                Intrinsics.checkNotNull(reloadAction);
                t = reloadAction.invoke();
                this._value = t;
                // Releases whatever the initializer captured. If invoke throws, this line is
                // skipped and a later call retries.
                this.initializer = null;
            }
        }
        return t;
    }

    @Override
    public final boolean isInitialized() {
        return this._value != UninitializedValue.INSTANCE;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
