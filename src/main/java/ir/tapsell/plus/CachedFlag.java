/*
 * Holds a named flag whose value comes from a supplier, with a fallback default and a per-flag
 * cachedValue. Off the main thread, a read refreshes the caches of the flags in FlagRegistry.flags
 * and then calls this flag's supplier directly. On the main thread it only serves the cache.
 * Main-thread reads therefore see the default until a worker-thread read has run.
 */
package ir.tapsell.plus;

import java.util.List;

public final class CachedFlag<V> {

    /**
     * Static, so one lock guards cache writes and main-thread cache reads across all instances.
     */
    public static final Object REFRESH_LOCK = new Object();
    public final String name;
    public final Object defaultValue;
    public final FactorySupplier supplier;
    public final Object lock = new Object();
    public volatile Object cachedValue = null;

    public CachedFlag(String name, Object defaultValue, FactorySupplier supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final V getValueOrDefault(V defaultValue) {
        synchronized (lock) {
        }
        // A non-null argument takes precedence over the flag's value.
        if (defaultValue != null) {
            return defaultValue;
        }

        if (AppContextHolder.context == null) {
            return (V) this.defaultValue;
        }

        // Main-thread callers never run a supplier; they get the last refreshed value, or the
        // default when the cache holds null.
        synchronized (REFRESH_LOCK) {
            if (ThreadUtils.isMainThread()) {
                return cachedValue == null ? (V) this.defaultValue : (V) cachedValue;
            }
        }

        // A SecurityException from any supplier ends the refresh loop; flags after it keep their
        // earlier cached values.
        try {
            for (final CachedFlag cachedFlag : (List<CachedFlag>) FlagRegistry.flags) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException(
                            "Refreshing flag cache must be done on a worker thread.");
                }

                // A flag with no supplier, or whose supplier throws IllegalStateException, is
                // cached as null, which main-thread reads treat as the default.
                Object value = null;
                try {
                    if (cachedFlag.supplier != null) {
                        value = cachedFlag.supplier.get();
                    }
                } catch (IllegalStateException ignored) {
                }

                synchronized (REFRESH_LOCK) {
                    cachedFlag.cachedValue = value;
                }
            }

        } catch (SecurityException ignored) {
        }

        // The result comes from a fresh supplier call, not from the cache just written. A null
        // supplier, SecurityException or IllegalStateException yields the constructor default.
        if (supplier == null) {
            return (V) this.defaultValue;
        }
        try {
            return (V) supplier.get();
        } catch (SecurityException e) {
            return (V) this.defaultValue;
        } catch (IllegalStateException e) {
            return (V) this.defaultValue;
        }
    }

    public final String getName() {
        return name;
    }
}
