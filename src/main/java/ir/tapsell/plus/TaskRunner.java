/*
 * Runs registered listeners once a shared initialization future completes, by attaching a
 * RunnerCallback for each listener to that future on the given executor.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskRunner {
  public final Executor executor;
  public final ScheduledExecutorService scheduler;
  public final ListenableFuture future;
  /**
   * Starts as true and is volatile, so every thread sees the latest value; this class assigns it
   * only in the constructor.
   */
  public volatile boolean running;

  public TaskRunner(
      Executor executor,
      ScheduledExecutorService scheduler,
      ListenableFuture initFuture) {
    this.running = true;
    this.executor = executor;
    this.scheduler = scheduler;
    this.future = initFuture;
  }

  public final void register(final ResultListener task) {
    // Each call attaches a separate callback, so registering the same listener twice runs it
    // twice.
    FutureUtils.addCallback(future, new RunnerCallback(this, task, 0), executor);
  }

  public final boolean isRunning() {
    return running;
  }
}
