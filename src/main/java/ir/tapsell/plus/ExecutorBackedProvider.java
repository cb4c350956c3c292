/*
 * Creates a CallbackBinding on each get from the TaskSupplier value and the Executor supplied by
 * the two stored providers.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class ExecutorBackedProvider implements ValueSupplier2 {
    public final Provider5 configProvider;
    public final Provider5 executorProvider;

    public ExecutorBackedProvider(ModuleConfig moduleConfig, Provider5 provider, Provider5 provider2) {
        this.configProvider = provider;
        this.executorProvider = provider2;
    }

    @Override
    public final Object get() {
        // Both providers are queried again on every call.
        return new CallbackBinding(((TaskSupplier) this.configProvider).get(), (Executor) this.executorProvider.get());
    }
}
