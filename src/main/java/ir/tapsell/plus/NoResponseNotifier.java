/*
 * When run, reports a failure with error code 3 and the message "No valid response received yet."
 * to the stored listener.
 */
package ir.tapsell.plus;

public final class NoResponseNotifier implements Runnable {
    public final ResponseCallbacks.Listener callback;

    public NoResponseNotifier(ResponseCallbacks.Listener listener) {
        this.callback = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ErrorInfo error = new ErrorInfoBuilder(3, "No valid response received yet.").build();
        // A null listener makes run throw a NullPointerException.
        this.callback.onFailure(error);
    }
}
