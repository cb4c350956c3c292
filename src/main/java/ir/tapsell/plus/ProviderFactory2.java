/*
 * Builds a new InitCallback on each get. Its inputs are a dispatcher and a callback set from two
 * providers, the shared CallbackExecutor executor and a scheduled executor from a third provider.
 */
package ir.tapsell.plus;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ProviderFactory2 implements ValueSupplier2 {
    public final Provider5 executorProvider;
    public final Provider5 hbProvider;
    public final Provider5 setProvider;

    public ProviderFactory2(Provider5 hbProvider, Provider5 setProvider, Provider5 userListsProvider,
                            Provider5 executorProvider) {
        this.hbProvider = hbProvider;
        this.setProvider = setProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The casts require the given providers to be these concrete types; any other type throws
        // ClassCastException on every get.
        AdEventDispatcher dispatcher = ((AdEventDispatcherProvider) hbProvider).get();
        Set executionCallbacks = ((SetHolder) setProvider).get();
        ListeningExecutorService executorService = CallbackExecutor.executor;
        // The shared executor is a static field rather than a provider, so it is checked here
        // before the callback is built.
        Checks.checkNotNull(executorService);
        ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
        return new InitCallback(dispatcher, executionCallbacks, executorService, executor);
    }
}
