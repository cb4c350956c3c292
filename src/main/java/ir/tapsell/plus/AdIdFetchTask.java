/*
 * Runs a lookup through the zzv chain and completes the given ResultSink with the string found, or
 * with a plain Exception when there is none.
 */
package ir.tapsell.plus;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzv;

public final class AdIdFetchTask implements Runnable {

    public final ResultSink callback;

    public AdIdFetchTask(MobileAdsInitializer initializer, ResultSink callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        String advertisingId = zzv.zzp().getHolder().zzg().value;
        // TextUtils.isEmpty is true for both null and "", so either case fails the sink.
        if (TextUtils.isEmpty(advertisingId)) {
            callback.setException(new Exception());
        } else {
            callback.set(advertisingId);
        }
    }
}
