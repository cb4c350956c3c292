/*
 * Caches adapter info per class name in a concurrent map. createAdapter asks the SignalGenerator
 * to generate an entry and stores it. getAdapter returns the stored entry, or null for a name with
 * no entry.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zze;

import j$.util.concurrent.ConcurrentHashMap;

public final class RtbAdapterRegistry {
    public final ConcurrentHashMap<String, AdapterInfo> adapters = new ConcurrentHashMap<>();
    public final SignalGenerator adapterFactory;

    public RtbAdapterRegistry(SignalGenerator adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    @MaybeNull
    public final AdapterInfo getAdapter(String classString) {
        ConcurrentHashMap<String, AdapterInfo> concurrentHashMap = adapters;
        boolean known = concurrentHashMap.containsKey(classString);

        if (known) {
            AdapterInfo adapterInfo = concurrentHashMap.get(classString);
            return adapterInfo;
        } else {
            return null;
        }
    }

    /**
     * Calling this again for the same name generates a new entry and replaces the stored one.
     */
    public final void createAdapter(String classString) {
        try {
            AdapterInfo adapterInfo = adapterFactory.generate(classString);
            adapters.put(classString, adapterInfo);
        } catch (RemoteException e) {
            // On RemoteException nothing is stored, so the map keeps whatever it held for that
            // name. The message and exception go to zze.zzb.
            zze.zzb("Couldn't create RTB adapter : ", e);
        }
    }
}
