/*
 * Executor that runs tasks one at a time on a delegate executor through one shared worker
 * runnable. The queue, state and run index are changed under the queue's lock. A call that finds
 * the state RUNNING or QUEUED only appends its task for the worker to drain. Any other state makes
 * the call wrap its task, set QUEUING and submit the worker to the delegate, then mark QUEUED if
 * no run has begun meanwhile.
 */
package ir.tapsell.plus;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor2 implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor2.class.getName());
    public long runIndex = 0L;
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public TaskState state = TaskState.IDLE;
    public final TaskDispatchRunnable worker = new TaskDispatchRunnable(this);

    public SequentialExecutor2(Executor executor) {
        Preconditions2.checkNotNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        Preconditions2.checkNotNull(runnable);
        long previousRunIndex;
        WrappedRunnable task;
        synchronized (this.queue) {
            TaskState current = this.state;
            // Example: task A on an idle executor sets QUEUING and submits the worker; task B,
            // arriving after A's call has set QUEUED, is only appended here.
            if (current == TaskState.RUNNING || current == TaskState.QUEUED) {
                this.queue.add(runnable);
                return;
            }
            previousRunIndex = this.runIndex;
            task = new WrappedRunnable(3, runnable);
            this.queue.add(task);
            this.state = TaskState.QUEUING;
        }
        try {
            // Submitted outside the lock; removeLastOccurrence below looks for this exact wrapper
            // instance.
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error e) {
            // Any exception that is not a RejectedExecutionException is rethrown. A rejection is
            // rethrown when the wrapper was removed, and swallowed when it was not, that is, when
            // the state had moved past IDLE and QUEUING or the wrapper had already left the queue.
            synchronized (this.queue) {
                TaskState current = this.state;
                boolean removed = (current == TaskState.IDLE || current == TaskState.QUEUING) && this.queue.removeLastOccurrence(task);
                // A rejection is swallowed only if the task could be taken back out of the queue.
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        // This unlocked read skips the locked step once the state has already changed from
        // QUEUING.
        if (this.state != TaskState.QUEUING) {
            return;
        }
        synchronized (this.queue) {
            // Mark as queued only if no worker run has started since the task was added.
            if (this.runIndex == previousRunIndex && this.state == TaskState.QUEUING) {
                this.state = TaskState.QUEUED;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + String.valueOf(this.delegate) + "}";
    }
}
