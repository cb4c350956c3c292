/*
 * Reports a failed ad load. When run, it passes the stored zze error to onAdFailed on the listener
 * it reaches through the callback's adapter.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

public final class DeliverAdTask implements Runnable {
    public final AppOpenAdCallback callback;
    public final zze error;

    public DeliverAdTask(AppOpenAdCallback callback, zze error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        this.callback.adapter.listener.onAdFailed(this.error);
    }
}
