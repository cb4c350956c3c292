/*
 * Returns FutureUtils.immediateFuture of the value field of the given RequestResult. Both
 * constructors do nothing.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureFromRequestFactory implements ContentLoader {
    public FutureFromRequestFactory() {
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return FutureUtils.immediateFuture(((RequestResult) obj).value);
    }

    public FutureFromRequestFactory(int i) {
    }
}
