/*
 * Abstract base that forwards each dispatched event unchanged to the EventDelegate fixed at
 * construction.
 */
package ir.tapsell.plus;

import androidx.annotation.NonNull;

public abstract class BaseDelegateHandler {
    public final EventDelegate delegate;

    public BaseDelegateHandler(EventDelegate delegate) {
        this.delegate = delegate;
    }

    public final void dispatch(@NonNull Object event) {
        delegate.handle(event);
    }
}
