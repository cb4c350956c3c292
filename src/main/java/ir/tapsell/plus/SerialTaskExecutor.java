/*
 * Runs CallbackAsyncTask instances one at a time in submission order on a single worker thread.
 * enqueue queues a task and starts it only when none is current. Each task's listener is this
 * executor, and onTaskFinished starts the next queued task or leaves current null.
 */
package ir.tapsell.plus;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialTaskExecutor {
    public final ArrayDeque queue = new ArrayDeque<>();
    public CallbackAsyncTask current = null;
    public final ThreadPoolExecutor executor;

    public SerialTaskExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        // One core and one maximum thread keep tasks strictly serial.
        this.executor = new ThreadPoolExecutor(
                1, 1, 1L, TimeUnit.SECONDS, workQueue);
    }

    public final void onTaskFinished(CallbackAsyncTask task) {
        this.current = null;
        // poll returns null on an empty queue, which leaves the executor idle.
        CallbackAsyncTask newTask = (CallbackAsyncTask) this.queue.poll();
        this.current = newTask;
        if (newTask != null) {
            newTask.executeOnExecutor(this.executor);
        }
    }

    public final void enqueue(CallbackAsyncTask task) {
        task.listener = this;
        ArrayDeque queue = this.queue;
        queue.add(task);
        // Starts work only when idle; otherwise the task waits for onTaskFinished.
        if (this.current == null) {
            CallbackAsyncTask newTask = (CallbackAsyncTask) queue.poll();
            this.current = newTask;
            if (newTask != null) {
                newTask.executeOnExecutor(this.executor);
            }
        }
    }
}
