/*
 * Checks a required native ad value: null yields an already failed future carrying an AdError2
 * with code 1, and any other value yields the same stored future.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class NativeAdValueChecker implements ContentLoader {
    public final ListenableFuture future;

    public NativeAdValueChecker(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
    }

    @Override
    public final ListenableFuture load(Object obj) {
        if (obj == null) {
            return FutureUtils.immediateFailedFuture(new AdError2(1, "Retrieve required value in native ad response failed.", 0));
        }
        return this.future;
    }
}
