/*
 * Static helpers that wrap work in a Task. A callable is submitted to either the executor in the
 * options or one given explicitly, and the resulting future goes into a new Task with the caller's
 * object, DEFAULT_OPTIONS and an empty list. fromFuture wraps an existing future without
 * submitting anything.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class TaskFactory {
    public static final Task createTask(Callable callable, Object obj, TaskOptions taskOptions) {
        return createTaskWithExecutor(callable, taskOptions.executor, obj, taskOptions);
    }

    public static final Task createTaskWithExecutor(Callable callable, ListeningExecutorService listeningExecutorService, Object obj, TaskOptions taskOptions) {
        // Submission happens while the arguments are evaluated, so the callable may start running
        // before the Task is constructed.
        return new Task(taskOptions, obj, null, TaskOptions.DEFAULT_OPTIONS, Collections.EMPTY_LIST, listeningExecutorService.submit(callable));
    }

    public static final Task fromCallbackWithExecutor(ResultFunction resultFunction, ListeningExecutorService listeningExecutorService, Object obj, TaskOptions taskOptions) {
        // Wraps the ResultFunction in a FunctionCallable so it follows the same submit path.
        return createTaskWithExecutor(new FunctionCallable(resultFunction), listeningExecutorService, obj, taskOptions);
    }

    public static final Task fromFuture(ListenableFuture listenableFuture, Object obj, TaskOptions taskOptions) {
        return new Task(taskOptions, obj, null, TaskOptions.DEFAULT_OPTIONS, Collections.EMPTY_LIST, listenableFuture);
    }
}
