/*
 * Builds a new AdScheduler on each get from a request source, a scheduled executor and an interval
 * read from a flag.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerSupplier implements ValueSupplier2 {
    public final Provider5 requestSupplier;
    public final Provider5 executorSupplier;

    public SchedulerSupplier(final Provider5 requestSupplier, final Provider5 executorSupplier) {
        this.requestSupplier = requestSupplier;
        this.executorSupplier = executorSupplier;
    }

    @Override
    public final Object get() {
        // The request supplier must be a ServiceSupplier and the executor supplier must yield a
        // ScheduledExecutorService, or these casts throw ClassCastException.
        final SignalProvider2 requestSource = ((ServiceSupplier)this.requestSupplier).get();
        final ScheduledExecutorService executor = (ScheduledExecutorService)this.executorSupplier.get();
        final FlagDefinition adIntervalFlag = AdFlags.intervalFlag;
        final long intervalMs = ((Integer)zzbe.zzc().a(adIntervalFlag)).intValue();
        return new AdScheduler(requestSource, intervalMs, executor);
    }
}
