package ir.tapsell.plus;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory2 implements ValueSupplier2 {
    /**
     * get always throws NullPointerException, so instances come only from this method.
     */
    public static SignalsProvider create(SignalSource signalSource, ScheduledExecutorService scheduledExecutorService) {
        return new AdScheduler(signalSource, 0L, scheduledExecutorService);
    }

    @Override
    public final Object get() {
        throw null;
    }
}
