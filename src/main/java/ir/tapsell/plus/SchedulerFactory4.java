/*
 * Assembles a new AdScheduler on each get call from a future provider taken from the config
 * supplier, a ScheduledExecutorService from the executor supplier, and the number read for
 * adSchedulerFlag.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory4 implements ValueSupplier2 {
    public final Provider5 configSupplier;
    public final Provider5 executorSupplier;

    public SchedulerFactory4(Provider5 configSupplier, Provider5 executorSupplier) {
        this.configSupplier = configSupplier;
        this.executorSupplier = executorSupplier;
    }

    @Override // ir.tapsell.plus.Provider5
    public final Object get() {
        ListenableFutureProvider futureProvider = ((ListenableFutureProviderSource) this.configSupplier).provide();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorSupplier.get();
        FlagDefinition flagDefinition = AdFlags.adSchedulerFlag;
        // The flag value must be an Integer; it is widened to long before being passed to
        // AdScheduler.
        long flagValue = ((Integer) zzbe.zzc().a(flagDefinition)).intValue();
        return new AdScheduler(futureProvider, flagValue, scheduledExecutorService);
    }
}
