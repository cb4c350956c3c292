/*
 * Contract for getting executors that each carry a TaskPriority. Every pool kind (cached, fixed,
 * scheduled and single-thread) comes in a form that takes a ThreadFactory and a Default form
 * without one, and execute and submit run a runnable labelled with a name and tag.
 */
package ir.tapsell.plus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorProvider2 {
    void execute(@ConstantString String name, @ConstantString String tag, TaskPriority priority, Runnable runnable);

    ExecutorService newCachedThreadPool(ThreadFactory threadFactory, TaskPriority priority);

    ExecutorService newCachedThreadPoolDefault(TaskPriority priority);

    ExecutorService newFixedThreadPool(int threads, ThreadFactory threadFactory, TaskPriority priority);

    ExecutorService newFixedThreadPoolDefault(int threads, TaskPriority priority);

    ScheduledExecutorService newScheduledExecutor(int threads, ThreadFactory threadFactory, TaskPriority priority);

    ScheduledExecutorService newScheduledExecutorDefault(int threads, TaskPriority priority);

    ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, TaskPriority priority);

    ExecutorService newSingleThreadExecutorDefault(TaskPriority priority);

    Future<?> submit(@ConstantString String name, @ConstantString String tag, TaskPriority priority, Runnable runnable);
}
