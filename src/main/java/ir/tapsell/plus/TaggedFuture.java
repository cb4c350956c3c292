/*
 * Pairs a ListenableFuture with a value and a string tag. Every Future and listener method
 * forwards to the delegate, so cancelling or waiting on this object acts on the delegate itself.
 * The value and tag are only stored and returned.
 */
package ir.tapsell.plus;

import androidx.annotation.VisibleForTesting;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaggedFuture implements ListenableFuture {

    public final Object value;
    public final String tag;
    public final ListenableFuture delegate;

    @VisibleForTesting(otherwise = 3)
    public TaggedFuture(Object value, String tag, ListenableFuture delegate) {
        this.value = value;
        this.tag = tag;
        this.delegate = delegate;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    public final String getTag() {
        return tag;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        // Prints the tag and this wrapper's identity hash rather than the delegate or value. A tag
        // of load gives load@ followed by the hash in decimal, so two wrappers around one delegate
        // print differently.
        return tag + "@" + System.identityHashCode(this);
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

}
