/*
 * Supplier whose get pulls a SetElementSource from the provider on each call. It requires the
 * static CallbackExecutor.executor and the set from SetModule.provideSet to pass
 * Checks.checkNotNull, and returns that set.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class ProvidedSetFactory implements ValueSupplier2 {
    public final Provider5 provider;

    public ProvidedSetFactory(SetModule setModule, Provider5 provider, Provider5 otherProvider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        SetElementSource source = (SetElementSource) this.provider.get();
        ListeningExecutorService executor = CallbackExecutor.executor;
        Checks.checkNotNull(executor);
        Set set = SetModule.provideSet(source, executor);
        Checks.checkNotNull(set);
        return set;
    }
}
