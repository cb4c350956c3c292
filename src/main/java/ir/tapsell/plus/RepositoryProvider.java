/*
 * Builds a new CallbackBinding on each get, pairing the registry from its provider with the static
 * callback executor. The executor provider argument is not stored, so that static field is what
 * the binding receives.
 */
package ir.tapsell.plus;

public final class RepositoryProvider implements ValueSupplier2 {
    public final Provider5 dependencyProvider;

    public RepositoryProvider(Provider5 dependencyProvider, Provider5 executorProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        CallbackRegistry dependency = (CallbackRegistry) dependencyProvider.get();
        ListeningExecutorService executor = CallbackExecutor.executor;
        Checks.checkNotNull(executor);
        return new CallbackBinding(dependency, executor);
    }
}
