/*
 * Immutable pair holding a listener object and an Executor, both set once in the constructor.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class CallbackBinding {
    public final Object listener;
    public final Executor executor;

    public CallbackBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
