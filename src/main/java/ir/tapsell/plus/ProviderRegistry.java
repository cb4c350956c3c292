/*
 * Returns a Converter by name, creating it at most once per name through a factory looked up by
 * that name, and keeping it in a HashMap. Because get is synchronized, concurrent lookups of one
 * name share one created instance.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.HashMap;

public final class ProviderRegistry implements ProviderSource {

    public final HashMap cache;

    public final LockedCache factoryProvider;

    public final ProviderConfig config;

    public ProviderRegistry(Context context, ProviderConfig providerConfig) {
        LockedCache factoryProvider = new LockedCache(context, 13);
        this.cache = new HashMap<>();
        this.factoryProvider = factoryProvider;
        this.config = providerConfig;
    }

    @Override
    public final synchronized Converter get(String name) {
        if (this.cache.containsKey(name)) {
            return (Converter) this.cache.get(name);
        }
        ProviderFactory factory = this.factoryProvider.findFactory(name);
        // Unknown names return null without being cached, so each later call searches for the
        // factory again.
        if (factory == null) {
            return null;
        }
        ProviderConfig providerConfig = this.config;
        Converter create = factory.create(new ProviderArgs(providerConfig.first, providerConfig.second, providerConfig.third, name));
        this.cache.put(name, create);
        return create;
    }
}
