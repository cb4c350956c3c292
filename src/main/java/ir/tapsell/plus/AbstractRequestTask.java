/*
 * Wraps one request so it can be queued as a Runnable, started through the client, cancelled, and
 * have its results passed on to the callback. run and cancel both lock the task. A cancel that
 * comes before run stops the request from starting, and one that comes after reaches the started
 * request.
 */
package ir.tapsell.plus;

import java.util.Map;

public abstract class AbstractRequestTask implements Runnable, Cancellable, LoadCallback {
    public final String tag;
    public final String url;
    public final FlushableCloseable client;
    public final Map headers;
    public final FlushableCloseable.Listener listener;
    public final LoadCallback callback;
    /**
     * Set only by run. cancel dereferences it once run has set it.
     */
    public Cancellable request;
    /**
     * Once set to true it stays true; nothing in this class clears it.
     */
    private boolean cancelled;

    public AbstractRequestTask(FlushableCloseable client, String url, String tag, Map headers, FlushableCloseable.Listener listener, LoadCallback callback) {
        this.client = client;
        this.url = url;
        this.tag = tag;
        this.headers = headers;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final synchronized void run() {
        if (cancelled) {
            return;
        }
        // The task passes itself as the load callback, so the client's results come back through
        // onSuccess and onFailure below.
        request = client.startRequest(url, tag, headers, listener, this);
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public final void onSuccess(AdResult adResult) {
        callback.onSuccess(adResult);
    }

    @Override
    public void onFailure(Exception exc) {
        callback.onFailure(exc);
    }
}
