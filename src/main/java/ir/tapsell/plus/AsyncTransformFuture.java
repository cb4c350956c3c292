/*
 * Adapts a ListenableFuture through an async function. r casts its function argument to
 * ContentLoader, applies it to the Throwable input and returns the future it produces. s then
 * passes that future to k. Anything thrown inside r, including checked exceptions, leaves through
 * sneakyThrow without being wrapped.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncTransformFuture extends iwa {
    public AsyncTransformFuture(ListenableFuture listenableFuture, Class cls, Object async) {
        super(listenableFuture, cls, async);
    }

    @Override
    public final Object r(Object function, Throwable input) {
        try {
            ContentLoader asyncFunction = (ContentLoader) function;
            ListenableFuture of = asyncFunction.zza(input);
            // The message given to upa.d describes the case where zza returns null instead of a
            // future.
            upa.d(of, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction);
            return of;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void s(Object result) {
        k((ListenableFuture) result);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the declared return type is RuntimeException, callers can write throw
        // sneakyThrow(...); the cast to T is erased, so it never fails at run time.
        throw (T) thrown;
    }
}
