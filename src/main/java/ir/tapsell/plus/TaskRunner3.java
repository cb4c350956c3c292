/*
 * Reports task type 24 and starts work by submitting a SignalTask to the executor, returning the
 * executor's future.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class TaskRunner3 implements SignalProvider {
    public final TaskExecutor executor;

    public TaskRunner3(TaskExecutor taskExecutor) {
        this.executor = taskExecutor;
    }

    @Override // ir.tapsell.plus.SignalProvider
    public final int getTaskType() {
        return 24;
    }

    @Override // ir.tapsell.plus.SignalProvider
    public final ListenableFuture start() {
        // A new task is built on every start call, so repeated calls submit separate tasks.
        SignalTask task = new SignalTask(0);
        return this.executor.submit(task);
    }
}
