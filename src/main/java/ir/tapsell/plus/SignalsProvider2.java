/*
 * Sets up a signals pipeline in its constructor and builds signal sources when asked. The
 * constructor puts four scoped stage providers into a map keyed by SignalStage. It combines that
 * map, a request factory, the component's signal environment and the shared HTTP provider into one
 * SignalCall, and places it alone in a provider set. That set then flows through a
 * SignalCollectorHolder into SignalsFactory. createSignals checks that the context and the shared
 * listening executor are not null, initializes the request config, and returns a SignalsSource
 * with one AdScheduler. getSignalsFuture returns what the signals provider gives.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class SignalsProvider2 extends SignalsProviderBase {
    public final AppComponent3 appComponent;
    public final RequestConfig config;
    public final Provider signalsProvider;
    public final Provider settingsProvider;

    public SignalsProvider2(AppComponent3 appComponent3, RequestConfig requestConfig) {
        super(0);
        this.appComponent = appComponent3;
        this.config = requestConfig;
        RequestFactory requestFactory = new RequestFactory(requestConfig);
        ScopedProvider gmsSignalsProvider = Provider.of(AdKeysA.GMS_SIGNALS);
        ScopedProvider buildUrlProvider = Provider.of(AdKeysB.BUILD_URL);
        ScopedProvider httpStageProvider = Provider.of(AdKeysB.HTTP);
        ScopedProvider preProcessProvider = Provider.of(AdKeysA.PRE_PROCESS);
        int mapMarker = ProviderMap.marker;
        // The 4 matches the four put calls that follow, one for each SignalStage.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(4);
        mapBuilder.put(SignalStage.GMS_SIGNALS, gmsSignalsProvider);
        mapBuilder.put(SignalStage.BUILD_URL, buildUrlProvider);
        mapBuilder.put(SignalStage.HTTP, httpStageProvider);
        mapBuilder.put(SignalStage.PRE_PROCESS, preProcessProvider);
        ProviderMap stageProviders = mapBuilder.build();
        SignalEnvironment signalEnvironment = appComponent3.signalEnvironment;
        HttpProvider http = Providers.http;
        // The same HTTP provider goes into both SignalCall and SignalsFactory below.
        ScopedProvider signalCallProvider = Provider.of(new SignalCall(requestFactory, signalEnvironment, http, stageProviders));
        int setMarker = ProviderSet.marker;
        ProviderSetBuilder setBuilder = new ProviderSetBuilder(0, 1);
        setBuilder.add(signalCallProvider);
        ProviderSet signalCalls = setBuilder.build();
        // The holder only receives the set, which contains the single SignalCall provider built
        // above.
        SignalCollectorHolder collectorHolder = new SignalCollectorHolder(signalCalls);
        this.signalsProvider = (Provider) Provider.of(new SignalsFactory(http, appComponent3.scheduledExecutorProvider, collectorHolder));
        this.settingsProvider = (Provider) Provider.of(new SettingsFactory(appComponent3.settingsDependency));
    }

    @Override
    public final SignalsSource createSignals() {
        AppComponent3 appComponent3 = this.appComponent;
        Context context = appComponent3.contextModule.context;
        // Both checks run before any other work, so a missing context or executor fails before
        // RequestInitializer or the providers are called.
        Checks.checkNotNull(context);
        qya listeningExecutorService = CallbackExecutor.listeningExecutor;
        Checks.checkNotNull(listeningExecutorService);
        // This runs again on every createSignals call, not just once in the constructor.
        RequestInitializer.initialize(this.config);
        SignalCollector signalCollector = new SignalCollector();
        // The scheduled executor, settings and logger are fetched from their providers each time
        // this method is called.
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) appComponent3.scheduledExecutorProvider.get();
        SignalSettings signalSettings = (SignalSettings) this.settingsProvider.get();
        Logger2 logger = (Logger2) appComponent3.loggerProvider.get();
        HashSet schedulers = new HashSet<>();
        // Each call creates a new SignalCollector, so sources built by separate calls do not share
        // a collector.
        schedulers.add(new AdScheduler(signalCollector, 0L, scheduledExecutor));
        return new SignalsSource(context, listeningExecutorService, schedulers, signalSettings, logger);
    }

    @Override
    public final SignalsResult getSignalsFuture() {
        return (SignalsResult) this.signalsProvider.get();
    }
}
