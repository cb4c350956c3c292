/*
 * Builds a new ScopedLoader on each get() from an ExecutorHolder and an Executor taken from the
 * two providers in that order. The providers' objects must have those types, or the casts throw.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class ProviderPair implements ValueSupplier2 {
    public final InstanceProvider holderProvider;
    public final InstanceProvider executorProvider;

    public ProviderPair(InstanceProvider provider, InstanceProvider provider2) {
        this.holderProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        ExecutorHolder holder = (ExecutorHolder) this.holderProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        return new ScopedLoader(holder, executor);
    }
}
