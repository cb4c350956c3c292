/*
 * Catches failures of a wrapped ListenableFuture by exception type, inherited from
 * CatchingFutureBase. On failure it computes a replacement value from the error with a
 * Transformer2 fallback and completes via setValue.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class CatchingFuture extends CatchingFutureBase {

    @Override
    public final Object doFallback(Object fallback, Throwable error) {
        // The fallback must be a Transformer2, otherwise this cast throws ClassCastException when
        // a matching error arrives.
        return ((Transformer2) fallback).apply(error);
    }

    @Override
    public final void setResult(Object result) {
        setValue(result);
    }

    public CatchingFuture(ListenableFuture listenableFuture, Class exceptionType, Object fallback) {
        super(listenableFuture, exceptionType, fallback);
    }
}
