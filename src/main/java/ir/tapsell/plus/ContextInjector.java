/*
 * Consumer that stores a Context at construction and hands it to each ContextReceiver passed to
 * accept. An argument of any other type fails the cast.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ContextInjector implements ThrowingConsumer {
    public final Context context;

    public ContextInjector(Context context2) {
        this.context = context2;
    }

    @Override
    public final void accept(Object obj) {
        ((ContextReceiver) obj).setContext(this.context);
    }
}
