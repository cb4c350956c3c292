/*
 * Caches string settings read through a ContentResolver. Each lookup first syncs the cache under
 * the object lock: on the first call it creates the cache and registers an observer, and once
 * cacheInvalidated is raised it wipes everything. A cached entry, including a cached null, is
 * answered at once. Otherwise a single-key query runs outside the lock and is stored only if the
 * generation is unchanged. Keys matching a flag prefix are served from one bulk fetch per
 * generation instead.
 */
package ir.tapsell.plus;

import android.content.ContentResolver;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GservicesCache implements SettingsProvider {
    /**
     * Read and cleared by one getAndSet in getString, so each raise leads to exactly one reset.
     */
    public final AtomicBoolean cacheInvalidated = new AtomicBoolean();
    public HashMap cachedValues = null;
    /**
     * Keys present in any of the four override maps are stripped from a bulk fetch before it is
     * merged, so the fetch never adds them to the cache.
     */
    public final HashMap contentOverrides = new HashMap(16, 1.0f);
    public final HashMap secureOverrides = new HashMap(16, 1.0f);
    public final HashMap tempOverrides = new HashMap(16, 1.0f);
    public final HashMap pendingOverrides = new HashMap(16, 1.0f);
    public Object generation = null;
    /**
     * True once a bulk prefix fetch has succeeded in the current generation; a failed fetch leaves
     * it false so the next matching lookup retries.
     */
    public boolean fetched = false;
    public final String[] flagPrefixes = new String[0];
    public final GservicesReader fetcher = new GservicesReader(0);

    @Override // ir.tapsell.plus.SettingsProvider
    @Nullable
    public final String getString(@Nullable ContentResolver contentResolver, String str, @Nullable String str2) {
        if (contentResolver == null) {
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object obj;
        synchronized (this) {
            if (this.cachedValues == null) {
                this.cacheInvalidated.set(false);
                this.cachedValues = new HashMap(16, 1.0f);
                this.generation = new Object();
                contentResolver.registerContentObserver(GservicesUris.CONTENT_URI, true, new ObserverDispatcher(this, 2));
            } else if (this.cacheInvalidated.getAndSet(false)) {
                this.cachedValues.clear();
                this.contentOverrides.clear();
                this.secureOverrides.clear();
                this.tempOverrides.clear();
                this.pendingOverrides.clear();
                this.generation = new Object();
                this.fetched = false;
            }
            // remembered so a value fetched outside the lock is only cached if nothing was invalidated meanwhile
            obj = this.generation;
            // containsKey separates a cached null, which yields the default without a query, from
            // a key never looked up.
            if (this.cachedValues.containsKey(str)) {
                String str3 = (String) this.cachedValues.get(str);
                return str3 != null ? str3 : str2;
            }
            String[] strArr = this.flagPrefixes;
            for (String str4 : strArr) {
                if (str.startsWith(str4)) {
                    if (!this.fetched) {
                        try {
                            HashMap map = (HashMap) this.fetcher.queryPrefixes(contentResolver, this.flagPrefixes, new HashMapFactory(0));
                            if (!map.isEmpty()) {
                                Set setKeySet = map.keySet();
                                setKeySet.removeAll(this.contentOverrides.keySet());
                                setKeySet.removeAll(this.secureOverrides.keySet());
                                setKeySet.removeAll(this.tempOverrides.keySet());
                                setKeySet.removeAll(this.pendingOverrides.keySet());
                            }
                            if (!map.isEmpty()) {
                                // An empty cache adopts the fetched map itself instead of copying
                                // it.
                                if (this.cachedValues.isEmpty()) {
                                    this.cachedValues = map;
                                } else {
                                    this.cachedValues.putAll(map);
                                }
                            }
                            this.fetched = true;
                        } catch (SettingsReadException unused) {
                        }
                        if (this.cachedValues.containsKey(str)) {
                            String str5 = (String) this.cachedValues.get(str);
                            return str5 != null ? str5 : str2;
                        }
                    }
                    // Prefix keys never fall through to the single-key query; a miss after the
                    // bulk fetch returns the default.
                    return str2;
                }
            }
        }
        String strA;
        try {
            // Runs outside the lock so a slow provider does not block other lookups; a read
            // failure returns the default and caches nothing.
            strA = this.fetcher.query(contentResolver, str);
        } catch (SettingsReadException unused2) {
            return str2;
        }
        if (strA != null && strA.equals(null)) {
            strA = null;
        }
        synchronized (this) {
            // A stale value is still returned to this caller but not cached. Example: key absent,
            // the query gives 1, the token is unchanged, so 1 is cached and returned.
            if (obj == this.generation) {
                this.cachedValues.put(str, strA);
            }
        }
        if (strA != null) {
            return strA;
        }
        return str2;
    }
}
