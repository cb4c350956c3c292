package ir.tapsell.plus;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class ExecutorRequestDispatcher implements EventScheduler {
    /**
     * The logger is named after EventTransportRuntime, not this class, so its records join that
     * logger.
     */
    public static final Logger LOGGER = Logger.getLogger(EventTransportRuntime.class.getName());
    public final Executor executor;
    public final TransportBackends sink;
    public final WorkQueueScheduler store;
    public final EventStore clock;
    public final SyncGuard retryPolicy;

    @InjectConstructor
    public ExecutorRequestDispatcher(Executor executor, TransportBackends backend, WorkQueueScheduler store, EventStore clock,
                                     SyncGuard retryPolicy) {
        this.executor = executor;
        this.sink = backend;
        this.store = store;
        this.clock = clock;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public final void schedule(EventKey key, EventBase priority, FailureListener failureListener) {
        this.executor.execute(new DispatcherTask(
                0, this, key, failureListener, priority));
    }
}
