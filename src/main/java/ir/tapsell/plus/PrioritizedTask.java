/*
 * A FutureTask that can be ordered: tasks with isBackground true sort ahead of the rest, and
 * within each group a creation index from the shared WorkerScheduler.taskCounter puts earlier
 * tasks first. Both constructors take that index and log when it reaches Long.MAX_VALUE. A failure
 * is logged under the task name before it is stored.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final long index = WorkerScheduler.taskCounter.getAndIncrement();
    public final boolean isBackground;
    public final String taskName;
    public final WorkerScheduler owner;

    public PrioritizedTask(WorkerScheduler scheduler, Runnable runnable, boolean isBackground, String taskName) {
        super(runnable, null);
        this.owner = scheduler;
        this.taskName = taskName;
        this.isBackground = isBackground;
        // Reaching Long.MAX_VALUE is only logged; construction goes on.
        if (this.index == Long.MAX_VALUE) {
            scheduler.getLogger().errorLog.log("Tasks index overflow");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
        boolean otherBackground = prioritizedTask.isBackground;
        boolean thisBackground = this.isBackground;
        if (thisBackground != otherBackground) {
            // E.g. a non-background task compared with a background one returns 1, so it sorts
            // after it.
            return thisBackground ? -1 : 1;
        }
        long thisIndex = this.index;
        long otherIndex = prioritizedTask.index;
        if (thisIndex < otherIndex) {
            return -1;
        }
        if (thisIndex > otherIndex) {
            return 1;
        }
        // getAndIncrement hands out distinct indices unless the counter wraps, so a tie is logged
        // as a warning and the tasks compare equal.
        this.owner.getLogger().warnLog.logWithValue("Two tasks share the same index. index", Long.valueOf(this.index));
        return 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable th) {
        // Logs under taskName before storing the exception, so callers of get still see the
        // failure.
        this.owner.getLogger().errorLog.logWithValue(this.taskName, th);
        super.setException(th);
    }

    public PrioritizedTask(WorkerScheduler scheduler, Callable callable, boolean isBackground) {
        super(callable);
        this.owner = scheduler;
        this.taskName = "Task exception on worker thread";
        this.isBackground = isBackground;
        if (this.index == Long.MAX_VALUE) {
            scheduler.getLogger().errorLog.log("Tasks index overflow");
        }
    }
}
