/*
 * Dispatches the wrapped task only when the ad flag is true and ActivityWatcher.instance is
 * enabled. The flag is checked first, and in any other case run does nothing.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

public final class FlaggedRunnable implements Runnable {
    public final DelegateTask delegate;

    public FlaggedRunnable(DelegateTask delegateTask) {
        this.delegate = delegateTask;
    }

    @Override
    public final void run() {
        FlagDefinition flagDefinition = AdFlags.enabledFlag;

        if (((Boolean) zzbe.zzc().a(flagDefinition)).booleanValue()) {
            if (ActivityWatcher.instance.enabled) {
                this.delegate.dispatch();
            }
        }
    }
}
