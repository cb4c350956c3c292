/*
 * Provides a future holding a signal bundle. With prefetching on, a cached bundle is returned
 * immediately. Otherwise, when a signal source is configured and the conditions below hold,
 * collection runs on the executor. In every other case an empty bundle is returned.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalBundleProvider implements SignalsProvider {
    public final SignalExecutor executor;
    public final SignalGenerator generator;
    public final SignalConfig config;
    public final SignalCache cache;

    public SignalBundleProvider(SignalExecutor executor, SignalGenerator generator, SignalConfig config, SignalCache cache) {
        this.executor = executor;
        this.generator = generator;
        this.config = config;
        this.cache = cache;
    }

    @Override
    public final int zza() {
        // Returns the constant 1.
        return 1;
    }

    @Override
    public final ListenableFuture zzb() {
        FlagDefinition flagDefinition = AdFlags.PREFETCHED_SIGNALS;
        // The prefetch flag is read here for the cache check and read again in the condition
        // below.
        boolean prefetchEnabled = (Boolean) zzbe.zzc().a(flagDefinition);
        SignalCache cache = this.cache;
        if (prefetchEnabled) {
            SignalBundle cached = cache.cachedSignals;
            if (cached != null) {
                return FutureUtils.immediate(cached);
            }
        }
        FlagDefinition sourceFlag = AdFlags.SIGNAL_SOURCE;
        // Requires a non-blank signal source, then either the prefetch flag or both no pending
        // collection and collectSignals enabled.
        if (!TextUtil.isBlank((String) zzbe.zzc().a(sourceFlag))
                && ((Boolean) zzbe.zzc().a(flagDefinition) || !cache.pending.get() && this.config.collectSignals)) {
            // Marks collection as pending before submitting, so a later call with prefetch off
            // does not submit again while it is pending.
            cache.setPending(true);
            AdapterVersionCollector collector = new AdapterVersionCollector(this);
            return this.executor.submit(collector);
        }
        return FutureUtils.immediate(new SignalBundle(new Bundle()));
    }
}
