/*
 * Builds a new MobileAdsInitializer on every get() call from injected providers. Most providers
 * are read through get() and cast. Four are instead cast to source interfaces (ContextSource,
 * WeakContextSource, VersionInfoSource, SetProvider) and read through their own accessors, so the
 * objects passed in those slots must implement those interfaces. The listening executor is not
 * injected; it comes from the static CallbackExecutor.EXECUTOR.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdSessionFactory implements ValueSupplier2 {

    /**
     * The fields hold the providers as given. Each get() call reads all nine again, so nothing is
     * cached here.
     */
    public final Provider5 executorProvider;
    public final Provider5 contextProvider;
    public final Provider5 referenceProvider;
    public final Provider5 configProvider;
    public final Provider5 scheduledExecutorProvider;
    public final Provider5 sessionProvider;
    public final Provider5 versionInfoProvider;
    public final Provider5 analyticsProvider;
    public final Provider5 eventSinkProvider;

    public AdSessionFactory(Provider5 executorService, Provider5 provider52, Provider5 provider53, Provider5 provider54, Provider5 provider55, Provider5 provider56,
                     Provider5 sessionProvider, Provider5 versionInfo, Provider5 analytics, Provider5 eventSink) {
        this.executorProvider = executorService;
        this.contextProvider = provider52;
        this.referenceProvider = provider53;
        this.configProvider = provider55;
        this.scheduledExecutorProvider = provider56;
        this.sessionProvider = sessionProvider;
        this.versionInfoProvider = versionInfo;
        this.analyticsProvider = analytics;
        this.eventSinkProvider = eventSink;
    }

    @Override
    public final Object get() {
        Executor executorService = (Executor) this.executorProvider.get();
        Context context = ((ContextSource) this.contextProvider).getContext();
        WeakReference weakReference = ((WeakContextSource) this.referenceProvider).getReference();
        AsyncExecutor listeningExecutorService = CallbackExecutor.EXECUTOR;

        // Fails fast if the shared static executor is null, before the remaining providers are
        // read.
        Checks.requireNonNull(listeningExecutorService);
        SignalGenerator signalGen = (SignalGenerator) this.configProvider.get();
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        SlidingWindowCache windowCache = (SlidingWindowCache) sessionProvider.get();
        VersionInfoParcel versionInfoParcel = ((VersionInfoSource) versionInfoProvider).getVersionInfo();
        SetWrapper2 converterAndSink = ((SetProvider) analyticsProvider).get();
        AdEventLogger eventSink = (AdEventLogger) this.eventSinkProvider.get();
        // Arguments go positionally in the order the MobileAdsInitializer constructor expects. The
        // result is not cached, so each get() returns a distinct instance.
        MobileAdsInitializer mobileAdsInitializer = new MobileAdsInitializer(executorService, context, weakReference, listeningExecutorService, signalGen,
                scheduledExecutorService, windowCache, versionInfoParcel, converterAndSink, eventSink);
        return mobileAdsInitializer;
    }
}
