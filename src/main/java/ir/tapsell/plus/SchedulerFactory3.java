/*
 * Builds a new AdScheduler on each get from a signal provider, a scheduled executor and a delay
 * read from an ad flag.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory3 implements ValueSupplier2 {
    public final Provider5 contextSupplier;
    public final Provider5 executorSupplier;

    public SchedulerFactory3(Provider5 contextSupplier, Provider5 executorSupplier) {
        this.contextSupplier = contextSupplier;
        this.executorSupplier = executorSupplier;
    }

    @Override
    public final Object get() {
        // Both suppliers are cast at call time: contextSupplier must be a SignalProviderFactory
        // and executorSupplier must yield a ScheduledExecutorService, or ClassCastException is
        // thrown.
        SignalFutureProvider signalProvider = ((SignalProviderFactory) contextSupplier).zzb();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executorSupplier.get();
        // The flag is read on every get, so a changed AdFlags.scheduledDelay applies to schedulers
        // built afterwards.
        int intValue = ((Integer) zzbe.zzc().a(AdFlags.scheduledDelay)).intValue();
        long delay = (long) intValue;
        return new AdScheduler(signalProvider, delay, scheduledExecutorService);
    }
}
