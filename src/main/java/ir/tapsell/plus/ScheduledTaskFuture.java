/*
 * Pairs a result future with the ScheduledFuture that drives it. Cancelling goes to the inherited
 * result future first and reaches the scheduled future only when that cancel reports success.
 * Delay and ordering queries are answered by the scheduled future alone.
 */
package ir.tapsell.plus;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFuture extends ForwardingFuture implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledTaskFuture(ListenableResult source, ScheduledFuture scheduledFuture) {
        super(source);
        this.delegate = scheduledFuture;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancel = future.cancel(mayInterruptIfRunning);
        // When the first cancel returns false, the scheduled task is left untouched.
        if (cancel) {
            this.delegate.cancel(mayInterruptIfRunning);
        }
        return cancel;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering follows the scheduled future's delay, so obj must be a Delayed.
        return this.delegate.compareTo((Delayed) obj);
    }
}
