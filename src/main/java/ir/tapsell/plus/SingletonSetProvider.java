/*
 * Supplies the set of loaders to use. When AdFlags.V4, read through zzbe.zzc(), is true, the set
 * holds one ScopedLoader built from the provided LoaderConfig and the background executor;
 * otherwise it is an empty set. Both results come from Collections and cannot be modified.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider implements ValueSupplier2 {
    public final Provider5 provider;

    public SingletonSetProvider(Provider5 provider, Provider5 provider2) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        BackgroundExecutor executor = AdExecutors.background;
        Checks.checkNotNull(executor);
        // The config is fetched on every call, even when the flag turns out false and the set is
        // empty.
        LoaderConfig config = ((LoaderConfigProvider) this.provider).get();
        // Unboxing the flag throws NullPointerException if the lookup returns null.
        Set set = (Boolean) zzbe.zzc().a(AdFlags.V4)
            ? Collections.singleton(new ScopedLoader(config, executor))
            : Collections.emptySet();
        Checks.checkNotNull(set);
        return set;
    }
}
