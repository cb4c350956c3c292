/*
 * Passes each of the six zzr callbacks straight to the dispatcher. Two of them also update the
 * tracker after forwarding: zzdr calls track and zzdu calls untrack, so the tracker changes only
 * once the dispatcher has handled the event.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class OverlayEventForwarder implements zzr {

    public final OverlayEventDispatcher dispatcher;

    public final Tracker tracker;

    public OverlayEventForwarder(OverlayEventDispatcher dispatcher, Tracker tracker) {
        this.dispatcher = dispatcher;
        this.tracker = tracker;
    }

    public final void zzdH() {
        this.dispatcher.zzdH();
    }

    public final void zzdk() {
        this.dispatcher.zzdk();
    }

    public final void zzdq() {
        this.dispatcher.zzdq();
    }

    public final void zzdr() {
        this.dispatcher.zzdr();
        this.tracker.track();
    }

    public final void zzdt() {
        this.dispatcher.zzdt();
    }

    public final void zzdu(int i) {
        this.dispatcher.zzdu(i);
        this.tracker.untrack();
    }
}
