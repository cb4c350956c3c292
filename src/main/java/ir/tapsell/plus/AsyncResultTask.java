/*
 * Runnable that reads the snapshot's current source value, wraps it with the snapshot's interval
 * and config in a LoadResult, and stores that result in the snapshot's result reference.
 */
package ir.tapsell.plus;

public final class AsyncResultTask implements Runnable
{
    public final Snapshot task;
    
    public AsyncResultTask(final Snapshot task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        final Snapshot task = this.task;
        final LoadResult loadResult = new LoadResult(task.source.get(), task.interval, task.config);
        task.resultRef.set(loadResult);
    }
}
