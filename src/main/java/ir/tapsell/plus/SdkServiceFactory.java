/*
 * Assembles a new SdkService on every get call. It takes a context, executor, signal component,
 * clock, storage and version info from their providers and adds a fresh RequestTracker, so no two
 * services share a tracker.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SdkServiceFactory implements ValueSupplier2 {
    public final Provider5 clockProvider;
    public final Provider5 contextProvider;
    public final Provider5 executorProvider;
    public final Provider5 settingsProvider;
    public final Provider5 storageProvider;
    public final Provider5 versionProvider;

    public  SdkServiceFactory(Provider5 contextProvider, Provider5 executorProvider, Provider5 settingsProvider, Provider5 clockProvider, Provider5 storageProvider, Provider5 unusedProvider, Provider5 versionProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.versionProvider = versionProvider;
    }

    @Override  
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        SignalComponent signalComponent = (SignalComponent) this.settingsProvider.get();
        // Unlike the others, the clock and version providers are cast to their concrete provider
        // types and called directly. Any other Provider5 passed in those slots throws
        // ClassCastException here.
        AdClock clock = ((AdClockProvider) this.clockProvider).get();
        SignalStorage storage = (SignalStorage) this.storageProvider.get();
        return new SdkService(context, executor, signalComponent, clock, storage, new RequestTracker(), ((VersionInfoProvider) this.versionProvider).getVersionInfo(), 0);
    }
}
