/*
 * Forwards the three zzg callbacks to a delegate that can be replaced; while no delegate is set,
 * each call does nothing. Every method is synchronized on the instance, so replacing the delegate
 * cannot interleave with a forwarded call.
 */
package ir.tapsell.plus;

import android.view.View;

import com.google.android.gms.ads.internal.zzg;

public final class DelegatingAdListener implements zzg {

    public zzg delegate;

    public DelegatingAdListener() {
    }

    public final synchronized void setDelegate(zzg delegate) {
        this.delegate = delegate;
    }

    @Override
    public final synchronized void zza(View view) {
        zzg zzgVar = this.delegate;
        if (zzgVar != null) {
            zzgVar.zza(view);
        }
    }

    @Override
    public final synchronized void zzb() {
        zzg zzgVar = this.delegate;
        if (zzgVar != null) {
            zzgVar.zzb();
        }
    }

    @Override
    public final synchronized void zzc() {
        zzg zzgVar = this.delegate;
        if (zzgVar != null) {
            zzgVar.zzc();
        }
    }

    public DelegatingAdListener(int i) {
    }
}
