/*
 * Creates a new AdScheduler on each get call from a data source, a scheduled executor and a delay
 * read from a flag. serviceProvider itself is cast to ServiceFactory5, while the executor comes
 * from executorProvider.get. The flag's Integer value is widened to long.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProviderFactory implements ValueSupplier2 {
    public final Provider5 serviceProvider;
    public final Provider5 executorProvider;

    public SchedulerProviderFactory(Provider5 dagger2ProviderService, Provider5 provider5) {
        this.serviceProvider = dagger2ProviderService;
        this.executorProvider = provider5;
    }

    @Override
    public final Object get() {
        DataSource zzb = ((ServiceFactory5) serviceProvider).get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executorProvider.get();
        long delay = ((Integer) zzbe.zzc().a(AdFlags.schedulerDelay)).intValue();
        return new AdScheduler(zzb, delay, scheduledExecutorService);
    }
}
