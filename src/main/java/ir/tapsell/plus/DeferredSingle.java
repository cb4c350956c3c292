/*
 * Abstract PendingOperation over two Result2 types whose exposed result type is B. Every member it
 * overrides is declared final, so subclasses cannot replace listener registration, either await
 * overload, cancel, the cancel check, either setHandler overload, or then.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

@SdkInternal
public abstract class DeferredSingle<A extends Result2, B extends Result2> extends PendingOperation<B> {
    @Override
    public final void addListener(@NonNull PendingOperation.StatusListener listener) {
        throw null;
    }

    @Override
    @NonNull
    public final B await() {
        throw null;
    }

    @Override
    @NonNull
    public final B await(long time, @NonNull TimeUnit timeUnit) {
        throw null;
    }

    @Override
    public final void cancel() {
        throw null;
    }

    @Override
    public final boolean isCanceled() {
        throw null;
    }

    @Override
    public final void setHandler(@NonNull ResultHandler<? super B> handler) {
        throw null;
    }

    @Override
    public final void setHandler(@NonNull ResultHandler<? super B> handler, long time, @NonNull TimeUnit timeUnit) {
        throw null;
    }

    /**
     * then accepts a transformer that reads B or a supertype and yields some Result2 S, and its
     * return type is a TransformedOperation of S.
     */
    @Override
    @ResultIgnorabilityUnspecified
    @NonNull
    public final <S extends Result2> TransformedOperation<S> then(@NonNull ResultTransformer<? super B, ? extends S> transformer) {
        throw null;
    }
}
