/*
 * Builds a new AdScheduler on every get call from settings supplied by requestConfigProvider, an
 * executor from executorProvider and a duration looked up from the TIMED_TASK_DURATION flag.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class TimedTaskFactory implements ValueSupplier2 {
    public final Provider5 requestConfigProvider;
    public final Provider5 executorProvider;

    public TimedTaskFactory(Provider5 provider, Provider5 provider2) {
        this.requestConfigProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        // The cast requires requestConfigProvider to be a TrackingParamsProvider.
        AdSettings2 adSettings2 = ((TrackingParamsProvider) this.requestConfigProvider).get();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
        AdFlag flag = AdFlags.TIMED_TASK_DURATION;
        // The flag value is cast to Integer and widened to long.
        long duration = ((Integer) zzbe.zzc().getValue(flag)).intValue();
        return new AdScheduler(adSettings2, duration, executor);
    }
}
