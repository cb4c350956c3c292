/*
 * Caps a String-to-zzp map at config.a entries. LinkedHashMap calls removeEldestEntry after each
 * insert, and the eldest entry's key and zzb are logged to config.f before it is evicted.
 */
package ir.tapsell.plus;

import android.util.Pair;

import com.google.android.gms.ads.nonagon.signalgeneration.zzp;
import com.google.android.gms.ads.nonagon.signalgeneration.zzq;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruEntryMap extends LinkedHashMap<String, zzp> {

    public final zzq config;

    public LruEntryMap(zzq config) {
        this.config = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, zzp> eldest) {
        // Locking on config guards config.f. Example: with config.a of 2, the third insert makes
        // size 3, so the pair is logged and the eldest (first inserted) entry is removed.
        synchronized (config) {
            int size = size();
            if (size <= config.a) return false;
            String key = eldest.getKey();
            String resultKey = eldest.getValue().zzb;
            config.f.add(new Pair<>(key, resultKey));
            return size() > config.a;
        }
    }
}
