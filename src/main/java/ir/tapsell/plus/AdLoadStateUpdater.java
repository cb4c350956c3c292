/*
 * Marks one adapter as ready on its manager when a ready ad event arrives, then asks the manager
 * to recompute its load state from the current request. A flag chooses between two paths. One
 * locks on this listener and skips the update when there is no current request. The other is
 * unlocked and reads the current request directly.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

public final class AdLoadStateUpdater implements AdEventListener {
    public final String adapterId;
    public final AdManager manager;

    public AdLoadStateUpdater(AdManager manager, String adapterId) {
        this.adapterId = adapterId;
        this.manager = manager;
    }

    @Override
    public final void onAdEvent(AdEvent a) {
        FlagDefinition flag = AdFlags.SYNCHRONIZED_LOAD_UPDATES;
        // When the flag is on, events are handled under this listener's lock, and a null current
        // request ends handling without marking the adapter ready.
        if ((Boolean) zzbe.zzc().a(flag)) {
            synchronized (this) {
                if (a.ready) {
                    AdManager adManager = this.manager;
                    if (adManager.currentRequest == null) {
                        return;
                    }
                    adManager.readyAdapters.put(this.adapterId, Boolean.TRUE);
                    adManager.updateLoadState(adManager.currentRequest.zzf(), adManager.currentRequest.zzl(), adManager.currentRequest.zzm(), true);
                }
            }
            return;
        }
        // On both paths, events whose ready field is false are ignored.
        if (a.ready) {
            this.manager.readyAdapters.put(this.adapterId, Boolean.TRUE);
            AdManager adManager2 = this.manager;
            adManager2.updateLoadState(adManager2.currentRequest.zzf(), adManager2.currentRequest.zzl(), adManager2.currentRequest.zzm(), true);
        }
    }
}
