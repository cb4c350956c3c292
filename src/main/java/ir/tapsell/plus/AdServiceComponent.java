package ir.tapsell.plus;

/**
 * Dependency graph of the ad service: wires signal sources, renderers and listeners
 * on top of the application component.
 */
public final class AdServiceComponent extends BaseComponent {

    /**
     * Refers to this instance and is set by the field initializer, which runs right after super(0)
     * and before the constructor body, so it is already non-null when OptionalHolder.of wraps it
     * for the renderers and view factories and when requestComponent hands it to each
     * RequestComponentImpl.
     */
    public final AdServiceComponent self = this;

    /**
     * The parent component. Its public providers and the AppComponent3 static accessors
     * (contextOf, configOf, handlerOf and the others) supply most external inputs, and
     * requestComponent passes it on to every request component it creates.
     */
    public final AppComponent3 appComponent;

    /**
     * One listener holder shared by ViewBinder2, ImageLoader, CookieStore, the caches, trackers
     * and lifecycle listeners, and by ListenerDispatcherFactory, so all of them see the same
     * holder.
     */
    public final ListenerHolder listenerHolder;

    /**
     * Same object as the requestHandlerSource local; besides backing RequestHandlerSupplier, it is
     * handed to AdConfigSignal.
     */
    public final Provider requestHandlerProvider;

    public final RequestHandlerSupplier requestHandler;

    /**
     * Built from the app context source; AdLoaderFactory and AdDispatcher both receive this single
     * instance.
     */
    public final ClockSourceFactory clockSource;

    public final Provider sessionFactory;

    public final Provider adLoaderProvider;

    /**
     * Wraps providerConfig through ofNullable, so a null config is accepted;
     * SchedulerSourceFactory and ProviderConfigSignal receive the holder rather than the raw
     * value.
     */
    public final OptionalHolder providerList;

    public final Provider schedulerProvider;

    public final Provider mediaLoaderProvider;

    /**
     * Built from the ServiceBuilder and then passed to many factories and signal sources below, so
     * they all share one holder; it must exist before ClockProviderFactory is created.
     */
    public final ContextHolder3 contextHolder;

    public final Provider clockProvider;

    public final Provider adRequestProvider;

    public final Provider impressionProvider;

    public final Provider bannerProvider;

    public final Provider sessionProvider;

    public final ProvidedSetFactory sessionManager;

    public final ViewBinder2 viewBinder;

    public final Provider loaderProvider;

    public final ProviderSupplier2 mediaLoader;

    public final Provider signalsProvider;

    public final Provider rendererProvider;

    public final Provider networkProvider;

    public final Provider settingsProvider;

    /**
     * Combines a SettingsReaderFactory on the context source with the app preferences provider;
     * SettingsSyncFactory and DispatchSettingsSource both read this one store.
     */
    public final SettingsStore settingsStore;

    public final Provider fetcherProvider;

    public final Provider adCacheProvider;

    /**
     * Built on the ad cache source; the same pool goes to ConnectionFactory, ConnectionSignal and
     * AdDispatcher, so all three see the same connection state.
     */
    public final ConnectionPool connectionPool;

    public final Provider connectionProvider;

    public final Provider adStoreProvider;

    public final FeedController feedController;

    public final AdFetcher adFetcher;

    public final ImpressionTracker impressionTracker;

    public final AdValidator adValidator;

    public final ExecutorBackedProvider2 clickTracker;

    public final VideoController2 videoController;

    public final CacheFactory bannerController;

    public final AdServiceProvider interstitialController;

    public final TaskSchedulerFactory nativeAdController;

    public final RewardController rewardController;

    public final SchedulerProviderFactory eventDispatcher;

    public final RequestScheduler requestScheduler;

    public final CacheController cacheController;

    public final ConfigController configController;

    public final NetworkMonitor networkMonitor;

    public final ScheduledWorkerFactory logController;

    public final TimedTaskFactory errorReporter;

    public final ScheduledExecutorSupplier metricsCollector;

    public final SchedulerFactory3 tokenManager;

    public final PrivacyController privacyController;

    public final LocationProvider locationProvider;

    public final AdPolicyController adPolicyController;

    public final SchedulerSupplier adSessionController;

    public final SlotController slotController;

    public final UserAgentProvider userAgentProvider;

    public final AdSizeController adSizeController;

    public final Provider adConfigProvider;

    public final SupplierStringProvider applicationCache;

    public final Provider consentProvider;

    public final ConsentManager consentManager;

    /**
     * Holds the provider built from WebViewPoolFactory. webViewPool() casts its value, and
     * SignalCollector, WebViewClientFactory, ComponentProvider, NetworkAdapterFactory, BidFetcher
     * and AdLoaderRegistry receive the same provider.
     */
    public final Provider adDispatcherProvider;

    /**
     * Provider from AdLoaderRegistryFactory; RegistryListenerFactory wraps it for the registry
     * listener set passed to AdDispatcher, and HapticFactory also receives it.
     */
    public final Provider adLoaderRegistryProvider;

    public final AdDispatcher adDispatcher;

    /**
     * Provider from DispatchSettingsFactory, which wraps the AdDispatcher-based settings source;
     * DispatchListenerFactory and ViewabilityFactory are built on it.
     */
    public final Provider adLoaderProvider2;

    /**
     * Provider from ListenerDispatcherFactory over the listener holder and the seven-entry
     * listener set; listenerDispatcher() casts its value, and AdLoaderRegistry receives it.
     */
    public final Provider adLoaderRegistryProvider2;

    public final ComponentProvider adRequestFactory;

    /**
     * Built with SingleProvider.of rather than Provider.of; it is registered in the setting
     * handler map under the setPrivacyPreservingApiConsent key.
     */
    public final Listener2 topicsOptOutSetting;

    public final BridgeRegistry bridgeRegistry;

    public final Provider adRendererProvider;

    public final Provider rendererProvider2;

    public final Provider rendererRegistry;

    public final Provider rendererProvider3;

    public final AdLoaderRegistry loaderRegistry;

    /**
     * Provider from PreloadListenerSetFactory over the two preload listeners; it is passed to
     * AdOrchestratorFactory.
     */
    public final Provider adStoreFactory;

    /**
     * Holds ofNullable(null); it fills the AdOrchestratorFactory argument that follows
     * adStoreFactory.
     */
    public final OptionalHolder nullProvider;

    public final DeviceInfoProviderHolder deviceInfoProvider;

    public final AdRequestBuilder adRequestBuilder;

    /**
     * Provider from AdOrchestratorFactory, the last aggregate built in the constructor;
     * adOrchestrator() casts its value to AdOrchestrator.
     */
    public final Provider adProcessor;

    public final WebViewFactory webViewFactory;

    public final ImageLoader imageLoader;

    public final VastParser vastParser;

    public final BrowserLauncher browserLauncher;

    public final CookieStore cookieStore;

    public final PreferenceStore preferenceStore;

    public final DiskCache diskCache;

    public final AdMarkupParser markupParser;

    public final Provider trackingSenderProvider;

    public final TrackingPixelSender trackingPixelSender;

    public final FileCache fileCache;

    public final BitmapCache bitmapCache;

    public final MraidBridge mraidBridge;

    public final Provider shareProvider;

    public final ShareController shareController;

    public final DownloadManager downloadManager;

    public final ScreenshotTaker screenshotTaker;

    public final PermissionChecker2 permissionChecker;

    public final ActivityTracker activityTracker;

    public final Provider deepLinkProvider;

    public final Provider hapticProvider;

    public final Provider audioProvider;

    public final Provider bitmapProvider;

    public final DeepLinkHandler deepLinkHandler;

    public final AudioController audioController;

    public final HapticFeedback hapticFeedback;

    public final Provider viewabilityProvider;

    public final Provider viewabilityTracker;

    /**
     * Holds a ViewabilityTracker built on the listener holder; go by the type, not the field name.
     */
    public final ViewabilityTracker orientationListener;

    /**
     * Holds an OrientationListener built on the listener holder; the NetworkStateListener is kept
     * in networkStateListener2.
     */
    public final OrientationListener networkStateListener;

    public final BatteryMonitor batteryMonitor;

    public final Provider lifecycleProvider;

    public final NetworkStateListener networkStateListener2;

    public final LifecycleObserver lifecycleObserver;

    /**
     * Builds every dependency eagerly in one pass. providerConfig and logConfig go through
     * ofNullable, so either may be null; the other arguments are passed on directly. Moving a
     * statement above the one that creates an object it reads would hand a not-yet-built value to
     * a factory.
     */
    public AdServiceComponent(AppComponent3 appComponent, CacheModule cacheModule, RequestHandlerModule requestHandlerModule, MediationModule mediationModule, SessionModule sessionModule, ListenerHolder listenerHolder, ServiceBuilder builder, RecursiveRendererModule recursiveRendererModule, CustomRendererModule customRendererModule, ProviderConfig providerConfig, LogConfig logConfig) {
        // Field initializers, including self, run right after this call and before any assignment
        // below.
        super(0);
        this.appComponent = appComponent;
        this.listenerHolder = listenerHolder;

        // The context source and SDK info are read once into locals and reused by many factories
        // throughout the constructor.
        ContextSource contextSource = appComponent.contextSource;
        SdkInfo sdkInfo = appComponent.sdkInfo;
        // The Listener2 local and the Provider field on the next line refer to the same object:
        // the local is used as a constructor argument, while the field keeps it for later reads
        // such as AdConfigSignal.
        Listener2 requestHandlerSource = Provider.of(new RequestHandlerFactory(contextSource, sdkInfo));
        this.requestHandlerProvider = (Provider) requestHandlerSource;

        // Combines the request handler module with the provider above; the result becomes the
        // first entry of the listener set built for ListenerDispatcherFactory.
        this.requestHandler = new RequestHandlerSupplier(requestHandlerModule, requestHandlerSource);

        this.clockSource = new ClockSourceFactory(contextSource);

        // Session id provider shared by AdLoaderFactory and AdDispatcher.
        Listener2 sessionFactorySource = Provider.of(SharedFactories.sessionIdFactory);
        this.sessionFactory = (Provider) sessionFactorySource;

        IdGenerator idGenerator = DefaultFactories.idGenerator;
        // AdLoaderFactory reads clockSource, so clockSource must be assigned first. The resulting
        // provider feeds SchedulerSourceFactory, SignalMapFactory and FirstPartySessionFactory.
        this.adLoaderProvider = (Provider) Provider.of(
            new AdLoaderFactory(
                contextSource,
                this.clockSource,
                appComponent.timeProvider,
                idGenerator,
                sessionFactorySource
            )
        );

        // ofNullable accepts a null providerConfig; everything downstream gets the holder, never
        // the raw config.
        ValueSupplier2 providerListSource = OptionalHolder.ofNullable(providerConfig);
        this.providerList = (OptionalHolder) providerListSource;

        // Scheduler provider built from the ad loader provider and the provider config holder;
        // MediaLoaderFactory, PreloadSchedulerFactory, SchedulerEventFactory,
        // TrackingSenderFactory, ShareFactory and AudioFactory are all built on it.
        Listener2 schedulerProviderSource = Provider.of(
            new SchedulerSourceFactory(this.adLoaderProvider, providerListSource)
        );
        this.schedulerProvider = (Provider) schedulerProviderSource;

        // One executor factory from SharedFactories, passed to most sources and factories below.
        ExecutorFactory executor = SharedFactories.executor;
        this.mediaLoaderProvider = (Provider) Provider.of(
            new MediaLoaderFactory(schedulerProviderSource, executor)
        );

        this.contextHolder = new ContextHolder3(builder);

        Listener2 clockProviderSource = Provider.of(
            new ClockProviderFactory(this.contextHolder)
        );
        this.clockProvider = (Provider) clockProviderSource;

        AppSetIdFactory appSetIdFactory = StaticFactories.appSetIdFactory;
        Provider requestConfigProvider = appComponent.requestConfigProvider;
        // AdRequestProviderFactory draws on the request config, SDK info, contextHolder, clock
        // provider, app set id factory and debug settings. Its provider is reused by
        // ImpressionFactory, FormatRequestFactory, AdConfigSignal, ConnectionSignal,
        // FirstPartyRenderer, ComponentProvider and AdLoaderRegistry.
        Listener2 adRequestProviderSource = Provider.of(
            new AdRequestProviderFactory(
                contextSource,
                requestConfigProvider,
                sdkInfo,
                this.contextHolder,
                clockProviderSource,
                appSetIdFactory,
                appComponent.debugSettingsProvider
            )
        );
        this.adRequestProvider = (Provider) adRequestProviderSource;

        // Forms a chain: the ad request provider feeds ImpressionFactory, whose provider in turn
        // feeds BannerFactory, ImpressionListenerFactory and BitmapLoaderFactory.
        Listener2 impressionProviderSource = Provider.of(
            new ImpressionFactory(adRequestProviderSource, requestConfigProvider)
        );
        this.impressionProvider = (Provider) impressionProviderSource;

        this.bannerProvider = (Provider) Provider.of(
            new BannerFactory(impressionProviderSource, executor)
        );

        Listener2 sessionProviderSource = Provider.of(
            new SessionProviderFactory(appComponent.sessionStoreProvider, appComponent.sessionConfigProvider)
        );
        this.sessionProvider = (Provider) sessionProviderSource;

        // Built from the session module, session provider and executor; it joins the listener set
        // through addAll.
        this.sessionManager = new ProvidedSetFactory(
            sessionModule,
            sessionProviderSource,
            executor
        );

        this.viewBinder = new ViewBinder2(listenerHolder);

        // LoaderFactory provider; ProviderSupplier2 on the next lines and LoaderEventListener both
        // wrap it with the executor.
        Listener2 loaderProviderSource = Provider.of(
            new LoaderFactory(appComponent.storageProvider, this.contextHolder, clockProviderSource)
        );
        this.loaderProvider = (Provider) loaderProviderSource;

        this.mediaLoader = new ProviderSupplier2(loaderProviderSource, executor);

        this.signalsProvider = (Provider) Provider.of(DefaultFactories.signalsFactory);

        this.rendererProvider = (Provider) Provider.of(StaticFactories.rendererSignalFactory);

        int mapMarker = BuiltResult.MARKER;
        // Two-entry map from SignalKind to provider; the builder argument 2 equals the number of
        // add calls, and SignalMapFactory pairs the map with the ad loader provider.
        ResultBuilder signalMapBuilder = new ResultBuilder(2);
        signalMapBuilder.add(SignalKind.SIGNALS, this.signalsProvider);
        signalMapBuilder.add(SignalKind.RENDERER, this.rendererProvider);
        BuiltResult signalMap = signalMapBuilder.build();

        SignalMapFactory signalMapFactory = new SignalMapFactory(
            this.adLoaderProvider,
            signalMap
        );

        // NetworkFactory combines the executor with the signal map factory; its provider joins the
        // fetch set through addAll.
        this.networkProvider = (Provider) Provider.of(
            new NetworkFactory(executor, signalMapFactory)
        );

        int setMarker = ProviderSet.MARKER;
        // The two arguments equal the number of add calls (2) and addAll calls (0) before build;
        // the same pairing holds for every SetHolder and ProviderSet.builder below, so change them
        // together with the entries.
        SetHolder formatSetBuilder = new SetHolder(2, 0);
        formatSetBuilder.add(DefaultFactories.adFormatFactory);
        formatSetBuilder.add(StaticFactories.adSizeFactory);
        ProviderSet formatSet = formatSetBuilder.build();

        // Reads the adRequestProvider field, which is the same object as the
        // adRequestProviderSource local.
        Listener2 formatRequestSource = Provider.of(
            new FormatRequestFactory(
                this.adRequestProvider,
                formatSet,
                appComponent.loaderConfigProvider
            )
        );

        Listener2 formatSignalSource = Provider.of(
            new FormatSignalFactory(formatRequestSource, executor)
        );

        SessionSignalFactory sessionSignal = new SessionSignalFactory(
            sessionModule,
            this.sessionProvider,
            executor
        );

        // Settings chain: this provider and the SettingsStore feed SettingsSyncFactory and
        // SettingsSignalSource, and SettingsSignalFactory then wraps the signal with the executor
        // for the fetch set.
        Listener2 settingsProviderSource = Provider.of(SignalFactories.settingsFactory);
        this.settingsProvider = (Provider) settingsProviderSource;

        SettingsReaderFactory settingsReader = new SettingsReaderFactory(contextSource);
        this.settingsStore = new SettingsStore(settingsReader, appComponent.preferencesProvider);

        SettingsSyncFactory settingsSync = new SettingsSyncFactory(
            this.settingsStore,
            appComponent.settingsSyncProvider
        );

        SettingsSignalSource settingsSignal = new SettingsSignalSource(
            settingsProviderSource,
            settingsSync
        );

        Listener2 settingsSignalSource = Provider.of(
            new SettingsSignalFactory(settingsSignal, executor)
        );

        // Two add calls (formatSignalSource and settingsSignalSource) and two addAll calls
        // (networkProvider and sessionSignal) match the builder arguments 2 and 2.
        SetHolder fetchSetBuilder = new SetHolder(2, 2);
        fetchSetBuilder.addAll(this.networkProvider);
        fetchSetBuilder.add(formatSignalSource);
        fetchSetBuilder.addAll(sessionSignal);
        fetchSetBuilder.add(settingsSignalSource);
        ProviderSet fetchSet = fetchSetBuilder.build();

        SignalSetFactory signalSet = new SignalSetFactory(fetchSet);

        Provider signalConfigProvider = appComponent.signalConfigProvider;
        // FetcherFactory combines the executor, signal config and the four-source signal set. The
        // fetcher provider is reused by AdStoreProviderFactory, AdDispatcher, three renderers,
        // AdLoaderRegistry, SignalFetcher, BidFetcher and AdOrchestratorFactory.
        Listener2 fetcherSource = Provider.of(
            new FetcherFactory(executor, signalConfigProvider, signalSet)
        );
        this.fetcherProvider = (Provider) fetcherSource;

        // Ad cache provider built from the builder and context; the connection pool,
        // ConnectionFactory, AdStoreProviderFactory, CookieSetter, ClickSignal, several renderers
        // and ConnectionTimeoutSource all share it.
        Listener2 adCacheSource = Provider.of(
            new AdCacheFactory(builder, contextSource)
        );
        this.adCacheProvider = (Provider) adCacheSource;

        this.connectionPool = new ConnectionPool(adCacheSource);

        this.connectionProvider = (Provider) Provider.of(
            new ConnectionFactory(adCacheSource, this.connectionPool)
        );

        this.adStoreProvider = (Provider) Provider.of(
            new AdStoreProviderFactory(fetcherSource, adCacheSource)
        );

        // From here to the signal set, each signal pairs a source built from app-level inputs with
        // a controller. Most controllers also take the shared signalConfigProvider, and each
        // controller or signal object built here becomes one entry of the signal set.
        FeedSignalSource feedSignal = new FeedSignalSource(
            appComponent.appInfoProvider,
            this.contextHolder,
            contextSource,
            appComponent.packageInfoProvider
        );

        this.feedController = new FeedController(feedSignal, signalConfigProvider);

        // One-entry set (1 add, 0 addAll) holding the app set id factory; FetchSignalSource and
        // AppSetIdSignal share it.
        SetHolder appSetIdSetBuilder = new SetHolder(1, 0);
        appSetIdSetBuilder.add(appSetIdFactory);
        ProviderSet appSetIdSet = appSetIdSetBuilder.build();

        FetchSignalSource fetchSignal = new FetchSignalSource(executor, contextSource, appSetIdSet);
        this.adFetcher = new AdFetcher(fetchSignal, signalConfigProvider);

        ImpressionSignalSource impressionSignal = new ImpressionSignalSource(
            executor,
            appComponent.networkInfoProvider,
            appComponent.connectivityProvider,
            appComponent.telephonyProvider
        );
        this.impressionTracker = new ImpressionTracker(impressionSignal, signalConfigProvider);

        ValidationSignalSource validationSignal = new ValidationSignalSource(contextSource, executor);
        this.adValidator = new AdValidator(validationSignal, signalConfigProvider);

        Provider signalCacheProvider = appComponent.signalCacheProvider;
        // Four-argument controllers take a source and a fallback from the app component, then the
        // signal cache provider and signal config. videoController, interstitialController,
        // rewardController, configController, slotController and adSizeController share this
        // shape.
        this.clickTracker = new ExecutorBackedProvider2(
            appComponent.clickTrackerSource,
            appComponent.clickTrackerFallback,
            signalCacheProvider,
            signalConfigProvider
        );

        this.videoController = new VideoController2(
            appComponent.videoControllerSource,
            appComponent.videoControllerFallback,
            signalCacheProvider,
            signalConfigProvider
        );

        this.bannerController = new CacheFactory(appComponent.appInfoProvider, signalConfigProvider);

        this.interstitialController = new AdServiceProvider(
            appComponent.interstitialSource,
            appComponent.interstitialFallback,
            signalCacheProvider,
            signalConfigProvider
        );

        this.nativeAdController = new TaskSchedulerFactory(appComponent.nativeAdSource, signalConfigProvider);

        this.rewardController = new RewardController(
            appComponent.rewardSource,
            appComponent.rewardFallback,
            signalCacheProvider,
            signalConfigProvider
        );

        EventSignalSource eventSignal = new EventSignalSource(appComponent.eventSource, executor, contextSource);
        this.eventDispatcher = new SchedulerProviderFactory(eventSignal, signalConfigProvider);

        ScheduleSignalSource scheduleSignal = new ScheduleSignalSource();
        this.requestScheduler = new RequestScheduler(scheduleSignal, signalConfigProvider);

        CacheSignalSource cacheSignal = new CacheSignalSource(appComponent.renderInBrowserProvider);
        this.cacheController = new CacheController(cacheSignal, signalConfigProvider);

        this.configController = new ConfigController(
            appComponent.configSource,
            appComponent.configFallback,
            signalCacheProvider,
            signalConfigProvider
        );

        NetworkSignalSource networkSignal = new NetworkSignalSource(executor, contextSource);
        this.networkMonitor = new NetworkMonitor(networkSignal, signalConfigProvider);

        // ofNullable lets logConfig be null; LogSignalSource receives the holder.
        ValueSupplier2 logConfigSource = OptionalHolder.ofNullable(logConfig);
        LogSignalSource logSignal = new LogSignalSource(logConfigSource);
        this.logController = new ScheduledWorkerFactory(logSignal, signalConfigProvider);

        // Local copy of the field, used by the remaining signal sources.
        ContextHolder3 contextHolder = this.contextHolder;
        ErrorSignalSource errorSignal = new ErrorSignalSource(
            executor,
            appComponent.errorSource,
            contextHolder,
            appSetIdFactory
        );
        this.errorReporter = new TimedTaskFactory(errorSignal, signalConfigProvider);

        MetricsSignalSource metricsSignal = new MetricsSignalSource();
        this.metricsCollector = new ScheduledExecutorSupplier(metricsSignal, signalConfigProvider);

        TokenSignalSource tokenSignal = new TokenSignalSource(executor, appComponent.storageProvider);
        this.tokenManager = new SchedulerFactory3(tokenSignal, signalConfigProvider);

        PrivacySignalSource privacySignal = new PrivacySignalSource(executor, contextHolder);
        this.privacyController = new PrivacyController(privacySignal, signalConfigProvider);

        LocationSignalSource locationSignal = new LocationSignalSource(executor, contextHolder, appComponent.locationSource);
        this.locationProvider = new LocationProvider(locationSignal, signalConfigProvider);

        // Unlike the other source-and-fallback controllers, this one takes no signal config
        // provider.
        this.adPolicyController = new AdPolicyController(
            appComponent.adPolicySource,
            appComponent.adPolicyFallback,
            signalCacheProvider
        );

        AdSessionSignalSource adSessionSignal = new AdSessionSignalSource(
            contextSource,
            executor,
            contextHolder,
            appComponent.timeProvider
        );
        this.adSessionController = new SchedulerSupplier(adSessionSignal, signalConfigProvider);

        this.slotController = new SlotController(
            appComponent.slotSource,
            appComponent.slotFallback,
            signalCacheProvider,
            signalConfigProvider
        );

        UserAgentSignalSource userAgentSignal = new UserAgentSignalSource(executor, contextSource);
        // Takes the context source where most controllers take the signal config; it joins the
        // signal set through addAll.
        this.userAgentProvider = new UserAgentProvider(userAgentSignal, contextSource);

        this.adSizeController = new AdSizeController(
            appComponent.adSizeSource,
            appComponent.adSizeFallback,
            signalCacheProvider,
            signalConfigProvider
        );

        DisplaySignalSource displaySignal = new DisplaySignalSource(executor, contextSource);
        // Kept only as a local; it reaches the rest of the graph solely through the signal set.
        DisplaySignalController displaySignalController = new DisplaySignalController(displaySignal, signalConfigProvider);

        Listener2 adConfigSource = Provider.of(
            new AdConfigSourceFactory(
                appComponent.loaderConfigProvider,
                appComponent.sdkInfo,
                contextHolder
            )
        );

        // AdConfigFactory combines the app ad cache with the AdConfigSourceFactory provider. The
        // resulting adConfigProvider is reused by PreloadCacheListener, CacheEventListener,
        // VastParser, AdMarkupParser, MraidBridge and DeepLinkFactory.
        Listener2 adConfigProviderSource = Provider.of(
            new AdConfigFactory(
                AppComponent3.adCacheOf(appComponent),
                adConfigSource
            )
        );
        this.adConfigProvider = (Provider) adConfigProviderSource;

        // Must be assigned before AdConfigSignal and RendererRegistryFactory, both of which read
        // it.
        this.applicationCache = new SupplierStringProvider(builder, adConfigProviderSource);

        AdConfigSignal adConfigSignal = new AdConfigSignal(
            AppComponent3.contextOf(appComponent),
            this.applicationCache,
            AppComponent3.consentOf(appComponent),
            adConfigProviderSource,
            this.requestHandlerProvider,
            contextHolder,
            this.adRequestProvider,
            AppComponent3.clockOf(appComponent),
            AppComponent3.storageOf(appComponent)
        );

        AdCacheSignal adCacheSignal = new AdCacheSignal(
            AppComponent3.adCacheOf(appComponent),
            contextHolder
        );

        AppSetIdSignal appSetIdSignal = new AppSetIdSignal(appSetIdSet);

        BuilderSettingsFactory builderSettings = new BuilderSettingsFactory(builder);
        BuilderSettingsSignal builderSettingsSignal = new BuilderSettingsSignal(builderSettings);

        ConnectionSignal connectionSignal = new ConnectionSignal(
            this.connectionPool,
            this.connectionProvider,
            AppComponent3.contextOf(appComponent),
            this.adRequestProvider
        );

        ProviderConfigSignal providerConfigSignal = new ProviderConfigSignal(this.providerList);

        SdkInfoSignal sdkInfoSignal = new SdkInfoSignal(
            executor,
            contextHolder,
            AppComponent3.sdkInfoOf(appComponent)
        );

        // Crash report provider; CrashReportSignal wraps it with the shared executor and the app
        // background executor.
        Listener2 crashReportSource = Provider.of(
            new CrashReportFactory(
                AppComponent3.crashReporterOf(appComponent),
                AppComponent3.contextOf(appComponent),
                contextHolder,
                AppComponent3.storageOf(appComponent),
                executor
            )
        );

        CrashReportSignal crashReportSignal = new CrashReportSignal(
            crashReportSource,
            executor,
            AppComponent3.backgroundExecutorOf(appComponent)
        );

        Listener2 consentProviderSource = Provider.of(
            new ConsentProviderFactory(AppComponent3.consentStoreOf(appComponent))
        );
        this.consentProvider = (Provider) consentProviderSource;

        ClickSignal clickSignal = new ClickSignal(
            executor,
            AppComponent3.backgroundExecutorOf(appComponent),
            appSetIdFactory,
            appComponent.clickHandlerProvider,
            this.adCacheProvider,
            contextHolder,
            consentProviderSource,
            AppComponent3.consentStoreOf(appComponent),
            appComponent.urlHandlerProvider
        );

        ClockSignal clockSignal = new ClockSignal(this.clockProvider);

        PackageSignal packageSignal = new PackageSignal(
            AppComponent3.contextOf(appComponent),
            appComponent.packageInfoProvider,
            AppComponent3.backgroundExecutorOf(appComponent),
            executor
        );

        // One consent manager shared by ConsentSignal and TopicsApiInvoker.
        this.consentManager = new ConsentManager(AppComponent3.contextOf(appComponent));

        ConsentSignal consentSignal = new ConsentSignal(
            AppComponent3.handlerOf(appComponent),
            AppComponent3.contextOf(appComponent),
            executor,
            AppComponent3.backgroundExecutorOf(appComponent),
            this.consentManager,
            contextHolder,
            AppComponent3.configOf(appComponent)
        );

        // The arguments match 38 add calls and 2 addAll calls (metricsCollector and
        // userAgentProvider), 40 entries in all; update the counts with the entries.
        SetHolder signalSetBuilder = ProviderSet.builder(38, 2);
        signalSetBuilder.add(this.feedController);
        signalSetBuilder.add(this.adFetcher);
        signalSetBuilder.add(this.impressionTracker);
        signalSetBuilder.add(this.adValidator);
        signalSetBuilder.add(this.clickTracker);
        signalSetBuilder.add(this.videoController);
        signalSetBuilder.add(this.bannerController);
        signalSetBuilder.add(this.interstitialController);
        signalSetBuilder.add(this.nativeAdController);
        signalSetBuilder.add(this.rewardController);
        signalSetBuilder.add(this.eventDispatcher);
        signalSetBuilder.add(this.requestScheduler);
        signalSetBuilder.add(this.cacheController);
        signalSetBuilder.add(this.configController);
        signalSetBuilder.add(this.networkMonitor);
        signalSetBuilder.add(this.logController);
        signalSetBuilder.add(this.errorReporter);
        signalSetBuilder.addAll(this.metricsCollector);
        signalSetBuilder.add(this.tokenManager);
        signalSetBuilder.add(this.privacyController);
        signalSetBuilder.add(this.locationProvider);
        signalSetBuilder.add(this.adPolicyController);
        signalSetBuilder.add(this.adSessionController);
        signalSetBuilder.add(this.slotController);
        signalSetBuilder.addAll(this.userAgentProvider);
        signalSetBuilder.add(this.adSizeController);
        signalSetBuilder.add(displaySignalController);
        signalSetBuilder.add(adConfigSignal);
        signalSetBuilder.add(adCacheSignal);
        signalSetBuilder.add(appSetIdSignal);
        signalSetBuilder.add(builderSettingsSignal);
        signalSetBuilder.add(connectionSignal);
        signalSetBuilder.add(providerConfigSignal);
        signalSetBuilder.add(sdkInfoSignal);
        signalSetBuilder.add(crashReportSignal);
        // The only entry taken directly from the app component instead of being built in this
        // constructor.
        signalSetBuilder.add(this.appComponent.extraSignalProvider);
        signalSetBuilder.add(clickSignal);
        signalSetBuilder.add(clockSignal);
        signalSetBuilder.add(packageSignal);
        signalSetBuilder.add(consentSignal);
        ProviderSet signals = signalSetBuilder.build();

        // Web view pool provider from the application; it is stored in adDispatcherProvider and
        // read by webViewPool().
        Listener2 webViewPoolSource = Provider.of(
            new WebViewPoolFactory(AppComponent3.applicationOf(appComponent))
        );
        this.adDispatcherProvider = (Provider) webViewPoolSource;

        // Combines context, executor, the 40-entry signal set, the web view pool and the
        // performance tracker; AdDispatcher is its only consumer.
        SignalCollector signalCollector = new SignalCollector(
            AppComponent3.contextOf(appComponent),
            executor,
            signals,
            webViewPoolSource,
            AppComponent3.performanceTrackerOf(appComponent)
        );

        // Registry chain: this provider is wrapped by RegistryListenerFactory, put into a
        // one-entry set through addAll, and wrapped again by RegistryListenerSetFactory for the
        // last AdDispatcher argument.
        Listener2 registrySource = Provider.of(
            new AdLoaderRegistryFactory(
                AppComponent3.adCacheOf(appComponent),
                AppComponent3.clockOf(appComponent),
                this.contextHolder,
                this.clockProvider
            )
        );
        this.adLoaderRegistryProvider = (Provider) registrySource;

        Listener2 registryListenerSource = Provider.of(new RegistryListenerFactory(registrySource));
        SetHolder registryListenerSetBuilder = ProviderSet.builder(0, 1);
        registryListenerSetBuilder.addAll(registryListenerSource);
        ProviderSet registryListeners = registryListenerSetBuilder.build();

        Listener2 registryListenerSetSource = Provider.of(new RegistryListenerSetFactory(registryListeners));

        // Joins the fetch side (fetcher, connection pool and provider, ad store) with
        // SignalCollector, the session id provider, clock source and registry listener set.
        // DispatchSettingsSource reads this field, so the dispatcher must be built first; the same
        // instance is also passed to AdOrchestratorFactory.
        this.adDispatcher = new AdDispatcher(
            this.fetcherProvider,
            AppComponent3.configOf(appComponent),
            this.connectionPool,
            this.clockSource,
            SignalFactories.signalParser,
            this.connectionProvider,
            this.adStoreProvider,
            AppComponent3.handlerOf(appComponent),
            this.sessionFactory,
            signalCollector,
            this.contextHolder,
            registryListenerSetSource
        );

        DispatchSettingsSource dispatchSettings = new DispatchSettingsSource(
            AppComponent3.contextOf(appComponent),
            this.adDispatcher,
            this.settingsProvider,
            this.settingsStore,
            AppComponent3.handlerOf(appComponent)
        );

        Listener2 dispatchSettingsSource = Provider.of(
            new DispatchSettingsFactory(dispatchSettings, AppComponent3.handlerOf(appComponent))
        );
        this.adLoaderProvider2 = (Provider) dispatchSettingsSource;

        Listener2 dispatchListenerSource = Provider.of(
            new DispatchListenerFactory(dispatchSettingsSource, executor)
        );

        // Five add calls and two addAll calls (sessionManager and viewBinder) match the builder
        // arguments.
        SetHolder listenerSetBuilder = ProviderSet.builder(5, 2);
        listenerSetBuilder.add(this.requestHandler);
        listenerSetBuilder.add(this.mediaLoaderProvider);
        listenerSetBuilder.add(this.bannerProvider);
        listenerSetBuilder.addAll(this.sessionManager);
        listenerSetBuilder.addAll(this.viewBinder);
        listenerSetBuilder.add(this.mediaLoader);
        listenerSetBuilder.add(dispatchListenerSource);
        ProviderSet listeners = listenerSetBuilder.build();

        // The listener set and the listener holder together back ListenerDispatcherFactory, which
        // listenerDispatcher() returns through this provider.
        this.adLoaderRegistryProvider2 = (Provider) Provider.of(
            new ListenerDispatcherFactory(listenerHolder, listeners)
        );

        // Built on the web view pool, adRequestProvider and app set id factory, among others; it
        // becomes the first argument of AdOrchestratorFactory.
        this.adRequestFactory = new ComponentProvider(
            AppComponent3.optionalInfoOf(appComponent),
            AppComponent3.contextOf(appComponent),
            AppComponent3.configOf(appComponent),
            this.contextHolder,
            executor,
            appSetIdFactory,
            webViewPoolSource,
            this.adRequestProvider
        );

        MeasurementNpaSetter measurementNpaSetter = new MeasurementNpaSetter(appComponent.measurementNpaProvider);
        InspectorServerDataSetter inspectorServerDataSetter = new InspectorServerDataSetter(
            AppComponent3.inspectorOf(appComponent)
        );

        // Two string keys map to their setters; this map is the first argument of BridgeRegistry.
        ResultBuilder gmsgMapBuilder = BuiltResult.builder(2);
        gmsgMapBuilder.put("setAppMeasurementNPA", measurementNpaSetter);
        gmsgMapBuilder.put("setInspectorServerData", inspectorServerDataSetter);
        BuiltResult gmsgHandlers = gmsgMapBuilder.build();

        CookieSetter cookieSetter = new CookieSetter(this.adCacheProvider);

        RenderInBrowserSetter renderInBrowserSetter = new RenderInBrowserSetter(appComponent.renderInBrowserProvider);

        Listener2 contentUrlOptOutSetting = Provider.of(
            new ContentUrlOptOutFactory(AppComponent3.handlerOf(appComponent))
        );

        ContentVerticalOptOutSetting contentVerticalOptOutSetting = new ContentVerticalOptOutSetting(
            AppComponent3.handlerOf(appComponent)
        );

        MeasurementConsentSetter measurementConsentSetter = new MeasurementConsentSetter(
            AppComponent3.contextOf(appComponent)
        );

        InspectorGestureSetter inspectorGestureSetter = new InspectorGestureSetter(
            AppComponent3.inspectorOf(appComponent)
        );

        TestModeSetter testModeSetter = new TestModeSetter(
            AppComponent3.inspectorOf(appComponent)
        );

        this.topicsOptOutSetting = SingleProvider.of(StaticFactories.privacyApiConsentFactory);

        TopicsApiInvoker topicsApiInvoker = new TopicsApiInvoker(this.consentManager);

        // Nine keys match the builder argument 9. Values mix direct setter objects with providers
        // (contentUrlOptOutSetting and topicsOptOutSetting are Listener2 values), so a handler may
        // arrive either way.
        ResultBuilder settingMapBuilder = BuiltResult.builder(9);
        settingMapBuilder.put("setCookie", cookieSetter);
        settingMapBuilder.put("setRenderInBrowser", renderInBrowserSetter);
        settingMapBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutSetting);
        settingMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOutSetting);
        settingMapBuilder.put("setAppMeasurementConsentConfig", measurementConsentSetter);
        settingMapBuilder.put("setInspectorGesture", inspectorGestureSetter);
        settingMapBuilder.put("setTestMode", testModeSetter);
        settingMapBuilder.put("setPrivacyPreservingApiConsent", this.topicsOptOutSetting);
        settingMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApiInvoker);
        BuiltResult settingHandlers = settingMapBuilder.build();

        // BridgeRegistry receives the two-entry map first and the nine-entry setting map second;
        // it is passed to AdOrchestratorFactory.
        this.bridgeRegistry = new BridgeRegistry(gmsgHandlers, settingHandlers);

        CacheStoreSource cacheStore = new CacheStoreSource(
            appComponent.cacheStoreProvider,
            appComponent.cacheDirProvider,
            AppComponent3.performanceTrackerOf(appComponent)
        );

        // Ad renderer provider built from the builder and clock provider; RendererSourceFactory,
        // RecursiveRenderer, AdLoaderRegistry and AdOrchestratorFactory all receive it.
        Listener2 adRendererSource = Provider.of(
            new AdRendererFactory(builder, this.clockProvider)
        );
        this.adRendererProvider = (Provider) adRendererSource;

        // Combines the recursive renderer module, ad cache, cache store and ad renderer provider;
        // its provider is shared by RendererRegistryFactory, RecursiveRenderer,
        // RendererEventHandlers and AdLoaderRegistry.
        Listener2 rendererSource = Provider.of(
            new RendererSourceFactory(
                recursiveRendererModule,
                AppComponent3.adCacheOf(appComponent),
                cacheStore,
                adRendererSource,
                AppComponent3.loggerOf(appComponent)
            )
        );
        this.rendererProvider2 = (Provider) rendererSource;

        ServiceSettingsFactory serviceSettings = new ServiceSettingsFactory(builder);
        Listener2 assetManagerSource = Provider.of(SharedFactories.assetManagerFactory);
        // Built on the renderer source plus config, application cache, consent, ad cache, service
        // settings, asset manager and crash reporter; RendererEventHandlers and AdLoaderRegistry
        // receive it.
        this.rendererRegistry = (Provider) Provider.of(
            new RendererRegistryFactory(
                rendererSource,
                AppComponent3.configOf(appComponent),
                this.applicationCache,
                AppComponent3.consentOf(appComponent),
                this.adCacheProvider,
                serviceSettings,
                assetManagerSource,
                AppComponent3.adCacheOf(appComponent),
                AppComponent3.crashReporterOf(appComponent)
            )
        );

        // Uses of rather than ofNullable because self is already set. The component is still
        // mid-construction here, so fields assigned after this line stay null until the
        // constructor returns.
        ValueSupplier2 selfSource = OptionalHolder.of(this.self);

        InterstitialViewFactory interstitialView = new InterstitialViewFactory(
            this.adCacheProvider,
            selfSource
        );

        InterstitialConsentSource interstitialConsent = new InterstitialConsentSource(
            this.consentProvider,
            AppComponent3.consentStoreOf(appComponent)
        );

        // RtbInterstitialRenderer, ThirdPartyRenderer and CustomRenderer each start from the
        // fetcher provider and audio focus, then add their own view or canvas sources.
        RtbInterstitialRenderer rtbInterstitialRenderer = new RtbInterstitialRenderer(
            this.fetcherProvider,
            AppComponent3.audioFocusOf(appComponent),
            interstitialView,
            interstitialConsent
        );

        ThirdPartyViewFactory thirdPartyView = new ThirdPartyViewFactory(
            this.adCacheProvider,
            AppComponent3.configOf(appComponent),
            selfSource,
            executor
        );

        ThirdPartyRenderer thirdPartyRenderer = new ThirdPartyRenderer(
            this.fetcherProvider,
            AppComponent3.audioFocusOf(appComponent),
            appComponent.thirdPartyAdapterProvider,
            thirdPartyView
        );

        // Built on the web view pool provider; FirstPartySessionFactory receives it.
        Listener2 webViewClientSource = Provider.of(
            new WebViewClientFactory(
                AppComponent3.contextOf(appComponent),
                AppComponent3.backgroundExecutorOf(appComponent),
                appComponent.webViewClientProvider,
                this.adDispatcherProvider
            )
        );
        this.rendererProvider3 = (Provider) webViewClientSource;

        CustomTabsSpec customTabsSpec = new CustomTabsSpec(appComponent.customTabsProvider);

        ViewChecker viewChecker = StaticFactories.viewChecker;
        Listener2 firstPartySessionSource = Provider.of(
            new FirstPartySessionFactory(
                viewChecker,
                this.adCacheProvider,
                AppComponent3.crashReporterOf(appComponent),
                webViewClientSource,
                AppComponent3.configOf(appComponent),
                AppComponent3.playerOf(appComponent),
                this.adLoaderProvider,
                customTabsSpec,
                AppComponent3.nativeAdResponseOf(appComponent),
                AppComponent3.imageUrlDecoratorOf(appComponent)
            )
        );

        FirstPartyRenderer firstPartyRenderer = new FirstPartyRenderer(
            this.adCacheProvider,
            AppComponent3.configOf(appComponent),
            this.contextHolder,
            AppComponent3.rendererConfigOf(appComponent),
            selfSource,
            firstPartySessionSource,
            StaticFactories.responseValidator,
            AppComponent3.nativeAdResponseOf(appComponent),
            this.adRequestProvider
        );

        CustomCanvasSource customCanvas = new CustomCanvasSource(customRendererModule);

        VisibilityListenerSource visibilityListener = new VisibilityListenerSource(selfSource);

        CustomRenderer customRenderer = new CustomRenderer(
            this.fetcherProvider,
            AppComponent3.audioFocusOf(appComponent),
            customCanvas,
            visibilityListener
        );

        CustomTabsRenderer customTabsRenderer = new CustomTabsRenderer(
            this.adCacheProvider,
            AppComponent3.rendererConfigOf(appComponent),
            selfSource,
            appComponent.renderInBrowserProvider
        );

        DecisionSettingsFactory decisionSettings = new DecisionSettingsFactory(builder);

        CustomViewSource customView = new CustomViewSource(customRendererModule);
        // Long-click listener on the shared listener holder; RecursiveRenderer receives it.
        zoneLongClickListener longClickListener = new zoneLongClickListener(listenerHolder);

        // Receives the renderer source and ad renderer providers, which connect it to the renderer
        // pipeline built above.
        RecursiveRenderer recursiveRenderer = new RecursiveRenderer(
            AppComponent3.optionalInfoOf(appComponent),
            decisionSettings,
            customView,
            longClickListener,
            this.rendererProvider2,
            this.adRendererProvider
        );

        // Six string keys match the builder argument 6; RendererMapFactory wraps the map, and both
        // RendererEventHandlers and AdLoaderRegistry receive that provider.
        ResultBuilder rendererMapBuilder = BuiltResult.builder(6);
        rendererMapBuilder.put("RtbRendererInterstitial", rtbInterstitialRenderer);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", customRenderer);
        rendererMapBuilder.put("CustomTabsRenderer", customTabsRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        BuiltResult renderers = rendererMapBuilder.build();

        Listener2 rendererMapSource = Provider.of(new RendererMapFactory(renderers));

        // Takes both executors, the renderer map, renderer source and renderer registry;
        // AdLoaderRegistry receives it.
        RendererEventHandlers eventHandlers = new RendererEventHandlers(
            executor,
            AppComponent3.backgroundExecutorOf(appComponent),
            rendererMapSource,
            this.rendererProvider2,
            this.rendererRegistry
        );

        // Aggregates the renderer side: fetcher, renderer source and registry, listener
        // dispatcher, renderer map, both executors, ad renderer, web view pool, event handlers and
        // ad request provider. It is passed to AdOrchestratorFactory.
        this.loaderRegistry = new AdLoaderRegistry(
            AppComponent3.contextOf(appComponent),
            this.fetcherProvider,
            this.rendererProvider2,
            this.adLoaderRegistryProvider2,
            this.rendererRegistry,
            AppComponent3.loggerOf(appComponent),
            rendererMapSource,
            executor,
            AppComponent3.backgroundExecutorOf(appComponent),
            this.adRendererProvider,
            this.adDispatcherProvider,
            eventHandlers,
            this.adRequestProvider
        );

        PreloadCacheListener preloadCacheListener = new PreloadCacheListener(cacheModule, this.adConfigProvider);

        Listener2 preloadSchedulerSource = Provider.of(
            new PreloadSchedulerFactory(this.schedulerProvider, executor)
        );

        // Two add calls (cache listener and scheduler source) and no addAll calls match the
        // builder arguments.
        SetHolder preloadSetBuilder = ProviderSet.builder(2, 0);
        preloadSetBuilder.add(preloadCacheListener);
        preloadSetBuilder.add(preloadSchedulerSource);
        ProviderSet preloadListeners = preloadSetBuilder.build();
        this.adStoreFactory = (Provider) Provider.of(
            new PreloadListenerSetFactory(preloadListeners)
        );

        this.nullProvider = (OptionalHolder) OptionalHolder.ofNullable(null);

        NetworkContextSource networkContext = new NetworkContextSource(
            AppComponent3.contextOf(appComponent)
        );

        // Device info holder shared by NetworkRequestSource and BidRequestSource.
        this.deviceInfoProvider = new DeviceInfoProviderHolder(appComponent.deviceInfoSource);

        ContextSource requestContext = AppComponent3.contextOf(appComponent);
        // The request template and request defaults are read once and shared by the network and
        // bid request sources.
        RequestTemplate requestTemplate = DefaultFactories.requestTemplate;
        RequestDefaults requestDefaults = StaticFactories.requestDefaults;

        NetworkRequestSource networkRequest = new NetworkRequestSource(
            requestContext,
            executor,
            requestTemplate,
            appComponent.networkRequestProvider,
            this.deviceInfoProvider,
            appComponent.networkResponseProvider,
            requestDefaults,
            AppComponent3.applicationOf(appComponent)
        );

        // Wraps the network context and network request source with the executor, application,
        // context and config; it is passed to AdOrchestratorFactory.
        this.adRequestBuilder = new AdRequestBuilder(
            executor,
            networkContext,
            networkRequest,
            AppComponent3.applicationOf(appComponent),
            AppComponent3.contextOf(appComponent),
            AppComponent3.configOf(appComponent)
        );

        ConnectionTimeoutSource connectionTimeout = new ConnectionTimeoutSource(
            this.adCacheProvider,
            executor
        );

        TimerFactory timerFactory = SharedFactories.timerFactory;

        // Network adapter chain: the timeout source and network request feed NetworkAdapterSource,
        // which NetworkAdapterFactory wraps with context, executors, settings and the web view
        // pool.
        NetworkAdapterSource networkAdapter = new NetworkAdapterSource(
            timerFactory,
            executor,
            connectionTimeout,
            networkRequest
        );

        NetworkAdapterFactory networkAdapterFactory = new NetworkAdapterFactory(
            AppComponent3.contextOf(appComponent),
            this.contextHolder,
            networkAdapter,
            executor,
            AppComponent3.backgroundExecutorOf(appComponent),
            this.settingsProvider,
            this.adDispatcherProvider
        );

        // One-entry adapter map under the key Network, matching builder argument 1; NetworkLoader
        // receives it.
        ProviderMapBuilder adapterMapBuilder = ProviderMap.builder(1);
        adapterMapBuilder.put("Network", networkAdapterFactory);
        ProviderMap adapters = adapterMapBuilder.build();

        CacheEventListener cacheEventListener = new CacheEventListener(cacheModule, this.adConfigProvider);

        Listener2 schedulerEventSource = Provider.of(
            new SchedulerEventFactory(this.schedulerProvider, executor)
        );

        Listener2 mediationSource = Provider.of(
            new MediationSourceFactory(
                AppComponent3.contextOf(appComponent),
                this.contextHolder,
                AppComponent3.configOf(appComponent),
                AppComponent3.handlerOf(appComponent),
                appComponent.connectivityProvider,
                AppComponent3.applicationOf(appComponent)
            )
        );

        Listener2 mediationListenerSource = Provider.of(
            new MediationListenerFactory(mediationModule, mediationSource)
        );

        Listener2 mediationConfigSource = Provider.of(
            new MediationConfigFactory(mediationModule, appComponent.mediationProvider)
        );

        Listener2 impressionListenerSource = Provider.of(
            new ImpressionListenerFactory(this.impressionProvider, executor)
        );

        SessionEventListener sessionEventListener = new SessionEventListener(
            sessionModule,
            this.sessionProvider,
            executor
        );

        ListenerEventSource listenerEventSource = new ListenerEventSource(listenerHolder);

        LoaderEventListener loaderEventListener = new LoaderEventListener(this.loaderProvider, executor);

        ReportingSource reportingSource = new ReportingSource(
            AppComponent3.contextOf(appComponent),
            AppComponent3.reportingOf(appComponent)
        );

        Listener2 reportingListenerSource = Provider.of(
            new ReportingListenerFactory(reportingSource, executor)
        );

        Listener2 performanceSource = Provider.of(
            new PerformanceSourceFactory(
                AppComponent3.contextOf(appComponent),
                AppComponent3.performanceTrackerOf(appComponent)
            )
        );

        Listener2 performanceListenerSource = Provider.of(
            new PerformanceListenerFactory(performanceSource)
        );

        // Eight add calls and two addAll calls (sessionEventListener and listenerEventSource)
        // match the builder arguments.
        SetHolder eventSetBuilder = ProviderSet.builder(8, 2);
        eventSetBuilder.add(cacheEventListener);
        eventSetBuilder.add(schedulerEventSource);
        eventSetBuilder.add(mediationListenerSource);
        eventSetBuilder.add(mediationConfigSource);
        eventSetBuilder.add(impressionListenerSource);
        eventSetBuilder.addAll(sessionEventListener);
        eventSetBuilder.addAll(listenerEventSource);
        eventSetBuilder.add(loaderEventListener);
        eventSetBuilder.add(reportingListenerSource);
        eventSetBuilder.add(performanceListenerSource);
        ProviderSet eventListeners = eventSetBuilder.build();

        // One event listener set shared by NetworkLoader and BidFetcher.
        EventListenerSet eventListenerSet = new EventListenerSet(eventListeners);

        NetworkLoader networkLoader = new NetworkLoader(adapters, executor, eventListenerSet);

        SignalContextSource signalContext = new SignalContextSource(
            AppComponent3.contextOf(appComponent),
            AppComponent3.backgroundExecutorOf(appComponent)
        );

        // Signal loader uses the shared timer factory and executor; SignalFetcher pairs it with
        // the fetcher provider.
        SignalLoaderSource signalLoader = new SignalLoaderSource(timerFactory, executor, signalContext);

        SignalFetcher signalFetcher = new SignalFetcher(executor, signalLoader, this.fetcherProvider);

        BidContextSource bidContext = new BidContextSource(
            AppComponent3.contextOf(appComponent),
            AppComponent3.backgroundExecutorOf(appComponent)
        );

        BidRequestSource bidRequest = new BidRequestSource(
            AppComponent3.contextOf(appComponent),
            appComponent.signalRequestProvider,
            appComponent.signalResponseProvider,
            requestDefaults,
            this.deviceInfoProvider,
            executor,
            requestTemplate
        );

        // Bid chain: bid context and bid request feed BidLoaderSource, which BidFetcher combines
        // with the event listener set, fetcher and web view pool.
        BidLoaderSource bidLoader = new BidLoaderSource(timerFactory, executor, bidContext, bidRequest);

        BidFetcher bidFetcher = new BidFetcher(
            eventListenerSet,
            bidLoader,
            this.fetcherProvider,
            this.contextHolder,
            AppComponent3.configOf(appComponent),
            AppComponent3.applicationOf(appComponent),
            this.adDispatcherProvider,
            AppComponent3.contextOf(appComponent),
            executor
        );

        // Assembly point of the graph: nearly every aggregate built above is passed here, so
        // AdOrchestratorFactory must come after all of them.
        this.adProcessor = (Provider) Provider.of(
            new AdOrchestratorFactory(
                this.adRequestFactory,
                this.contextHolder,
                this.fetcherProvider,
                this.bridgeRegistry,
                this.loaderRegistry,
                this.adStoreFactory,
                this.nullProvider,
                this.adRequestBuilder,
                this.adDispatcher,
                executor,
                networkLoader,
                this.adRendererProvider,
                signalFetcher,
                bidFetcher
            )
        );

        // None of the objects from here to the end feeds the orchestrator, since they are created
        // after it; most take either the session module, session provider and executor, the cache
        // module and adConfigProvider, or only the listener holder.
        this.webViewFactory = new WebViewFactory(sessionModule, this.sessionProvider, executor);
        this.imageLoader = new ImageLoader(listenerHolder);
        this.vastParser = new VastParser(cacheModule, this.adConfigProvider);
        this.browserLauncher = new BrowserLauncher(sessionModule, this.sessionProvider, executor);
        this.cookieStore = new CookieStore(listenerHolder);

        Listener2 preferenceSource = Provider.of(StaticFactories.preferenceFactory);
        this.preferenceStore = new PreferenceStore(preferenceSource);

        this.diskCache = new DiskCache(builder);
        this.markupParser = new AdMarkupParser(cacheModule, this.adConfigProvider);
        this.trackingSenderProvider = (Provider) Provider.of(
            new TrackingSenderFactory(this.schedulerProvider, executor)
        );
        this.trackingPixelSender = new TrackingPixelSender(sessionModule, this.sessionProvider, executor);
        this.fileCache = new FileCache(listenerHolder);
        this.bitmapCache = new BitmapCache(listenerHolder);
        this.mraidBridge = new MraidBridge(cacheModule, this.adConfigProvider);
        this.shareProvider = (Provider) Provider.of(
            new ShareFactory(this.schedulerProvider, executor)
        );
        this.shareController = new ShareController(sessionModule, this.sessionProvider, executor);
        this.downloadManager = new DownloadManager(listenerHolder);
        this.screenshotTaker = new ScreenshotTaker(listenerHolder);
        this.permissionChecker = new PermissionChecker2(listenerHolder);
        this.activityTracker = new ActivityTracker(listenerHolder);
        this.deepLinkProvider = (Provider) Provider.of(
            new DeepLinkFactory(cacheModule, this.adConfigProvider)
        );
        this.hapticProvider = (Provider) Provider.of(
            new HapticFactory(this.adLoaderRegistryProvider)
        );
        this.audioProvider = (Provider) Provider.of(
            new AudioFactory(this.schedulerProvider, executor)
        );
        this.bitmapProvider = (Provider) Provider.of(
            new BitmapLoaderFactory(this.impressionProvider, executor)
        );
        this.deepLinkHandler = new DeepLinkHandler(sessionModule, this.sessionProvider, executor);
        this.audioController = new AudioController(listenerHolder);
        this.hapticFeedback = new HapticFeedback(listenerHolder);
        // Built on the dispatch settings provider with the executor.
        this.viewabilityProvider = (Provider) Provider.of(
            new ViewabilityFactory(this.adLoaderProvider2, executor)
        );

        ViewabilitySessionSource viewabilitySession = new ViewabilitySessionSource(
            sessionModule,
            this.sessionProvider,
            executor
        );
        ViewabilityListenerSource viewabilityListener = new ViewabilityListenerSource(listenerHolder);

        // No add calls and two addAll calls match the builder arguments.
        SetHolder viewabilitySetBuilder = ProviderSet.builder(0, 2);
        viewabilitySetBuilder.addAll(viewabilitySession);
        viewabilitySetBuilder.addAll(viewabilityListener);
        ProviderSet viewabilityListeners = viewabilitySetBuilder.build();
        this.viewabilityTracker = (Provider) Provider.of(
            new ViewabilityTrackerFactory(viewabilityListeners)
        );

        this.orientationListener = new ViewabilityTracker(listenerHolder);
        this.networkStateListener = new OrientationListener(listenerHolder);
        this.batteryMonitor = new BatteryMonitor(listenerHolder);

        LifecycleListenerSource lifecycleListener = new LifecycleListenerSource(listenerHolder);
        // One addAll call and no add calls match the builder arguments.
        SetHolder lifecycleSetBuilder = ProviderSet.builder(0, 1);
        lifecycleSetBuilder.addAll(lifecycleListener);
        ProviderSet lifecycleListeners = lifecycleSetBuilder.build();
        this.lifecycleProvider = (Provider) Provider.of(
            new LifecycleFactory(lifecycleListeners)
        );

        this.networkStateListener2 = new NetworkStateListener(listenerHolder);
        this.lifecycleObserver = new LifecycleObserver(listenerHolder);
    }

    @Override
    public final AdOrchestrator adOrchestrator() {
        // Casts the provider value; a provider yielding another type would throw
        // ClassCastException here.
        return (AdOrchestrator) adProcessor.get();
    }

    @Override
    public final ListenerDispatcher listenerDispatcher() {
        // Casts the value of the ListenerDispatcherFactory provider.
        return (ListenerDispatcher) adLoaderRegistryProvider2.get();
    }

    @Override
    public final RequestComponent requestComponent(AdRequestModule requestModule, RequestParams requestParams) {
        AdServiceComponent self = this.self;
        AppComponent3 appComponent = this.appComponent;
        // Creates a new RequestComponentImpl on every call, passing the shared app component and
        // this component together with the caller's module and params.
        return new RequestComponentImpl(appComponent, self, requestModule, requestParams);
    }

    @Override
    public final WebViewPool webViewPool() {
        // Casts the value of the WebViewPoolFactory provider, the same provider handed to
        // SignalCollector and the other pool users.
        return (WebViewPool) adDispatcherProvider.get();
    }
}
