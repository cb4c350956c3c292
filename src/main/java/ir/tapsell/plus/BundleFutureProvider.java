/*
 * A SignalsProvider whose zza reports 30 and whose zzb returns FutureUtils.immediateFuture of a
 * BundleSignals built over the extras bundle stored at construction.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public final class BundleFutureProvider implements SignalsProvider {
    public final Bundle extras;

    public BundleFutureProvider(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final int zza() {
        return 30;
    }

    @Override
    public final ListenableFuture zzb() {
        return FutureUtils.immediateFuture(new BundleSignals(this.extras));
    }
}
