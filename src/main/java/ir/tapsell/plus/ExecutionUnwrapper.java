/*
 * Turns an ExecutionException into an immediately failed future that carries the underlying cause,
 * or the exception itself when it has no cause.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class ExecutionUnwrapper implements ContentLoader {
    public ExecutionUnwrapper() {
    }

    @Override
    public final ListenableFuture extractCause(Object input) {
        // The input must be an ExecutionException; any other type throws ClassCastException.
        Throwable failure = (ExecutionException) input;
        if (failure.getCause() != null) {
            failure = failure.getCause();
        }
        return FutureUtils.immediateFailedFuture(failure);
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public ExecutionUnwrapper(int ignored) {
    }
}
