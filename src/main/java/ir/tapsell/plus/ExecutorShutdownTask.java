/*
 * A Runnable that calls shutdown on the stored ExecutorService, so shutting down can be posted or
 * scheduled like any other task.
 */
package ir.tapsell.plus;

import java.util.concurrent.ExecutorService;

public final class ExecutorShutdownTask implements Runnable {
    public final ExecutorService executor;

    public ExecutorShutdownTask(ExecutorService executorService) {
        this.executor = executorService;
    }

    @Override
    public final void run() {
        this.executor.shutdown();
    }
}
