/*
 * Builds a new SignalCollector on each get call by reading every dependency from its provider at
 * that moment, together with the static callback executor. Three providers are not read through
 * get but cast to their own source interfaces (ContextSource, VersionInfoSource, ContextHolder3),
 * so the objects passed in for those slots must implement those types or get fails with a
 * ClassCastException. The constructor takes its providers in an order unlike the field and
 * collector argument order, so wiring must follow the parameter names.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ComponentProvider implements ValueSupplier2 {
    public final Provider5 serviceHandleProvider;
    public final Provider5 contextProvider;
    public final Provider5 stringProvider;
    public final Provider5 versionInfoProvider;
    public final Provider5 trackerProvider;
    public final Provider5 componentProvider;
    public final Provider5 optionsProvider;

    // The fifth provider is accepted but not kept.
    public ComponentProvider(
            Provider5 compProvider, Provider5 ctxProvider, Provider5 verProvider,
            Provider5 handleProvider, Provider5 unusedProvider, Provider5 strProvider,
            Provider5 optProvider, Provider5 trkProvider) {
        this.componentProvider = compProvider;
        this.contextProvider = ctxProvider;
        this.versionInfoProvider = verProvider;
        this.serviceHandleProvider = handleProvider;
        this.stringProvider = strProvider;
        this.optionsProvider = optProvider;
        this.trackerProvider = trkProvider;
    }

    @Override
    public final SignalCollector get() {
        // Each call asks every provider again, so whether collectors share these objects depends
        // on the providers.
        SignalComponent signalComponent = (SignalComponent) componentProvider.get();
        Context context = ((ContextSource) contextProvider).getContext();
        VersionInfoParcel versionInfo = ((VersionInfoSource) versionInfoProvider).getVersionInfo();
        ServiceHandle serviceHandle = ((ContextHolder3) serviceHandleProvider).getServiceHandle();
        // The executor comes from a static field rather than a provider, so every collector built
        // here shares it; it is checked for null before being passed on.
        ListeningExecutorService executor = CallbackExecutor.executor;
        Checks.checkNotNull(executor);
        String str = (String) stringProvider.get();
        SignalOptions options = (SignalOptions) optionsProvider.get();
        SignalTracker tracker = (SignalTracker) trackerProvider.get();
        return new SignalCollector(signalComponent, context, versionInfo, serviceHandle, executor, str, options, tracker);
    }
}
