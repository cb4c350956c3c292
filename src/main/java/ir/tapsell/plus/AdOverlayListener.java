/*
 * Callback whose accept casts its argument to the overlay type zzr and calls its zzdq method.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class AdOverlayListener implements ClientCallback {
    public AdOverlayListener() {
    }

    @Override
    public final void accept(Object obj) {
        ((zzr) obj).zzdq();
    }

    /**
     * Behaves like the no-argument constructor; the int is ignored.
     */
    public AdOverlayListener(int unused) {
    }
}
