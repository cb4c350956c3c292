/*
 * LRU cache of at most 20 entries that builds a missing value from the wrapped h store when a
 * string key is first requested.
 */
package ir.tapsell.plus;

import androidx.collection.LruCache;

import java.util.Map;

public final class MeasurementCache extends LruCache {
    public final com.google.android.gms.measurement.internal.h store;

    public MeasurementCache(com.google.android.gms.measurement.internal.h store) {
        super(20);
        this.store = store;
    }

    @Override
    public final Object create(Object obj) {
        String key = (String) obj;
        Preconditions2.checkNotEmpty(key);
        com.google.android.gms.measurement.internal.h measurement = this.store;
        measurement.l();
        Preconditions2.checkNotEmpty(key);
        // Returning null makes LruCache store nothing for this key, so the next get calls create
        // again.
        if (!measurement.M(key)) {
            return null;
        }
        Map map = measurement.h;
        // A missing key or a null stored config takes the W path; only a present, non-null config
        // goes to u.
        if (!map.containsKey(key) || map.get(key) == null) {
            measurement.W(key);
        } else {
            measurement.u(key, (ConfigProto.Config) map.get(key));
        }
        return (DataSourceHolder) measurement.j.snapshot().get(key);
    }
}
