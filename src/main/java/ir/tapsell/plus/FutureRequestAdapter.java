/*
 * Loads asynchronously by passing the request's h field to the delegate's signal source and
 * returning that fetch future unchanged.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureRequestAdapter implements AsyncLoader {
    public final AdSignalService delegate;

    public FutureRequestAdapter(AdSignalService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ListenableFuture loadAsync(zzbvx request) {
        return delegate.signalSource.fetch(request.h);
    }
}
