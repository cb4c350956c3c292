/*
 * Delivers one stored result to a listener when run, so the delivery can be posted to another
 * thread.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zze;

public final class AdResultRunnable implements Runnable {
    public final AdServiceHolder holder;
    public final zze result;

    public AdResultRunnable(AdServiceHolder adServiceHolder, zze zzeVar) {
        this.holder = adServiceHolder;
        this.result = zzeVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The listener is looked up through the holder at run time, not captured at construction.
        this.holder.delegate.listener.onResult(this.result);
    }
}
