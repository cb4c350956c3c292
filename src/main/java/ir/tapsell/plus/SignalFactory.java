/*
 * The static create builds an AdLoaderWrapper from a millisecond value, a context, a loader
 * factory, a signal component and a tag.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class SignalFactory implements ValueSupplier2 {
    public static AdLoaderWrapper create(long millis, Context context, LoaderFactory factory, SignalComponent signalComponent, String tag) {
        return new AdLoaderWrapper(millis, context, factory, signalComponent, tag);
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        throw null;
    }
}
