/*
 * Each call creates a new one-thread scheduled executor, wrapped so callers cannot cast it back
 * and reconfigure it.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements SchedulerProvider.Factory {
    @Override
    public final ScheduledExecutorService createScheduler() {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
