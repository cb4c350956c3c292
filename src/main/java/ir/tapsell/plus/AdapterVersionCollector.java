/*
 * Builds a bundle of version information for each adapter named in a semicolon-separated flag
 * value. For every name it asks the provider's request helper for a client, prepares it and
 * records the adapter version. It records the SDK version only when version caching is off or the
 * config asks for it. The result is wrapped in a SignalBundle, and when the caching flag is on the
 * provider's signal cache also keeps that bundle.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.internal.ads.zzbru;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AdapterVersionCollector
  implements Callable {
    public final SignalBundleProvider loader;

    public AdapterVersionCollector(final SignalBundleProvider loader) {
        this.loader = loader;
    }

    @Override
    public final Object call() {
        final SignalBundleProvider loader = this.loader;
        loader.getClass();
        final FlagDefinition adapterNamesFlag = AdFlags.adapterNames;
        // Splits the flag string on ";". For example, "a;b" gives the entries "a" and "b", and
        // each entry becomes one key in the outer bundle.
        final List asList = Arrays.asList(((String) zzbe.zzc().get(adapterNamesFlag)).split(";"));
        final Bundle bundle = new Bundle();
        final Iterator iterator = asList.iterator();
        while (iterator.hasNext()) {
            final String s = (String) iterator.next();
            try {
                final InjectedClient injectedClient = loader.requestHelper.getClient(s, new JSONObject());
                injectedClient.prepare();
                final boolean b = loader.adConfig.collectSdkVersion;
                final Bundle bundle2 = new Bundle();
                final FlagDefinition ob = AdFlags.cacheAdapterVersions;
                // The SDK version is fetched when caching is disabled, or when caching is enabled
                // but collectSdkVersion is true.
                if (!(Boolean) zzbe.zzc().get(ob) || b) {
                    try {
                        final zzbru sdkVersion = injectedClient.getSdkVersion();
                        if (sdkVersion != null) {
                            bundle2.putString("sdk_version", sdkVersion.toString());
                        }
                    } catch (final ClientException ex) {
                        // a missing SDK version is left out of the bundle
                    }
                }
                try {
                    final zzbru adapterVersion = injectedClient.getAdapterVersion();
                    if (adapterVersion != null) {
                        bundle2.putString("adapter_version", adapterVersion.toString());
                    }
                } catch (final ClientException ex2) {
                    // a missing adapter version is left out of the bundle
                }
                // The per-adapter bundle is stored even when both version lookups failed, leaving
                // an empty bundle under that name.
                bundle.putBundle(s, bundle2);
            }
            catch (final ClientException ex3) {
                // adapters that cannot be created are skipped
                continue;
            }
        }
        final SignalBundle signalBundle2;
        final SignalBundle signalBundle = signalBundle2 = new SignalBundle(bundle);
        // The flag is read again here, separately from the read inside the loop. Only when it is
        // true does the shared cache field get replaced with the new bundle.
        if ((Boolean) zzbe.zzc().get(AdFlags.cacheAdapterVersions)) {
            loader.signalCache.cachedBundle = signalBundle;
        }
        return signalBundle2;
    }
}
