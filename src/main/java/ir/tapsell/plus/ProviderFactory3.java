/*
 * Assembles an AdEventController from injected providers. Each get call asks every stored provider
 * for its value, casting several providers to concrete types and the results to the parameter
 * types. It then adds the shared CallbackExecutor.executor after a null check and returns a new
 * controller. Nothing is cached between calls.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.concurrent.Executor;

public final class ProviderFactory3 implements ValueSupplier2 {
    public final Provider appProvider;
    public final Provider cacheProvider;
    public final Provider eventProvider;
    public final Provider storageProvider;
    public final Provider registryProvider;
    public final Provider dispatcherProvider;
    public final Provider executorProvider;
    public final Provider lifecycleProvider;

    // The eighth provider is accepted but not stored.
    public ProviderFactory3(
            Provider appProvider,
            Provider cacheProvider,
            Provider eventProvider,
            Provider storageProvider,
            Provider registryProvider,
            Provider dispatcherProvider,
            Provider executorProvider,
            Provider conversionExecutorProvider,
            Provider lifecycleProvider) {
        this.appProvider = appProvider;
        this.cacheProvider = cacheProvider;
        this.eventProvider = eventProvider;
        this.storageProvider = storageProvider;
        this.registryProvider = registryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.executorProvider = executorProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public final AdEventController get() {
        // These casts require appProvider, cacheProvider and storageProvider to be UtilProvider,
        // ContextHolder3 and ValueHolderProvider; any other Provider throws ClassCastException.
        zzg util = ((UtilProvider) appProvider).get();
        ServiceHandle handle = ((ContextHolder3) cacheProvider).getServiceHandle();
        EventRegistry eventRegistry = (EventRegistry) eventProvider.get();
        StorageComponent storage = ((ValueHolderProvider) storageProvider).getValue();
        OverlayController overlayController = (OverlayController) registryProvider.get();
        DispatchController dispatchController = (DispatchController) dispatcherProvider.get();
        Executor executor = (Executor) executorProvider.get();
        // This comes from a static field rather than a provider, so it has to be assigned before
        // get runs; it is null-checked before use.
        AsyncExecutorService executorService = CallbackExecutor.executor;
        Checks.checkNotNull(executorService);
        // lifecycleProvider is read last, as the final constructor argument, after all other
        // dependencies have been fetched.
        return new AdEventController(util, handle, eventRegistry, storage, overlayController, dispatchController, executor,
                executorService, (ListenerHolder3) lifecycleProvider.get());
    }
}
