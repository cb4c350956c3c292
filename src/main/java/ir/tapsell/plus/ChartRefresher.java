/*
 * Caches string values keyed by name, read from one content URI, with one shared instance per URI.
 * getValue loads the whole map lazily with double-checked locking on lock, and later reads use the
 * volatile map without locking. invalidate drops the map so the next read reloads it, bumps the
 * ConfigFlag generation and then notifies the listeners. Each instance registers its observer with
 * the resolver when built, and closeAll unregisters every cached instance and empties the cache.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ChartRefresher implements FlagValueSource {
    /**
     * Keyed by Uri; getInstance and closeAll both hold the class monitor while using it.
     */
    public static final ArrayMap instances = new ArrayMap();
    public static final String[] columns = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;
    public final ObserverDispatcher observer = new ObserverDispatcher(this, 1);
    public final Object lock = new Object();
    /**
     * Null means not loaded yet, invalidated, or the last load failed; volatile so the unlocked
     * read in getValue sees a fully built map.
     */
    public volatile Map flagValues;

    public final ArrayList listeners = new ArrayList();

    public final Runnable onChange;

    public ChartRefresher(ContentResolver contentResolver, Uri uri, Runnable ltpTempShadow) {
        contentResolver.getClass();
        this.resolver = contentResolver;
        uri.getClass();
        this.uri = uri;
        this.onChange = ltpTempShadow;
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    public static ChartRefresher getInstance(ContentResolver contentResolver, Uri uri, Runnable ltpTempShadow) {
        synchronized (ChartRefresher.class) {
            ArrayMap arrayMap = instances;
            ChartRefresher value = (ChartRefresher) arrayMap.get(uri);
            // If registering the observer throws SecurityException, nothing is cached and null is
            // returned, so a later call tries again.
            if (value == null) {
                try {
                    ChartRefresher configRefresher = new ChartRefresher(contentResolver, uri, ltpTempShadow);
                    try {
                        arrayMap.put(uri, configRefresher);
                        value = configRefresher;
                    } catch (SecurityException securityException) {
                        value = configRefresher;
                    }
                } catch (SecurityException securityException) {
                }
            }
            return value;
        }
    }

    public static synchronized void closeAll() {
        for (ChartRefresher configRefresher : (Collection<ChartRefresher>) instances.values()) {
            configRefresher.resolver.unregisterContentObserver(configRefresher.observer);
        }
        instances.clear();
    }

    public final void invalidate() {
        // Holding lock makes this wait for any load in progress, so a map loaded before the change
        // cannot be stored after it is cleared.
        synchronized (this.lock) {
            this.flagValues = null;
            ConfigFlag.bumpGeneration();
        }
        synchronized (this) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Callback3) it.next()).onEvent();
            }
        }
    }

    @Override // ir.tapsell.plus.FlagValueSource
    public final Object getValue(String str) {
        Map map = this.flagValues;
        if (map == null) {
            synchronized (this.lock) {
                map = this.flagValues;
                if (map == null) {
                    // The load may read disk on this thread; the previous policy is restored in
                    // finally even if the load throws.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        map = (Map) BinderCalls.callAsSelf(new FlagLoadTask(this));
                    } catch (SecurityException | SQLiteException | IllegalStateException e2) {
                        Log.e("ConfigurationContentLdr", "PhenotypeFlag unable to load ContentProvider, using default values");
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    // After a caught failure map is still null, so null is stored and the next
                    // call retries the load.
                    this.flagValues = map;
                }
            }
        }
        // With no map, every key yields null instead of an error.
        if (map == null) {
            map = Collections.EMPTY_MAP;
        }
        return (String) map.get(str);
    }
}
