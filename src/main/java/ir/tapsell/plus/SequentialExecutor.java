/*
 * Runs submitted work one task after another on a shared ExecutorService by chaining each new task
 * onto the tail of the previous one. lastTask is that tail, and every submit method extends and
 * replaces it while holding lock, so two threads submitting at once still produce a single chain
 * in call order. execute() hands a runnable straight to the executor, so it runs outside that
 * order.
 */
package ir.tapsell.plus;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SequentialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock;
    public FutureResult lastTask;

    public SequentialExecutor(ExecutorService executorService) {
        Object obj = new Object();
        this.lock = obj;
        // The chain starts from an already completed result, so the first submission has something
        // to chain onto and does not wait.
        this.lastTask = FutureResults.completed(null);
        this.executor = executorService;
    }

    @VisibleForTesting
    public final void awaitCompletion() throws ExecutionException, InterruptedException, TimeoutException {
        // The task is queued at the end of the chain, and the wait lasts up to 30 seconds, so its
        // completion comes after every task submitted before it.
        FutureResult pending = submit(new IndexedRunnable(1));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        FutureResults.await(pending, 30L, timeUnit);
        Thread.sleep(1L);
    }

    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public final ExecutorService getExecutor() {
        return this.executor;
    }

    @IgnorableReturnValue
    public final FutureResult<Void> submit(Runnable runnable) {
        FutureResult next;
        synchronized (this.lock) {
            // The chain call and the assignment happen under the same lock; without it, two
            // callers could chain onto the same tail and run side by side.
            next = this.lastTask.chain(this.executor, new CallbackAdapter(runnable, 7));
            this.lastTask = next;
        }
        return next;
    }

    @IgnorableReturnValue
    public final <T> FutureResult<T> submitCallable(Callable<T> callable) {
        FutureResult next;
        synchronized (this.lock) {
            next = this.lastTask.chain(this.executor, new CallableAdapter(callable, 0));
            this.lastTask = next;
        }
        return next;
    }

    @IgnorableReturnValue
    public final <T> FutureResult<T> submitChained(Callable<FutureResult<T>> callable) {
        FutureResult next;
        synchronized (this.lock) {
            next = this.lastTask.chain(this.executor, new CallableAdapter(callable, 1));
            this.lastTask = next;
        }
        return next;
    }

    @IgnorableReturnValue
    public final <T, R> FutureResult<R> thenTransform(Callable<FutureResult<T>> callable, TaskContinuation<T, FutureResult<R>> taskContinuation) {
        FutureResult<R> next;
        synchronized (this.lock) {
            // Two links are added here, the callable and then the continuation on its result.
            // lastTask becomes the second link, so the next submission waits for both.
            next = this.lastTask.chain(this.executor, new CallableAdapter(callable, 2)).chain(this.executor, taskContinuation);
            this.lastTask = next;
        }
        return next;
    }

    @IgnorableReturnValue
    public final <T, R> FutureResult<R> thenConvert(Callable<FutureResult<T>> callable, SuccessTransform<T, R> transform) {
        FutureResult<R> next;
        synchronized (this.lock) {
            // This uses the same two-link shape, with the transform wrapped in a CallbackAdapter.
            next = this.lastTask.chain(this.executor, new CallableAdapter(callable, 3)).chain(this.executor, new CallbackAdapter(transform, 8));
            this.lastTask = next;
        }
        return next;
    }
}
