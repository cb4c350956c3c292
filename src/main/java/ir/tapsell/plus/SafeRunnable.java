/*
 * Hands a task to the host service's queue, wrapped in a ResultCallbackWrapper. If the queue
 * refuses it or the call throws RemoteException, the task's pending runnable is claimed and run on
 * the calling thread.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class SafeRunnable implements Runnable {
    public final ServiceHost host;
    public final Runnable task;

    public SafeRunnable(ServiceHost serviceHost, Runnable runnable) {
        this.host = serviceHost;
        this.task = runnable;
    }

    // Runs the pending callback directly if the service rejects it or the call fails.
    @Override
    public final void run() {
        ServiceHost serviceHost = this.host;
        Runnable runnable = this.task;
        // Throws NullPointerException here if the host is null, before anything is queued.
        serviceHost.getClass();
        try {
            if (!serviceHost.service.enqueue(new ResultCallbackWrapper<>(runnable))) {
                // getAndSet(null) claims the runnable atomically, so it runs at most once even if
                // another path claims it too; task must be a CompletionHolder or the cast throws.
                Runnable runnable2 = (Runnable) ((CompletionHolder) runnable).runnableRef.getAndSet(null);
                if (runnable2 != null) {
                    runnable2.run();
                }
            }
        } catch (RemoteException unused) {
            // Same one-shot claim as the refusal path, so a failed remote call cannot run the
            // runnable twice.
            Runnable runnable3 = (Runnable) ((CompletionHolder) runnable).runnableRef.getAndSet(null);
            if (runnable3 != null) {
                runnable3.run();
            }
        }
    }
}
