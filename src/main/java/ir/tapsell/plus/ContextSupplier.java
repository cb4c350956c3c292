/*
 * Guava Supplier that, on every get, asks ContextProvider.factory to create a value from the
 * stored Context; nothing is cached here.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.common.base.Supplier;

public final class ContextSupplier implements Supplier {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        // Reading the static field initializes FlagHolder first.
        Object state = FlagHolder.state;
        return ContextProvider.factory.create(context);
    }
}
