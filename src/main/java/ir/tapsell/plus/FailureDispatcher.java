/*
 * Captures a LoadTask and an exception, so that running it later reports the exception to the
 * task's listener through onError.
 */
package ir.tapsell.plus;

public final class FailureDispatcher implements Runnable {
    public final LoadTask task;

    public final Exception exception;

    public FailureDispatcher(LoadTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        LoadTask task = this.task;
        Exception exception = this.exception;
        int version = ImageUtils.version;
        task.listener.onError(exception);
    }
}
