/*
 * Chains an asynchronous step onto a source future. The parent TransformFuture passes each input
 * to a ContentLoader, and the future that loader returns becomes this future's result through
 * setFuture.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncFunctionAdapter extends TransformFuture {

    public AsyncFunctionAdapter(ListenableFuture listenableFuture, Object function) {
        super(listenableFuture, function);
    }

    @Override
    public final Object applyFunction(Object function, Object input) throws Exception {
        ContentLoader loader = (ContentLoader) function;
        ListenableFuture future = loader.apply(input);
        // Rejects a null return from the loader; the %s in the message is filled with the loader
        // itself.
        Checks.checkNotNull(future, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", loader);
        return future;
    }

    @Override
    public final void setResult(Object next) {
        setFuture((ListenableFuture) next);
    }


}
