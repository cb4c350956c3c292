/*
 * Defers submitting a task. When run, it wraps the task and listener in a WrappedRunnable and
 * hands that to the TaskExecutor's executor, so the work runs on that executor rather than on the
 * thread calling run.
 */
package ir.tapsell.plus;

public final class ExecuteRunnable implements Runnable {
    // Selects the variant passed on to the wrapped runnable.
    public final int mode;
    public final TaskExecutor executor;
    public final MultiTargetAdapter listener;
    public final Runnable task;

    public ExecuteRunnable(TaskExecutor taskExecutor, Runnable runnable, MultiTargetAdapter multiTargetAdapter, int mode) {
        this.mode = mode;
        this.executor = taskExecutor;
        this.task = runnable;
        this.listener = multiTargetAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The mode is not passed through unchanged: mode 0 builds variant 0, mode 1 builds variant
        // 2, and any other mode builds variant 1.
        switch (this.mode) {
            case 0:
                TaskExecutor taskExecutor = this.executor;
                MultiTargetAdapter multiTargetAdapter = this.listener;
                Runnable runnable = this.task;
                WrappedRunnable wrappedRunnable = new WrappedRunnable(runnable, multiTargetAdapter, 0);
                // Each run submits a fresh WrappedRunnable, so running this object twice queues
                // the task twice.
                taskExecutor.executor.execute(wrappedRunnable);
                return;
            case 1:
                TaskExecutor taskExecutor2 = this.executor;
                MultiTargetAdapter multiTargetAdapter2 = this.listener;
                Runnable runnable2 = this.task;
                WrappedRunnable wrappedRunnable2 = new WrappedRunnable(runnable2, multiTargetAdapter2, 2);
                taskExecutor2.executor.execute(wrappedRunnable2);
                return;
            default:
                TaskExecutor taskExecutor3 = this.executor;
                MultiTargetAdapter multiTargetAdapter3 = this.listener;
                Runnable runnable3 = this.task;
                WrappedRunnable wrappedRunnable3 = new WrappedRunnable(runnable3, multiTargetAdapter3, 1);
                taskExecutor3.executor.execute(wrappedRunnable3);
                return;
        }
    }
}
