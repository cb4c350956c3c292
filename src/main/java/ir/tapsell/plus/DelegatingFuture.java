/*
 * Abstract listenable future whose listener registration goes to a delegate that the subclass
 * supplies through getDelegate. Both constructors pass 0 to the parent.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class DelegatingFuture extends FutureDelegator implements ListenableFuture {
    public DelegatingFuture() {
        super(0);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // Listeners are attached to the delegate, so they fire when the delegate completes.
        getDelegate().addListener(runnable, executor);
    }

    @Override
    public Future delegateFuture() {
        throw null;
    }

    public abstract ListenableFuture getDelegate();

    public DelegatingFuture(int i) {
        super(0);
    }
}
