/*
 * Builds a new AdScheduler on each get call from four injected providers. The list value picks the
 * source: if it contains the string "39" the snapshot is passed, otherwise the timestamp. The
 * timeout comes from an ads flag read at call time, and the executor comes from the fourth
 * provider.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class AdServiceProvider implements ValueSupplier2 {
    public final Provider5 listProvider;
    public final Provider5 timestampProvider;
    public final Provider5 snapshotProvider;
    public final Provider5 serviceProvider;

    /**
     * Argument order differs from field order: the first argument becomes timestampProvider and
     * the third becomes listProvider.
     */
    public AdServiceProvider(Provider5 provider, Provider5 provider2, Provider5 provider3, Provider5 provider4) {
        this.timestampProvider = provider;
        this.snapshotProvider = provider2;
        this.listProvider = provider3;
        this.serviceProvider = provider4;
    }

    @Override
    public final Object get() {
        Timestamp timestamp = ((TimeSource) this.timestampProvider).get();
        Snapshot snapshot = (Snapshot) this.snapshotProvider.get();
        List list = (List) this.listProvider.get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.serviceProvider.get();
        if (list.contains("39")) {
            return new AdScheduler(snapshot, ((Integer) zzbe.zzc().a(AdFlags.alternateTimeoutFlag)).intValue(), scheduledExecutorService);
        }
        return new AdScheduler(timestamp, ((Integer) zzbe.zzc().a(AdFlags.alternateTimeoutFlag)).intValue(), scheduledExecutorService);
    }
}
