/*
 * Runs consent tasks one at a time on a single pooled worker built by ConsentThreadFactory, which
 * is handed this executor and a thread name. callerThread weakly holds the thread that is treated
 * as already inside the executor.
 */
package ir.tapsell.plus;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsentWorkerExecutor implements Executor {
    /**
     * Starts empty, so until it is set no thread matches and every task is queued; the weak
     * reference does not keep the thread alive.
     */
    public WeakReference callerThread = new WeakReference(null);
    public final ThreadPoolExecutor executor;
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public  ConsentWorkerExecutor() {
        ConsentThreadFactory threadFactory = new ConsentThreadFactory(this, "Google consent worker");
        // Core and maximum size 1 with an unbounded queue gives first-in, first-out order. Because
        // core threads may time out, the worker ends after 30 idle seconds and a new one is made
        // for the next task.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.executor = threadPoolExecutor;
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    // Runs inline when already on the tracked thread, otherwise queues on the pool
    @Override  
    public final void execute(Runnable runnable) {
        if (Thread.currentThread() == this.callerThread.get()) {
            runnable.run();
        } else {
            this.executor.execute(runnable);
        }
    }
}
