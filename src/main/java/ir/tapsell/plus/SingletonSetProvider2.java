/*
 * Supplier that reads a QueryKey from its Provider5 and returns an immutable one-element set
 * binding that key to the default CallbackExecutor; the DatabaseHandle argument is not kept.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider2 implements ValueSupplier2 {
    public final Provider5 source;

    public SingletonSetProvider2(DatabaseHandle databaseHandle, Provider5 provider5) {
        this.source = provider5;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        QueryKey queryKey = (QueryKey) this.source.get();
        Set<CallbackBinding> singleton = Collections.singleton(new CallbackBinding(queryKey, CallbackExecutor.DEFAULT));
        Checks.checkNotNull(singleton);
        return singleton;
    }
}
