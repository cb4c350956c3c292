/*
 * Forwards a dialog cancel to the held overlay by calling its zzb method, and does nothing when
 * the overlay is null.
 */
package ir.tapsell.plus;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final zzm overlay;

    public CancelListener(zzm overlay) {
        this.overlay = overlay;
    }


    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        zzm overlay = this.overlay;
        if (overlay != null) {
            overlay.zzb();
        }
    }
}
