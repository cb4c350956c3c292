/*
 * Runs a Callable as a task whose outcome is written into a TaskFuture. runTask invokes the
 * callable. onSuccess stores the returned value in the future, and onFailure turns the error into
 * a failure or cancellation of that same future. Both of these first clear the future's task
 * field. isAlreadyDone reports whether the future has finished, and describe uses the callable's
 * own text.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableFutureTask extends FutureTaskBase {
    public final TaskFuture future;
    public final Callable callable;
    public final Executor executor;
    public final TaskFuture inputFuture;

    public CallableFutureTask(TaskFuture inputFuture, Callable callable, Executor executor) {
        super();
        this.inputFuture = inputFuture;
        // Both fields hold the same object, so results stored through inputFuture and state read
        // through future always concern one future.
        this.future = inputFuture;
        // The getClass() call makes a null executor fail with NullPointerException here, at
        // construction, rather than later.
        executor.getClass();
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final Object runTask() {
        try {
            return this.callable.call();
        } catch (Throwable error) {
            // Checked exceptions from call() leave runTask unchanged and unwrapped; sneakyThrow
            // throws itself, so this throw is never reached.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final String describe() {
        return this.callable.toString();
    }

    @Override
    public final void onFailure(Throwable error) {
        this.future.task = null;
        // An ExecutionException is unwrapped, so the future reports the original cause and not the
        // wrapper.
        if (error instanceof ExecutionException) {
            this.future.setException(((ExecutionException) error).getCause());
        } else if (error instanceof CancellationException) {
            // A CancellationException cancels the future without interrupting, instead of
            // recording it as a failure.
            this.future.cancel(false);
        } else {
            this.future.setException(error);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.future.task = null;
        this.inputFuture.set(obj);
    }

    @Override
    public final boolean isAlreadyDone() {
        return this.future.isDone();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
