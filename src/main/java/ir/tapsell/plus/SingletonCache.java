/*
 * Static registry of SingletonCache instances in an ArrayMap, guarded by the class lock.
 * getInstance throws a NullPointerException on the main thread and returns only an instance
 * already mapped under the null key; with none, it relaxes StrictMode disk-read checks, throws a
 * NullPointerException and restores the old policy in finally.
 */
package ir.tapsell.plus;

import android.os.StrictMode;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class SingletonCache implements CacheService {

    public static final ArrayMap instances = new ArrayMap();

    public static SingletonCache getInstance() {
        if (ThreadCheck.isMainThread()) {
            throw null;
        }
        SingletonCache instance;
        synchronized (SingletonCache.class) {
            instance = (SingletonCache) instances.get(null);
            if (instance == null) {
                StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                try {
                    throw null;
                } finally {
                    StrictMode.setThreadPolicy(oldPolicy);
                }
            }
        }
        return instance;
    }

    public static synchronized void clearInstances() {
        Map map = SingletonCache.instances;
        Iterator iterator = map.values().iterator();
        // Only an empty map reaches clear; any stored instance leads to a NullPointerException.
        if (iterator.hasNext()) {
            ((SingletonCache) iterator.next()).getClass();
            throw null;
        }
        map.clear();
    }

    @Override
    @Nullable
    public final Object lookup(String key) {
        throw null;
    }


}
