/*
 * Builds a new AdScheduler on each get from the task provider's Config2, a timeout read from an
 * ads flag at call time, and the scheduled executor.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class TimedTaskProvider implements ValueSupplier2 {
    public final Provider5 serviceProvider;
    public final Provider5 taskProvider;

    /**
     * The first argument is the task provider and the second is the executor, the reverse of the
     * field declaration order.
     */
    public TimedTaskProvider(Provider5 provider, Provider5 provider2) {
        this.taskProvider = provider;
        this.serviceProvider = provider2;
    }

    @Override
    public final Object get() {
        Config2 task = ((Provider4) this.taskProvider).get();
        ScheduledExecutorService service = (ScheduledExecutorService) this.serviceProvider.get();
        long timeout = ((Integer) zzbe.zzc().a(AdFlags.timeoutFlag)).intValue();
        return new AdScheduler(task, timeout, service);
    }
}
