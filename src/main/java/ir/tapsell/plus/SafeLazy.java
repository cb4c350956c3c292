/*
 * Lazy value computed by a Kotlin Function0 and published with a compare-and-set on field b, where
 * UninitializedValue.instance marks the empty state.
 */
package ir.tapsell.plus;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SafeLazy implements LazyValue, Serializable {

    public volatile Function0 initializer;
    // Looked up by name by the updater below.
    public volatile Object b = UninitializedValue.instance;
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    /**
     * Serialization writes a ResolvedValue holding the result, which forces initialization.
     */
    private final Object writeReplace() {
        return new ResolvedValue<>(getValue());
    }

    @Override
    public final boolean isInitialized() {
        return this.b != UninitializedValue.instance;
    }

    @Override
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue uninitialized = UninitializedValue.instance;
        if (obj != uninitialized) {
            return obj;
        }
        Function0 reloadAction = this.initializer;
        if (reloadAction != null) {
            // The initializer runs before the compare-and-set, so racing threads may each invoke
            // it; only the first stored result is kept and returned to all.
            Object invoke = reloadAction.invoke();
            do {
                if (valueUpdater.compareAndSet(this, uninitialized, invoke)) {
                    // Once a value is stored the initializer is dropped; a later caller that finds
                    // it null returns b.
                    this.initializer = null;
                    return invoke;
                }
            } while (valueUpdater.get(this) == uninitialized);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
