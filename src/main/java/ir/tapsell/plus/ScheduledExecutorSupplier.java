/*
 * Supplies a FutureValue chosen by an ads flag: when AdFlags.scheduledTaskEnabled reads true, it
 * wraps an AdScheduler in a ScheduledValue; otherwise it returns EmptyFutureValue.INSTANCE.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorSupplier implements ValueSupplier2 {

    public final Provider5 executorProvider;

    public ScheduledExecutorSupplier(Provider5 executorProvider, Provider5 clock) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        TimeSource timeSource = DefaultTimeSource.getInstance();
        // The executor is taken from the provider before the flag is checked, so it is requested
        // even when the empty result is returned.
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executorProvider.get();
        FlagDefinition flagDefinition = AdFlags.scheduledTaskEnabled;
        FutureValue result;
        if (((Boolean) zzbe.zzc().a(flagDefinition)).booleanValue()) {
            FlagDefinition flagDefinition2 = AdFlags.scheduledTaskDelay;
            // The AdScheduler receives the default time source, the integer from the
            // scheduledTaskDelay flag and the executor, in that order.
            result = new ScheduledValue(new AdScheduler(timeSource, ((Integer) zzbe.zzc().a(flagDefinition2)).intValue(), scheduledExecutorService));
        } else result = EmptyFutureValue.INSTANCE;
        Preconditions2.checkNotNull(result);
        return result;
    }
}
