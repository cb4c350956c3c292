/*
 * Ad load callbacks first pass the owner's zzi() result to zzb on the owner's d field, then run
 * the base listener's handling.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzel;

public final class AdListenerProxy extends zzbd {
    public final zzel owner;

    public AdListenerProxy(zzel owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Both callbacks do this before calling super, so zzb runs ahead of the base handling
        // whether the load succeeds or fails.
        owner.d.zzb(owner.zzi());
        super.onAdFailedToLoad(adError);
    }

    @Override
    public final void onAdLoaded() {
        owner.d.zzb(owner.zzi());
        super.onAdLoaded();
    }
}
