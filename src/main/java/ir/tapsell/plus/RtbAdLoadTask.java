/*
 * Loads RTB signals for one named adapter and returns a future that the signal callback completes.
 * The adapter comes from the loader's cache when caching is requested and a flag does not disable
 * it. Otherwise the factory builds a new one, and a RemoteException from the factory leaves the
 * adapter null. With an adapter, the task starts a SignalCallback stamped with the current time
 * and may schedule a timeout. It then collects signals on a background executor or inline, or
 * reports no signals when collection is off.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzv;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RtbAdLoadTask implements AsyncLoader {
    public final RtbSignalLoader loader;

    public final String adapterName;

    public final List signalBundles;

    public final Bundle extras;

    public final boolean shouldCollectSignals;

    public final boolean useAdapterCache;

    public RtbAdLoadTask(RtbSignalLoader signalLoader, String str, List list, Bundle bundle, boolean z, boolean z2) {
        this.loader = signalLoader;
        this.adapterName = str;
        this.signalBundles = list;
        this.extras = bundle;
        this.shouldCollectSignals = z;
        this.useAdapterCache = z2;
    }

    @Override
    public final ListenableFuture load() {
        try {
            RtbSignalLoader signalLoader = this.loader;
            String str = this.adapterName;
            List list = this.signalBundles;
            Bundle bundle = this.extras;
            boolean z = this.shouldCollectSignals;
            boolean z2 = this.useAdapterCache;
            signalLoader.getClass();
            ResultSink result = new ResultSink();
            RtbAdapter adapter;
            // The cache is used only when useAdapterCache is true and the disable flag is false,
            // and createAdapter runs before the lookup.
            if (z2 && !((Boolean) zzbe.zzc().getFlagValue(AdFlags.DISABLE_RTB_ADAPTER_CACHE)).booleanValue()) {
                signalLoader.adapterCache.createAdapter(str);
                adapter = signalLoader.adapterCache.getAdapter(str);
            } else {
                adapter = null;
                try {
                    adapter = signalLoader.adapterFactory.newAdapter(str);
                } catch (RemoteException e) {
                    zze.zzb("Couldn't create RTB adapter : ", e);
                }
            }

            if (adapter == null) {
                if (!((Boolean) zzbe.zzc().getFlagValue(AdFlags.RTB_MISSING_ADAPTER_CALLBACK)).booleanValue()) {
                    throw null;
                }
                // With the missing-adapter flag on, the failure is reported through result.
                SignalCallback.reportMissingAdapter(str, result);
            } else {
                long jCurrentTimeMillis = zzv.zzC().currentTimeMillis();
                SignalCallback callback = new SignalCallback(str, adapter, result, jCurrentTimeMillis);
                // The timeout fires after the flag's millisecond value on the loader's scheduler.
                // It is not cancelled here, so it runs even if signals have already arrived.
                if (((Boolean) zzbe.zzc().getFlagValue(AdFlags.RTB_SIGNAL_TIMEOUT_ENABLED)).booleanValue()) {
                    signalLoader.scheduler.schedule(new Runnable() {
                        @Override
                        public final void run() {
                            callback.onTimeout();
                        }
                    }, ((Long) zzbe.zzc().getFlagValue(AdFlags.RTB_SIGNAL_TIMEOUT_MILLIS)).longValue(), TimeUnit.MILLISECONDS);
                }
                if (z) {
                    if (((Boolean) zzbe.zzc().getFlagValue(AdFlags.RTB_SIGNALS_IN_BACKGROUND)).booleanValue()) {
                        BackgroundSignalTask task = new BackgroundSignalTask(signalLoader, adapter, bundle, list, callback, result);
                        signalLoader.backgroundExecutor.execute(task);
                    } else {
                        WrappedObject wrapper = new WrappedObject<>(signalLoader.context);
                        // Only the first bundle is passed inline, so list must be non-empty on
                        // this path, while the background task gets the whole list.
                        Bundle bundle2 = (Bundle) list.get(0);
                        zzs adSize = signalLoader.config.adSize;
                        adapter.collectSignals(wrapper, signalLoader.requestId, bundle, bundle2, adSize, callback);
                    }
                } else {
                    callback.onNoSignals();
                }
            }
            // Returned before signals arrive, and callers see completion through this future.
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type exists only so callers can write
        // throw.
        throw (T) thrown;
    }
}
