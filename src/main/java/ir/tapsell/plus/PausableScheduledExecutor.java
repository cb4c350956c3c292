/*
 * Scheduled executor whose pause, resume and running state come from a PausableExecutor, while
 * other calls go to DelegatingExecutor along with the scheduled service.
 */
package ir.tapsell.plus;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduledExecutor extends DelegatingExecutor implements PausableExecutorService {

    public final PausableExecutor delegate;

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isRunning() {
        // Reports the delegate's state flag directly. pause and resume likewise act on the
        // PausableExecutor rather than on the scheduled service.
        return this.delegate.state.value;
    }

    @Override
    public final void resume() {
        this.delegate.resume();
    }

    @Override
    public final void pause() {
        this.delegate.pause();
    }

    public PausableScheduledExecutor(PausableExecutor pausableExecutor, ScheduledExecutorService scheduledExecutorService) {
        super(pausableExecutor, scheduledExecutorService);
        this.delegate = pausableExecutor;
    }
}
