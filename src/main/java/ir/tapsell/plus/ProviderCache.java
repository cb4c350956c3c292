/*
 * Keeps one CachedProvider per ConfigKey. The first request for a key builds a ProviderRequest, a
 * handler around it and the cached pair. Later requests with an equal key return that same object
 * and ignore their context, configurator and config.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfhj;

import java.util.HashMap;

public final class ProviderCache {
    public final HashMap cache = new HashMap<>();

    public final CachedProvider getOrCreate(ConfigKey configId, Context context, Configurator configurator, ProviderConfig config) {
        CachedProvider or = (CachedProvider) this.cache.get(configId);

        if (or == null) {
            ProviderRequest request = new ProviderRequest(zzfhj.a(configId, context));
            ProviderHandler handler = new ProviderHandler(request, configurator, config);
            or = new CachedProvider(request, handler);
            this.cache.put(configId, or);
        }
        return or;
    }
}
