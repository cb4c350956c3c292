/*
 * Future whose result comes from a CallableTask built around the given Callable. run executes the
 * held task and then clears it. interruptTask interrupts a still-held task only when the future
 * was interrupted, and clears it either way.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class TaskFuture extends AbstractTaskFuture implements RunnableFuture {
    public volatile CancellableTask task;

    public TaskFuture(Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    @Override
    public final String pendingToString() {
        CancellableTask task = this.task;
        // While a task is held, the pending text names it. Otherwise the parent's text is used.
        return task != null ? CollectionJoinKt.concat("task=[", task.toString(), "]") : super.pendingToString();
    }

    @Override
    public final void run() {
        CancellableTask task = this.task;
        if (task != null) {
            task.run();
        }
        // Clearing the field makes later run or interruptTask calls find no task, and
        // pendingToString fall back to the parent's text.
        this.task = null;
    }

    @Override
    public final void interruptTask() {
        if (wasInterrupted()) {
            CancellableTask task = this.task;
            if (task != null) {
                task.interrupt();
            }
        }
        // The task is dropped whether or not it was interrupted, so cancellation releases the
        // callable.
        this.task = null;
    }

    public TaskFuture() {}
}
