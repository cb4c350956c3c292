/*
 * Factory that builds a new AdScheduler on each get() from a config future provider, a scheduled
 * executor and a timeout read from the AdFlags.SCHEDULED_TIMEOUT flag.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledWorkerFactory implements ValueSupplier2 {
    public final Provider5 configProvider;
    public final Provider5 executorProvider;

    public ScheduledWorkerFactory(Provider5 pixelmlValues, Provider5 scheduledExecutorService) {
        this.configProvider = pixelmlValues;
        this.executorProvider = scheduledExecutorService;
    }

    @Override
    public final Object get() {
        // configProvider must be a ConfigProvider, since it is cast before its typed get() is
        // used.
        ConfigFutureProvider pixelCtaConfigProvider = ((ConfigProvider) this.configProvider).get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorProvider.get();
        AdFlag obj = AdFlags.SCHEDULED_TIMEOUT;
        // The flag value must be an Integer, or the cast throws; it is then widened to long for
        // the scheduler.
        long longValue = ((Integer) zzbe.zzc().a(obj)).intValue();
        return new AdScheduler(pixelCtaConfigProvider, longValue, scheduledExecutorService);
    }
}
