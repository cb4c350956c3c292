/*
 * When run, reports a failure with error code 6 to the listener of the owning LoadTask's loader.
 */
package ir.tapsell.plus;

public final class ReportRunnable implements Runnable {
    public final LoadTask owner;

    public ReportRunnable(LoadTask loadTask) {
        this.owner = loadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.loader.listener.onFailure(AdErrors.create(6, null, null));
    }
}
