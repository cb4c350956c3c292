/*
 * Builds a new AdScheduler on each get. It picks one of two schedulers based on a list setting and
 * pairs it with a TIMEOUT flag value and a scheduled executor.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorBackedProvider2 implements ValueSupplier2 {
    public final Provider5 primaryProvider;
    public final Provider5 secondaryProvider;
    public final Provider5 idProvider;
    public final Provider5 executorProvider;

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        PrimarySnapshot primaryScheduler = ((PrimarySnapshotProvider) this.primaryProvider).get();
        Snapshot fallbackScheduler = (Snapshot) this.secondaryProvider.get();
        List developerSettings = (List) this.idProvider.get();
        ScheduledExecutorService fallbackExecutor = (ScheduledExecutorService) this.executorProvider.get();
        // All four providers are queried before this check. When the list contains the string
        // "13", the secondary snapshot is used; otherwise the primary one is. Both branches use
        // the same timeout and executor.
        if (developerSettings.contains("13")) {
            // The flag is read as an Integer and widened to long for the scheduler.
            long timeout = (long) ((Integer) zzbe.zzc().a(AdFlags.TIMEOUT)).intValue();
            return new AdScheduler(fallbackScheduler, timeout, fallbackExecutor);
        }
        long timeout = (long) ((Integer) zzbe.zzc().a(AdFlags.TIMEOUT)).intValue();
        return new AdScheduler(primaryScheduler, timeout, fallbackExecutor);
    }

    public ExecutorBackedProvider2(Provider5 primaryProvider, Provider5 secondaryProvider, Provider5 idProvider, Provider5 executorProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.idProvider = idProvider;
        this.executorProvider = executorProvider;
    }
}
