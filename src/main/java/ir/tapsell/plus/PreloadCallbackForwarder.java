/*
 * Holds a PreloadCallback for the two zzce hooks. Each hook calls ifPresent on what zzex.d returns
 * for its zzft result, passing a zzeq action for zze and a zzer action for zzf, each built with
 * this forwarder.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzeq;
import com.google.android.gms.ads.internal.client.zzer;
import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.internal.client.zzft;
import com.google.android.gms.ads.preload.PreloadCallback;

public final class PreloadCallbackForwarder extends zzce {
    public final PreloadCallback callback;

    public PreloadCallbackForwarder(zzex zzexVar, PreloadCallback preloadCallback) {
        this.callback = preloadCallback;
    }

    @Override
    public final void zze(zzft result) {
        zzex.d(result).ifPresent(new zzeq(this));
    }

    @Override
    public final void zzf(zzft result) {
        zzex.d(result).ifPresent(new zzer(this));
    }
}
