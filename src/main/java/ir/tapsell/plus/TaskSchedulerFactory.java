/*
 * Builds a new AdScheduler on each get from the snapshot and scheduled executor supplied by the
 * two providers, plus the integer value of the AdFlags.schedulerDelay flag resolved through
 * zzbe.zzc().
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class TaskSchedulerFactory implements ValueSupplier2 {
    public final Provider snapshotProvider;
    public final Provider executorProvider;

    public TaskSchedulerFactory(Provider snapshotProvider, Provider executorProvider) {
        this.snapshotProvider = snapshotProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Snapshot snapshot = (Snapshot) this.snapshotProvider.get();
        ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
        FlagDefinition definition = AdFlags.schedulerDelay;
        // Both providers and the flag are read on every call rather than cached, and the flag's
        // Integer is unboxed here.
        return new AdScheduler(snapshot, ((Integer) zzbe.zzc().resolveFlag(definition)).intValue(), executor);
    }
}
