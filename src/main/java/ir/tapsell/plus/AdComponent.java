/*
 * Builds and keeps the object graph for one ad-serving scope on top of a parent AppComponent3. The
 * constructor creates every factory, wraps many of them with Provider.singleton, and passes each
 * into the factories that need it, in an order where nothing is used before it is built. Shared
 * inputs flow outward from a few hubs: the parent's context, clock and preferences, a sessionStore
 * made from configModule, and the cookie, page and request providers. About forty-three
 * contributors are gathered into one set for Utility and then AdDispatcher. AdDispatcher, the
 * renderer map, the bridge handler maps and the request and view builders all meet in the chain
 * provider. After construction, four accessors call get() on stored providers, and two factory
 * methods build child components from this component and the parent.
 */
package ir.tapsell.plus;

/**
 * Most fields are final and must be assigned in the constructor before any later line reads them
 * through this. Java rejects such a read of a blank final field, so reordering those steps fails
 * to compile. The non-final fields declared last are only assigned at the end of the constructor
 * and would silently read as null if used earlier.
 */
public final class AdComponent extends BaseAdComponent {
    /**
     * Field initializers run right after super(0) and before the constructor body, so selfRef
     * already points at this object when the body wraps it for the renderer factories. The two
     * create methods also pass selfRef to their child components.
     */
    public final AdComponent selfRef = this;
    /**
     * The parent supplies the shared application-level inputs used throughout construction, such
     * as context, clock, preferences, dispatcherProvider and many config providers. Some are read
     * as fields and some through AppComponent3's static accessors. Both create methods also hand
     * it to the child components.
     */
    public final AppComponent3 parent;
    public final BrowserModule browserModule;
    public final AdEventModule eventModule;
    public final ConfigModule configModule;
    public final ParserModule parserModule;
    public final Provider tokenProvider;
    public final LoaderCacheFactory loaderCache;
    public final PackageNameProvider threadPoolHolder;
    public final Provider emptyProvider;
    public final Provider bannerLoader;
    public final OptionalHolder contextRef;
    public final Provider configLoader;
    public final Provider scheduleLoader;
    /**
     * Built from configModule and passed under several local names (store, rendererStore,
     * chainStore). It reaches dozens of factories, so every consumer below shares this one
     * ContextHolder3 instance.
     */
    public final ContextHolder3 sessionStore;
    public final Provider storeProvider;
    public final Provider pageProvider;
    public final Provider cacheLoader;
    public final Provider refreshLoader;
    public final Provider timerProvider;
    public final ProvidedSetFactory taskScheduler;
    public final ViewBinder2 eventBridge;
    public final Provider sessionProvider;
    public final ProviderSupplier2 sessionHelper;
    public final Provider signalProvider;
    public final Provider rendererProvider;
    public final Provider adProvider;
    public final Provider updateProvider;
    public final SettingsStore networkPrefs;
    public final Provider requestFactory;
    public final Provider cookieProvider;
    public final SessionTrackerFactory sessionTracker;
    public final Provider stateProvider;
    public final Provider extensionProvider;
    public final TimeoutConfigFactory timeoutConfig;
    public final NetworkClientFactory networkClient;
    public final PollingClientFactory pollingClient;
    public final CachedClientFactory cachedClient;
    public final OverlayControllerFactory overlayController;
    public final MediaRendererFactory mediaRenderer;
    public final FullscreenHandlerFactory fullscreenHandler;
    public final PlayerControllerFactory playerController;
    public final VideoControllerFactory videoController;
    public final CompanionHandlerFactory companionHandler;
    public final NetworkMonitor statsReporter;
    public final SkipHandlerFactory skipHandler;
    public final SharingHandlerFactory sharingHandler;
    public final DataCollectorFactory dataCollector;
    public final LogEmitterFactory logEmitter;
    public final PixelTrackerFactory pixelTracker;
    public final EventTrackerFactory eventTracker;
    public final ErrorReporterFactory errorReporter;
    public final UsageReporterFactory usageReporter;
    public final ScheduledWorkerFactory assetLoader;
    public final TimedTaskFactory cacheManager;
    public final ScheduledExecutorSupplier clickHandler;
    public final HapticFeedbackHolderRenderHelper renderHelper;
    public final FeedbackQueueHandler queueHandler;
    public final SessionProvider impressionTracker;
    public final SchedulerFactory3 urlResolver;
    public final RedirectHandlerFactory redirectHandler;
    public final LinkHandlerFactory linkHandler;
    public final DispatcherFactory dispatcher;
    public final PrivacyHandlerFactory privacyHandler;
    public final EventReceiverFactory eventReceiver;
    public final Provider contextProvider;
    public final ConsentStoreFactory consentStore;
    public final ConfigHolderFactory configHolder;
    public final Provider idProvider;
    public final ConsentManager permissionChecker;
    public final Provider resourceProvider;
    public final Provider retryConfigProvider;
    /**
     * Built once in the constructor from the request, session, state and extension providers,
     * together with the Utility that holds the large handler set. The same instance is later given
     * to MediatorSourceFactory and to ChainProviderFactory.
     */
    public final AdDispatcher bidManager;
    public final Provider mediatorProvider;
    public final Provider responseProvider;
    public final ComponentProvider sdkLoader;
    public final DoubleCheckLazy consentFlags;
    public final BridgeConfigFactory bridgeConfig;
    public final Provider deviceProvider;
    public final Provider userProvider;
    public final Provider interstitialProvider;
    public final BannerBuilder bannerBuilder;
    public final Provider topicsProvider;
    public final LogFactory logFactory;
    public final Provider rendererMapProvider;
    public final AdLoaderRegistry adLoaderRegistry;
    public final Provider dialogProvider;
    public final OptionalHolder nullableHolder;
    public final NativeAdWrapperProvider nativeAdWrapperProvider;
    public final AdRequestBuilder adRequestBuilder;
    /**
     * Top of the graph, returned by adChain(). Its factory receives the SDK loader, bridge handler
     * maps, loader registry, dialog provider, request builder, bid manager, banner sizer, request
     * pipeline and ad view, so it can only be built after all of those.
     */
    public final Provider chainProvider;
    public final WebViewFactory webViewFactory;
    public final ClickListenerFactory clickListenerFactory;
    public final VastParser vastParser;
    public final BrowserLauncher browserLauncher;
    public final CookieStore cookieStore;
    public final DiskCache diskCache;
    /**
     * From here on the fields are not final. All of them are assigned in the last part of the
     * constructor, after the chain provider. Nothing earlier in the constructor reads them.
     */
    public MraidBridge mraidBridge;
    public Provider dialogStateProvider;
    public ShareController shareController;
    public DownloadManager downloadManager;
    public AdMarkupParser adMarkupParser;
    public Provider configStateProvider;
    public TrackingPixelSender trackingPixelSender;
    public FileCache fileCache;
    public BitmapCache bitmapCache;
    public ScreenshotTaker screenshotTaker;
    public PermissionChecker2 runtimePermissionChecker;
    public ActivityTracker activityTracker;
    public Provider markupStateProvider;
    public Provider retryStateProvider;
    public Provider loaderStateProvider;
    public Provider cacheStateProvider;
    public Provider mediatorStateProvider;
    public VideoAdHelper videoAdHelper;
    public BrowserRouterFactory browserRouter;
    public SizeHelper sizeHelper;
    public Provider helperSetProvider;
    public BidHelper bidHelper;
    public CookieHolder cookieHolder;
    public TimeoutHelper timeoutHelper;
    public ParserFactory parserFactory;
    public DeepLinkHandler deepLinkHandler;
    public UrlHelper urlHelper;
    public MediaHelper mediaHelper;
    public TagHelper tagHelper;
    public VastHelper vastHelper;
    public TrackingHelper trackingHelper;
    public ViewHelper viewHelper;
    public ErrorHelper errorHelper;
    public Provider errorSetProvider;
    public NetworkStateListener networkStateListener;
    public LifecycleObserver lifecycleObserver;

    public AdComponent(AppComponent3 parent, ContextModule contextModule, ParserModule parserModule, MarkupModule markupModule,
            LoaderModule loaderModule, BridgeModule bridgeModule, BrowserModule browserModule, AdEventModule eventModule,
            ConfigModule configModule, UserModule userModule, RendererModule rendererModule, LogModule logModule,
            RequestParams requestParams, LaunchParams launchParams) {
        super(0);
        this.parent = parent;
        this.browserModule = browserModule;
        this.eventModule = eventModule;
        this.configModule = configModule;
        this.parserModule = parserModule;
        // parent.context is read into several locals (context, packageContext, appContext) as
        // construction goes on. Each read gives the same source to a different group of factories.
        ContextSource context = parent.context;
        DeviceInfoSource deviceInfo = parent.deviceInfo;
        // One wrapped token factory serves three consumers: the tokenProvider field,
        // LoaderCacheFactory and, later, ConfigHolderFactory. Passing this same wrapper means they
        // share whatever instance policy Provider.singleton applies, instead of each getting its
        // own factory.
        DoubleCheckLazy tokenCache = Provider.singleton(new TokenProviderFactory(context, deviceInfo));
        this.tokenProvider = (Provider) tokenCache;
        this.loaderCache = new LoaderCacheFactory(loaderModule, tokenCache);
        ContextSource packageContext = parent.context;
        // Has to be assigned before the BannerLoaderFactory line, which reads
        // this.threadPoolHolder, and before AdDispatcher, which also receives it.
        this.threadPoolHolder = new PackageNameProvider(packageContext);
        DoubleCheckLazy emptyCache = Provider.singleton(CoreBindings.emptyFactory);
        this.emptyProvider = (Provider) emptyCache;
        ConfigDefaults configDefaults = DefaultBindings.configDefaults;
        // The banner loader combines the package context, threadPoolHolder, the parent clock, the
        // config defaults and the shared empty provider. The config loader below is built on top
        // of it, and KindMapFactory and OrdinalProviderFactory read it again.
        this.bannerLoader = (Provider) Provider.singleton(new BannerLoaderFactory(packageContext, this.threadPoolHolder, parent.clock, configDefaults, emptyCache));
        // requestParams may be null here because it is only wrapped, never dereferenced. The same
        // wrapper is stored as contextRef and later given to WinPriceHandlerFactory, so both read
        // one holder.
        ValueSupplier2 requestParamsSupplier = OptionalHolder.ofNullable(requestParams);
        this.contextRef = (OptionalHolder) requestParamsSupplier;
        // Forms a chain: banner loader, then config loader, then the schedule loader that adds the
        // executor. The config loader also feeds the dialog source, state holder and the dialog,
        // config and loader state providers built near the end of the constructor.
        DoubleCheckLazy configCache = Provider.singleton(new ConfigLoaderFactory(this.bannerLoader, requestParamsSupplier));
        this.configLoader = (Provider) configCache;
        ExecutorSource executor = CoreBindings.executor;
        this.scheduleLoader = (Provider) Provider.singleton(new ScheduleLoaderFactory(configCache, executor));
        // The sessionStore must exist before StoreProviderFactory and PageProviderFactory, since
        // both take it. Most handler sources, the retry config and the renderer factories read it
        // later.
        this.sessionStore = new ContextHolder3(configModule);
        DoubleCheckLazy storeCache = Provider.singleton(new StoreProviderFactory(this.sessionStore));
        this.storeProvider = (Provider) storeCache;
        HeaderDefaults headerDefaults = SharedBindings.headerDefaults;
        Provider appInfo = parent.appInfoProvider;
        // The page provider combines app info, device info, the session store, the store provider,
        // the header defaults and the SDK version. Its wrapper is reused by the cache loader,
        // tagged set, config holder, header enricher, renderer factories and AdLoaderRegistry.
        DoubleCheckLazy pageCache = Provider.singleton(new PageProviderFactory(packageContext, appInfo, deviceInfo, this.sessionStore, storeCache, headerDefaults, parent.sdkVersionProvider));
        this.pageProvider = (Provider) pageCache;
        DoubleCheckLazy cacheLoaderCache = Provider.singleton(new CacheLoaderFactory(pageCache, appInfo));
        this.cacheLoader = (Provider) cacheLoaderCache;
        this.refreshLoader = (Provider) Provider.singleton(new RefreshLoaderFactory(cacheLoaderCache, executor));
        DoubleCheckLazy timerCache = Provider.singleton(new TimerProviderFactory(parent.timerSourceProvider, parent.optionsHolder));
        this.timerProvider = (Provider) timerCache;
        // Browser-module task factory driven by the timer provider and executor. It reaches the
        // response set through addAll, not add, so it is counted as the second number in that set
        // builder's sizing.
        this.taskScheduler = new ProvidedSetFactory(browserModule, timerCache, executor);
        this.eventBridge = new ViewBinder2(eventModule);
        DoubleCheckLazy sessionCache = Provider.singleton(new SessionProviderFactory(parent.inspectorProvider, this.sessionStore, storeCache));
        this.sessionProvider = (Provider) sessionCache;
        this.sessionHelper = new ProviderSupplier2(sessionCache, executor);
        this.signalProvider = (Provider) Provider.singleton(DefaultBindings.signalFactory);
        this.rendererProvider = (Provider) Provider.singleton(SharedBindings.rendererFactory);
        int mapSizeHint = ProviderMap.sizeHint;
        // Maps two ComponentKind keys to the signal and renderer singletons. KindMapFactory
        // combines that map with the banner loader, and AdProviderFactory wraps the result with
        // the executor.
        MapBuilder kindMapBuilder = new MapBuilder(2);
        kindMapBuilder.put(ComponentKind.SIGNALS, this.signalProvider);
        kindMapBuilder.put(ComponentKind.RENDERER, this.rendererProvider);
        ProviderMap kindMap = kindMapBuilder.build();
        KindMapFactory kindMapFactory = new KindMapFactory(this.bannerLoader, kindMap);
        this.adProvider = (Provider) Provider.singleton(new AdProviderFactory(executor, kindMapFactory));
        int setSizeHint = SetHolder.sizeHint;
        // Each SetBuilder here is constructed with the count of add calls and then the count of
        // addAll calls that follow it. In this builder that is two adds and no addAll. Every
        // builder in the constructor keeps this pairing, so adding or removing a contributor means
        // changing those two numbers too.
        SetBuilder taggedBuilder = new SetBuilder(2, 0);
        taggedBuilder.add(DefaultBindings.taggedEntry);
        taggedBuilder.add(SharedBindings.taggedFallback);
        SetHolder taggedSet = taggedBuilder.build();
        DoubleCheckLazy taggedCache = Provider.singleton(new TaggedSetFactory(this.pageProvider, taggedSet, parent.appProvider));
        DoubleCheckLazy taggedLoader = Provider.singleton(new TaggedLoaderFactory(taggedCache, executor));
        SingleProviderSetFactory browserSet = new SingleProviderSetFactory(browserModule, this.timerProvider, executor);
        DoubleCheckLazy updateCache = Provider.singleton(BitOperations.updateFactory);
        this.updateProvider = (Provider) updateCache;
        PrefsFileFactory prefsFile = new PrefsFileFactory(parent.context);
        this.networkPrefs = new SettingsStore(prefsFile, parent.settingsProvider);
        PrefsReaderFactory prefsReader = new PrefsReaderFactory(this.networkPrefs, parent.preferences);
        PairProvider pairProvider = new PairProvider(updateCache, prefsReader);
        DoubleCheckLazy prefsLoader = Provider.singleton(new PrefsLoaderFactory(pairProvider, executor));
        // Two single entries (the tagged loader and prefs loader) plus two collections (the ad
        // provider and browser set) give the sizing 2, 2. The built set feeds BidSetFactory and
        // then the request factory.
        SetBuilder bidSetBuilder = new SetBuilder(2, 2);
        bidSetBuilder.addAll(this.adProvider);
        bidSetBuilder.add(taggedLoader);
        bidSetBuilder.addAll(browserSet);
        bidSetBuilder.add(prefsLoader);
        SetHolder bidSet = bidSetBuilder.build();
        BidSetFactory bidSetFactory = new BidSetFactory(bidSet);
        Provider dispatcherProvider = parent.dispatcherProvider;
        // The request factory gets the executor, the parent dispatcher provider and the bid set.
        // It is then shared with the extension provider, AdDispatcher, the banner builder,
        // third-party and custom renderers, AdLoaderRegistry, the request pipeline, the ad view
        // and the chain.
        DoubleCheckLazy requestCache = Provider.singleton(new RequestFactoryFactory(executor, dispatcherProvider, bidSetFactory));
        this.requestFactory = (Provider) requestCache;
        ContextSource appContext = parent.context;
        // Cookie provider built from configModule and the app context. It is a hub: the session
        // tracker, state and extension providers, the cookie handler, the interstitial provider,
        // RateGate, the first-, third-party and custom renderer factories and
        // DirectRendererFactory all take this same wrapper.
        DoubleCheckLazy cookieCache = Provider.singleton(new CookieProviderFactory(configModule, appContext));
        this.cookieProvider = (Provider) cookieCache;
        // Not wrapped with Provider.singleton, unlike the cookie provider it reads. The same
        // SessionTrackerFactory object still goes to the state provider, header enricher and
        // AdDispatcher.
        this.sessionTracker = new SessionTrackerFactory(cookieCache);
        this.stateProvider = (Provider) Provider.singleton(new StateProviderFactory(cookieCache, this.sessionTracker));
        this.extensionProvider = (Provider) Provider.singleton(new ExtensionProviderFactory(requestCache, cookieCache));
        // Built from contextModule. It is shared by the network client source, the cached client
        // source and RecursiveBannerRendererFactory, so timeout settings come from one place.
        this.timeoutConfig = new TimeoutConfigFactory(contextModule);
        ContextHolder3 store = this.sessionStore;
        // Starts a repeated pattern: a *Source object gathers the raw inputs, and a *Factory pairs
        // it with the parent dispatcherProvider. Most of these pairs, with their config provider
        // and handler registry where present, become entries in the handler set.
        NetworkClientSource networkClientSource = new NetworkClientSource(executor, appContext, store, this.timeoutConfig);
        this.networkClient = new NetworkClientFactory(networkClientSource, dispatcherProvider);
        PollingClientSource pollingSource = new PollingClientSource(executor, store);
        this.pollingClient = new PollingClientFactory(pollingSource, dispatcherProvider);
        // A one-element set holding only the header defaults. It is reused by the cached client
        // source, the media renderer source and HeaderSetHandlerFactory.
        SetBuilder headerBuilder = new SetBuilder(1, 0);
        headerBuilder.add(headerDefaults);
        SetHolder headerSet = headerBuilder.build();
        CachedClientSource cachedSource = new CachedClientSource(executor, this.timeoutConfig, cookieCache, headerSet);
        this.cachedClient = new CachedClientFactory(cachedSource, dispatcherProvider);
        Provider measurement = parent.measurementProvider;
        Provider packages = parent.packageProvider;
        OverlayControllerSource overlaySource = new OverlayControllerSource(measurement, store, appContext, packages);
        this.overlayController = new OverlayControllerFactory(overlaySource, dispatcherProvider);
        MediaRendererSource mediaSource = new MediaRendererSource(executor, appContext, headerSet);
        this.mediaRenderer = new MediaRendererFactory(mediaSource, dispatcherProvider);
        Provider network = parent.networkProvider;
        FullscreenHandlerSource fullscreenSource = new FullscreenHandlerSource(executor, network, parent.storageProvider, parent.identityProvider);
        this.fullscreenHandler = new FullscreenHandlerFactory(fullscreenSource, dispatcherProvider);
        PlayerControllerSource playerSource = new PlayerControllerSource(appContext, executor);
        this.playerController = new PlayerControllerFactory(playerSource, dispatcherProvider);
        VideoControllerSource videoSource = new VideoControllerSource(executor, appContext);
        Provider handlerRegistry = parent.handlerRegistryProvider;
        // Factories taking four arguments (video, companion, skip, data collector, error reporter,
        // link, privacy) also receive a per-handler config provider from the parent and the shared
        // handlerRegistry. The two-argument ones take only their source and the dispatcher
        // provider.
        this.videoController = new VideoControllerFactory(videoSource, parent.videoConfigProvider, handlerRegistry, dispatcherProvider);
        ClockSource clock = parent.clock;
        CompanionHandlerSource companionSource = new CompanionHandlerSource(executor, appContext, clock, parent.connectivityProvider);
        this.companionHandler = new CompanionHandlerFactory(companionSource, parent.companionConfigProvider, handlerRegistry, dispatcherProvider);
        this.statsReporter = new NetworkMonitor(measurement, dispatcherProvider);
        SkipHandlerSource skipSource = new SkipHandlerSource(executor, appContext);
        this.skipHandler = new SkipHandlerFactory(skipSource, parent.skipConfigProvider, handlerRegistry, dispatcherProvider);
        this.sharingHandler = new SharingHandlerFactory(parent.sharingConfigProvider, dispatcherProvider);
        DataCollectorSource collectorSource = new DataCollectorSource();
        this.dataCollector = new DataCollectorFactory(collectorSource, parent.collectorConfigProvider, handlerRegistry, dispatcherProvider);
        LogEmitterSource logEmitterSource = new LogEmitterSource(parent.logConfigProvider, executor, appContext);
        this.logEmitter = new LogEmitterFactory(logEmitterSource, dispatcherProvider);
        PixelTrackerSource pixelSource = new PixelTrackerSource();
        this.pixelTracker = new PixelTrackerFactory(pixelSource, dispatcherProvider);
        EventTrackerSource eventSource = new EventTrackerSource(parent.eventConfigProvider);
        this.eventTracker = new EventTrackerFactory(eventSource, dispatcherProvider);
        ErrorReporterSource errorSource = new ErrorReporterSource(executor, packages);
        this.errorReporter = new ErrorReporterFactory(errorSource, parent.errorConfigProvider, handlerRegistry, dispatcherProvider);
        UsageReporterSource usageSource = new UsageReporterSource(executor, appContext);
        this.usageReporter = new UsageReporterFactory(usageSource, dispatcherProvider);
        ValueSupplier2 launchParamsSupplier = OptionalHolder.ofNullable(launchParams);
        AssetLoaderSource assetSource = new AssetLoaderSource(launchParamsSupplier);
        this.assetLoader = new ScheduledWorkerFactory(assetSource, dispatcherProvider);
        CacheManagerSource cacheSource = new CacheManagerSource(executor, parent.cacheConfigProvider, store, headerDefaults);
        this.cacheManager = new TimedTaskFactory(cacheSource, dispatcherProvider);
        ClickHandlerSource clickSource = new ClickHandlerSource();
        this.clickHandler = new ScheduledExecutorSupplier(clickSource, dispatcherProvider);
        RenderHelperSource renderSource = new RenderHelperSource(executor, parent.inspectorProvider);
        this.renderHelper = new HapticFeedbackHolderRenderHelper(renderSource, dispatcherProvider);
        QueueHandlerSource queueSource = new QueueHandlerSource(executor, store);
        this.queueHandler = new FeedbackQueueHandler(queueSource, dispatcherProvider);
        ImpressionTrackerSource impressionSource = new ImpressionTrackerSource(executor, store, parent.impressionConfigProvider);
        this.impressionTracker = new SessionProvider(impressionSource, dispatcherProvider);
        UrlResolverSource urlSource = new UrlResolverSource(appContext);
        // Unlike the surrounding pairs, this factory is built without dispatcherProvider, from its
        // source, the URL config provider and the handler registry.
        this.urlResolver = new SchedulerFactory3(urlSource, parent.urlConfigProvider, handlerRegistry);
        RedirectHandlerSource redirectSource = new RedirectHandlerSource(appContext, executor, store, clock);
        this.redirectHandler = new RedirectHandlerFactory(redirectSource, dispatcherProvider);
        LinkHandlerSource linkSource = new LinkHandlerSource(clock, executor);
        this.linkHandler = new LinkHandlerFactory(linkSource, parent.linkConfigProvider, handlerRegistry, dispatcherProvider);
        DispatcherSource dispatcherSource = new DispatcherSource(executor, appContext);
        // DispatcherFactory receives appContext instead of dispatcherProvider and is added to the
        // handler set through addAll.
        this.dispatcher = new DispatcherFactory(dispatcherSource, appContext);
        PrivacyHandlerSource privacySource = new PrivacyHandlerSource(appContext, parent.privacyStateProvider);
        this.privacyHandler = new PrivacyHandlerFactory(privacySource, parent.privacyConfigProvider, handlerRegistry, dispatcherProvider);
        EventReceiverSource receiverSource = new EventReceiverSource(executor, appContext);
        this.eventReceiver = new EventReceiverFactory(receiverSource, dispatcherProvider);
        Provider appProvider = parent.appProvider;
        DeviceInfoSource deviceInfo2 = parent.deviceInfo;
        // Two layers: ContextLoaderFactory reads app, device and store, and ContextProviderFactory
        // wraps it with the app provider. The resulting contextProvider feeds the consent store,
        // config holder, markup listener, static renderer, VAST parser, MRAID bridge, ad markup
        // parser and markup state.
        DoubleCheckLazy contextLoader = Provider.singleton(new ContextLoaderFactory(appProvider, deviceInfo2, store));
        DoubleCheckLazy contextCache = Provider.singleton(new ContextProviderFactory(appProvider, contextLoader));
        this.contextProvider = (Provider) contextCache;
        this.consentStore = new ConsentStoreFactory(configModule, contextCache);
        Provider pages = this.pageProvider;
        // Must follow the consentStore assignment, since it reads this.consentStore. It joins
        // context, consent, token, store, pages and three parent config providers into a single
        // handler-set entry.
        this.configHolder = new ConfigHolderFactory(parent.context, this.consentStore, parent.consentProvider, contextCache, this.tokenProvider, store, pages, parent.configProvider, parent.sdkConfigProvider);
        PackageNameHandlerFactory packageNameHandler = new PackageNameHandlerFactory(appProvider, store);
        HeaderSetHandlerFactory headerSetHandler = new HeaderSetHandlerFactory(headerSet);
        CookieSetterFactory cookieSetter = new CookieSetterFactory(configModule);
        AtomicCookieStoreFactory cookieStoreHandler = new AtomicCookieStoreFactory(cookieSetter);
        HeaderEnricherFactory headerEnricher = new HeaderEnricherFactory(this.sessionTracker, this.stateProvider, appContext, pages);
        WinPriceHandlerFactory winPriceHandler = new WinPriceHandlerFactory(this.contextRef);
        LocationHandlerFactory locationHandler = new LocationHandlerFactory(executor, store, deviceInfo2);
        // The ordinal holder is wrapped once and then handed to OrdinalHandlerFactory with the
        // executor and dispatcher, so that handler reads the holder through this wrapper.
        DoubleCheckLazy ordinalCache = Provider.singleton(new OrdinalHolderFactory(parent.deviceIdProvider, parent.context, store, parent.sdkConfigProvider, executor));
        OrdinalHandlerFactory ordinalHandler = new OrdinalHandlerFactory(ordinalCache, executor, dispatcherProvider);
        DoubleCheckLazy idCache = Provider.singleton(new IdProviderFactory(network));
        this.idProvider = (Provider) idCache;
        UserHandlerFactory userHandler = new UserHandlerFactory(executor, parent.dispatcherProvider, headerDefaults, parent.userAgentProvider, cookieCache, store, idCache, parent.networkProvider, parent.installProvider);
        PageCallbackFactory pageCallback = new PageCallbackFactory(this.storeProvider);
        SessionHandlerFactory sessionHandler = new SessionHandlerFactory(appContext, packages, dispatcherProvider, executor);
        this.permissionChecker = new ConsentManager(appContext);
        CipHandlerFactory cipHandler = new CipHandlerFactory(parent.preferences, parent.context, executor, parent.dispatcherProvider, this.permissionChecker, store, parent.clock);
        // Sized for 41 add calls and 2 addAll calls (clickHandler and dispatcher). Entries are
        // added in a fixed sequence, and the parent's extraHandlerProvider is included as one
        // entry among them.
        SetBuilder handlerBuilder = new SetBuilder(41, 2);
        handlerBuilder.add(this.networkClient);
        handlerBuilder.add(this.pollingClient);
        handlerBuilder.add(this.cachedClient);
        handlerBuilder.add(this.overlayController);
        handlerBuilder.add(this.mediaRenderer);
        handlerBuilder.add(this.fullscreenHandler);
        handlerBuilder.add(this.playerController);
        handlerBuilder.add(this.videoController);
        handlerBuilder.add(this.companionHandler);
        handlerBuilder.add(this.statsReporter);
        handlerBuilder.add(this.skipHandler);
        handlerBuilder.add(this.sharingHandler);
        handlerBuilder.add(this.dataCollector);
        handlerBuilder.add(this.logEmitter);
        handlerBuilder.add(this.pixelTracker);
        handlerBuilder.add(this.eventTracker);
        handlerBuilder.add(this.errorReporter);
        handlerBuilder.add(this.usageReporter);
        handlerBuilder.add(this.assetLoader);
        handlerBuilder.add(this.cacheManager);
        handlerBuilder.addAll(this.clickHandler);
        handlerBuilder.add(this.renderHelper);
        handlerBuilder.add(this.queueHandler);
        handlerBuilder.add(this.impressionTracker);
        handlerBuilder.add(this.urlResolver);
        handlerBuilder.add(this.redirectHandler);
        handlerBuilder.add(this.linkHandler);
        handlerBuilder.addAll(this.dispatcher);
        handlerBuilder.add(this.privacyHandler);
        handlerBuilder.add(this.eventReceiver);
        handlerBuilder.add(this.configHolder);
        handlerBuilder.add(packageNameHandler);
        handlerBuilder.add(headerSetHandler);
        handlerBuilder.add(cookieStoreHandler);
        handlerBuilder.add(headerEnricher);
        handlerBuilder.add(winPriceHandler);
        handlerBuilder.add(locationHandler);
        handlerBuilder.add(ordinalHandler);
        handlerBuilder.add(this.parent.extraHandlerProvider);
        handlerBuilder.add(userHandler);
        handlerBuilder.add(pageCallback);
        handlerBuilder.add(sessionHandler);
        handlerBuilder.add(cipHandler);
        SetHolder handlerSet = handlerBuilder.build();
        Provider resourceSource = parent.resourceSourceProvider;
        DoubleCheckLazy resourceCache = Provider.singleton(new ResourceProviderFactory(resourceSource));
        this.resourceProvider = (Provider) resourceCache;
        // Utility is the only consumer of the handler set. It also takes the context, executor,
        // resource provider and utility config, and is then passed into AdDispatcher.
        Utility utility = new Utility(parent.context, executor, handlerSet, resourceCache, parent.utilityConfigProvider);
        DoubleCheckLazy retryCache = Provider.singleton(new RetryConfigFactory(parent.appProvider, parent.configProvider, this.sessionStore, this.storeProvider));
        this.retryConfigProvider = (Provider) retryCache;
        // The retry config feeds a recoverable loader, which becomes the only member (via addAll)
        // of the load set wrapped by LoadProviderFactory for AdDispatcher. The retry config also
        // backs retryStateProvider at the end of the constructor.
        DoubleCheckLazy recoverableLoader = Provider.singleton(new RecoverableLoaderFactory(retryCache));
        SetBuilder loadBuilder = new SetBuilder(0, 1);
        loadBuilder.addAll(recoverableLoader);
        SetHolder loadSet = loadBuilder.build();
        DoubleCheckLazy loadCache = Provider.singleton(new LoadProviderFactory(loadSet));
        ClockSource dispatchClock = parent.clock;
        FallbackSource fallback = BitOperations.fallback;
        // The fallback and empty provider come from static bindings. The remaining arguments are
        // fields and locals assigned above, so this line cannot move earlier than the Utility and
        // load-set steps.
        this.bidManager = new AdDispatcher(this.requestFactory, dispatchClock, this.sessionTracker, this.threadPoolHolder, fallback, this.stateProvider, this.extensionProvider, parent.preferences, this.emptyProvider, utility, this.sessionStore, loadCache);
        // Mediation builds on the bid manager, update provider, network prefs and preferences. The
        // wrapped mediator then feeds both a mediator task in the response set and
        // mediatorStateProvider at the end.
        MediatorSourceFactory mediatorSource = new MediatorSourceFactory(parent.context, this.bidManager, this.updateProvider, this.networkPrefs, parent.preferences);
        DoubleCheckLazy mediatorCache = Provider.singleton(new MediatorProviderFactory(mediatorSource, parent.preferences));
        this.mediatorProvider = (Provider) mediatorCache;
        DoubleCheckLazy mediatorTask = Provider.singleton(new MediatorTaskFactory(mediatorCache, executor));
        // Five single entries (loader cache, schedule loader, refresh loader, session helper,
        // mediator task) and two collections (task scheduler, event bridge) give the sizing 5, 2.
        SetBuilder responseBuilder = new SetBuilder(5, 2);
        responseBuilder.add(this.loaderCache);
        responseBuilder.add(this.scheduleLoader);
        responseBuilder.add(this.refreshLoader);
        responseBuilder.addAll(this.taskScheduler);
        responseBuilder.addAll(this.eventBridge);
        responseBuilder.add(this.sessionHelper);
        responseBuilder.add(mediatorTask);
        SetHolder responseSet = responseBuilder.build();
        // The response provider is read by FirstPartyDelayBannerRendererFactory, AdLoaderRegistry
        // and responseHandler(), so all three see the same wrapper.
        this.responseProvider = (Provider) Provider.singleton(new ResponseProviderFactory(eventModule, responseSet));
        OptionalHolder optionsHolder = parent.optionsHolder;
        // Combines the parent options, context, clock, session store, executor, header defaults,
        // resource provider and page provider. It is passed into the chain provider as its first
        // argument.
        this.sdkLoader = new ComponentProvider(optionsHolder, parent.context, parent.clock, this.sessionStore, executor, headerDefaults, resourceCache, this.pageProvider);
        // message handlers keyed by the name they are invoked with
        AppMeasurementNpaHandlerFactory npaHandler = new AppMeasurementNpaHandlerFactory(parent.npaProvider);
        InspectorServerDataHandlerFactory serverDataHandler = new InspectorServerDataHandlerFactory(parent.inspectorProvider);
        // Holds just the two handlers built from parent NPA and inspector providers. It is kept
        // apart from the nine-entry map below, and both maps go to BridgeConfigFactory in that
        // order.
        MapBuilder primaryHandlerBuilder = new MapBuilder(2);
        primaryHandlerBuilder.put("setAppMeasurementNPA", npaHandler);
        primaryHandlerBuilder.put("setInspectorServerData", serverDataHandler);
        ProviderMap primaryHandlers = primaryHandlerBuilder.build();
        CookieHandlerFactory cookieHandler = new CookieHandlerFactory(this.cookieProvider);
        Provider eventConfig = parent.eventConfigProvider;
        RenderInBrowserHandlerFactory renderInBrowserHandler = new RenderInBrowserHandlerFactory(eventConfig);
        PreferencesSource preferences = parent.preferences;
        // The only handler in the nine-entry map created with Provider.singleton. The others are
        // plain factories, except the consent entry, which is an InstanceProvider.
        DoubleCheckLazy contentUrlHandler = Provider.singleton(new ContentUrlOptedOutHandlerFactory(preferences));
        ContentVerticalOptedOutHandlerFactory contentVerticalHandler = new ContentVerticalOptedOutHandlerFactory(preferences);
        AppMeasurementConsentConfigHandlerFactory consentConfigHandler = new AppMeasurementConsentConfigHandlerFactory(parent.context);
        Provider inspector = parent.inspectorProvider;
        InspectorGestureHandlerFactory gestureHandler = new InspectorGestureHandlerFactory(inspector);
        TestModeHandlerFactory testModeHandler = new TestModeHandlerFactory(inspector);
        // Wraps a fixed instance from SharedBindings. It is both stored as a field and registered
        // in the handler map, so the map and the field refer to the same object.
        this.consentFlags = InstanceProvider.of(SharedBindings.privacyConsent);
        TopicsApiHandlerFactory topicsHandler = new TopicsApiHandlerFactory(this.permissionChecker);
        // Sized for the nine puts that follow. The keys are the names callers use to look up each
        // handler.
        MapBuilder handlerMapBuilder = new MapBuilder(9);
        handlerMapBuilder.put("setCookie", cookieHandler);
        handlerMapBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        handlerMapBuilder.put("contentUrlOptedOutSetting", contentUrlHandler);
        handlerMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalHandler);
        handlerMapBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        handlerMapBuilder.put("setInspectorGesture", gestureHandler);
        handlerMapBuilder.put("setTestMode", testModeHandler);
        handlerMapBuilder.put("setPrivacyPreservingApiConsent", this.consentFlags);
        handlerMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        ProviderMap handlerMap = handlerMapBuilder.build();
        // Receives the two-entry map first and the nine-entry map second. It is passed to the
        // chain provider.
        this.bridgeConfig = new BridgeConfigFactory(primaryHandlers, handlerMap);
        Provider userSource = parent.userSourceProvider;
        UserSourceFactory userSourceFactory = new UserSourceFactory(userSource, parent.userInfoProvider, parent.utilityConfigProvider);
        // The device provider reads configModule and the store provider. The user provider below
        // consumes it, as do RecursiveBannerRendererFactory, AdLoaderRegistry and the chain.
        DoubleCheckLazy deviceCache = Provider.singleton(new DeviceProviderFactory(configModule, this.storeProvider));
        this.deviceProvider = (Provider) deviceCache;
        DoubleCheckLazy userCache = Provider.singleton(new UserProviderFactory(userModule, parent.appProvider, userSourceFactory, deviceCache, parent.userConfigProvider));
        this.userProvider = (Provider) userCache;
        LocationSupplierFactory locationSupplier = new LocationSupplierFactory(configModule);
        DoubleCheckLazy markupCache = Provider.singleton(CoreBindings.markupFactory);
        // These static accessors on AppComponent3 read parent state for the interstitial factory.
        // They are used alongside direct field reads of parent elsewhere in this constructor.
        Provider deviceSource = AppComponent3.deviceProviderOf(parent);
        Provider adIdSource = AppComponent3.adIdProviderOf(parent);
        Provider locationSource = AppComponent3.locationProviderOf(parent);
        // The interstitial provider joins user, clock, consent store, cookie, location and markup
        // inputs. It is later shared by the renderer pipeline and AdLoaderRegistry.
        this.interstitialProvider = (Provider) Provider.singleton(new InterstitialProviderFactory(userCache, parent.clock, this.consentStore, deviceSource, this.cookieProvider, locationSupplier, markupCache, adIdSource, locationSource));
        // Wraps selfRef, so the banner-side factories below get a handle to this component while
        // the constructor is still running. Fields assigned after this point, including every
        // non-final field, are not yet set until the constructor finishes.
        ValueSupplier2 selfSupplier = OptionalHolder.of(this.selfRef);
        Provider cookies = this.cookieProvider;
        // Pairs the cookie provider with the self supplier. Its only consumer is the banner
        // builder.
        RateGate rateGate = new RateGate(cookies, selfSupplier);
        Provider idSource = AppComponent3.idSourceOf(parent);
        // Combines this component's id provider with the parent's id source into one supplier for
        // the banner builder.
        CompositeSupplier2 idSupplier = new CompositeSupplier2(this.idProvider, idSource);
        Provider requests = this.requestFactory;
        Provider settings = AppComponent3.settingsOf(parent);
        // The RTB banner renderer, registered under "RtbRendererBanner" in the renderer map.
        this.bannerBuilder = new BannerBuilder(requests, settings, rateGate, idSupplier);
        ContextSource topicsContext = AppComponent3.contextOf(parent);
        Provider topicsExecutor = AppComponent3.executorOf(parent);
        DoubleCheckLazy topicsCache = Provider.singleton(new TopicsProviderFactory(topicsContext, topicsExecutor, parent.topicsSourceProvider, this.resourceProvider));
        this.topicsProvider = (Provider) topicsCache;
        this.logFactory = new LogFactory(logModule);
        PolicySource policyDefaults = SharedBindings.policyDefaults;
        Provider ordinalLocation = AppComponent3.locationProviderOf(parent);
        ClockSource ordinalClock = AppComponent3.clockOf(parent);
        EventSource ordinalEvents = AppComponent3.eventSourceOf(parent);
        Provider ordinalPolicy = AppComponent3.policyProviderOf(parent);
        Provider ordinalUserConfig = AppComponent3.userConfigOf(parent);
        LogFactory logs = this.logFactory;
        // Takes ten inputs, including the topics provider, banner loader and LogFactory, so it
        // must come after all three. FirstPartyRendererSourceFactory is its only consumer.
        DoubleCheckLazy ordinalProviderCache = Provider.singleton(new OrdinalProviderFactory(policyDefaults, cookies, ordinalLocation, topicsCache, ordinalClock, ordinalEvents, this.bannerLoader, logs, ordinalPolicy, ordinalUserConfig));
        ClockSource trackerClock = AppComponent3.clockOf(parent);
        ContextHolder3 rendererStore = this.sessionStore;
        DoubleCheckLazy sharedEventTracker = Provider.singleton(new SharedEventTrackerFactory(cookies, trackerClock, rendererStore));
        Provider firstPartyStorage = AppComponent3.storageOf(parent);
        Provider rendererPages = this.pageProvider;
        // The first-party source is shared by two renderers: the delay renderer and the plain
        // first-party renderer. The first-party renderer also wraps the delay renderer.
        FirstPartyRendererSourceFactory firstPartySource = new FirstPartyRendererSourceFactory(selfSupplier, cookies, firstPartyStorage, ordinalProviderCache, rendererStore, sharedEventTracker, rendererPages);
        Provider delayExecutor = AppComponent3.executorOf(parent);
        // Uses the response provider and two executors: one from the parent accessor and the
        // shared local executor.
        FirstPartyDelayBannerRendererFactory delayRenderer = new FirstPartyDelayBannerRendererFactory(selfSupplier, firstPartySource, this.responseProvider, delayExecutor, executor, rendererPages);
        FirstPartyBannerRendererFactory firstPartyRenderer = new FirstPartyBannerRendererFactory(rendererStore, delayRenderer, firstPartySource);
        RendererSwitcherSourceFactory switcherSource = new RendererSwitcherSourceFactory(rendererStore);
        ConfigSourceFactory configSource = new ConfigSourceFactory(configModule);
        MediaProgressTrackerFactory progressTracker = new MediaProgressTrackerFactory(rendererModule);
        ClockProviderFactory clockProviderFactory = new ClockProviderFactory(eventModule);
        ParserSourceFactory parserSource = new ParserSourceFactory(parserModule);
        DoubleCheckLazy logSource = Provider.singleton(new LogSourceFactory(logModule));
        OptionalHolder rendererOptions = AppComponent3.optionsOf(parent);
        // Assembled from the renderer and event modules, parser and log sources, timeout config,
        // user and device providers. It is registered on its own in the renderer map and also
        // wrapped by the switcher.
        RecursiveBannerRendererFactory recursiveRenderer = new RecursiveBannerRendererFactory(rendererOptions, configSource, progressTracker, clockProviderFactory, parserSource, logs, this.timeoutConfig, logSource, this.userProvider, this.deviceProvider);
        Provider thirdPartyStorage = AppComponent3.storageOf(parent);
        ThirdPartyRendererSourceFactory thirdPartySource = new ThirdPartyRendererSourceFactory(cookies, selfSupplier, thirdPartyStorage);
        Provider thirdPartySettings = AppComponent3.settingsOf(parent);
        ThirdPartyBannerRendererFactory thirdPartyRenderer = new ThirdPartyBannerRendererFactory(requests, thirdPartySettings, parent.thirdPartyConfigProvider, thirdPartySource);
        // Wraps both the recursive and third-party renderers behind a switcher source that reads
        // the session store. Both inner renderers also get their own map keys.
        RecursiveRendererSwitcherFactory rendererSwitcher = new RecursiveRendererSwitcherFactory(switcherSource, recursiveRenderer, thirdPartyRenderer);
        CustomRendererSourceFactory customSource = new CustomRendererSourceFactory(rendererModule);
        Provider customSettings = AppComponent3.settingsOf(parent);
        CustomRendererFactory customRenderer = new CustomRendererFactory(cookies, selfSupplier, requests, customSettings, customSource);
        // Seven putFactory calls match the builder size of 7. Each key names a renderer kind.
        // Composite renderers and the parts they wrap are registered separately, so callers can
        // look up either.
        MapBuilder rendererBuilder = ProviderMap.builder(7);
        rendererBuilder.putFactory("RtbRendererBanner", this.bannerBuilder);
        rendererBuilder.putFactory("FirstPartyRendererBanner", firstPartyRenderer);
        rendererBuilder.putFactory("RecursiveRendererSwitcher", rendererSwitcher);
        rendererBuilder.putFactory("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererBuilder.putFactory("FirstPartyDelayBannerRenderer", delayRenderer);
        rendererBuilder.putFactory("CustomRenderer", customRenderer);
        rendererBuilder.putFactory("RecursiveRendererBanner", recursiveRenderer);
        ProviderMap rendererMap = rendererBuilder.build();
        // The renderer map wrapper goes to the renderer pipeline and AdLoaderRegistry, and
        // rendererRegistry() returns its get() result.
        DoubleCheckLazy rendererCache = Provider.singleton(new RendererMapFactory(rendererMap));
        this.rendererMapProvider = (Provider) rendererCache;
        Provider pipelineExecutor = AppComponent3.executorOf(parent);
        Provider users = this.userProvider;
        Provider interstitials = this.interstitialProvider;
        // Uses both the shared local executor and the parent executor accessor, together with the
        // renderer map, users and interstitials.
        RendererPipelineFactory rendererPipeline = new RendererPipelineFactory(executor, pipelineExecutor, rendererCache, users, interstitials);
        ContextSource registryContext = AppComponent3.contextOf(parent);
        Provider rendererConfig = AppComponent3.rendererConfigOf(parent);
        Provider registryExecutor = AppComponent3.executorOf(parent);
        // Collects context, request and response providers, users, interstitials, renderer config
        // and map, two executors, device, resources, the pipeline and pages. It is then given to
        // the chain provider.
        this.adLoaderRegistry = new AdLoaderRegistry(registryContext, this.requestFactory, users, this.responseProvider, interstitials, rendererConfig, rendererCache, executor, registryExecutor, this.deviceProvider, this.resourceProvider, rendererPipeline, this.pageProvider);
        MarkupListenerFactory markupListener = new MarkupListenerFactory(markupModule, this.contextProvider);
        DoubleCheckLazy dialogSource = Provider.singleton(new DialogSourceFactory(this.configLoader, executor));
        // Two single entries, the markup listener and dialog source. The set is wrapped by
        // DialogProviderFactory and the result goes to the chain.
        SetBuilder dialogBuilder = SetHolder.builder(2, 0);
        dialogBuilder.add(markupListener);
        dialogBuilder.add(dialogSource);
        SetHolder dialogSet = dialogBuilder.build();
        this.dialogProvider = (Provider) Provider.singleton(new DialogProviderFactory(dialogSet));
        // Built from null and stored as nullableHolder. It is passed to the chain provider in the
        // slot after the dialog provider.
        this.nullableHolder = (OptionalHolder) OptionalHolder.ofNullable(null);
        ContextSource originContext = AppComponent3.contextOf(parent);
        OriginProviderFactory originProvider = new OriginProviderFactory(originContext);
        this.nativeAdWrapperProvider = new NativeAdWrapperProvider(parent.nativeAdConfigProvider);
        ContextSource priceContext = AppComponent3.contextOf(parent);
        FormatSource formatDefaults = DefaultBindings.formatDefaults;
        VersionSource versionDefaults = SharedBindings.versionDefaults;
        Provider priceClock = AppComponent3.clockProviderOf(parent);
        // A single PriceSourceFactory object is shared by AdRequestBuilder and
        // DirectRendererSourceFactory, so both use the same price source configuration.
        PriceSourceFactory priceSource = new PriceSourceFactory(priceContext, executor, formatDefaults, parent.priceConfigProvider, this.nativeAdWrapperProvider, parent.priceSourceProvider, versionDefaults, priceClock);
        Provider requestClock = AppComponent3.clockProviderOf(parent);
        ContextSource requestContext = AppComponent3.contextOf(parent);
        ClockSource requestClockSource = AppComponent3.clockOf(parent);
        this.adRequestBuilder = new AdRequestBuilder(executor, originProvider, priceSource, requestClock, requestContext, requestClockSource);
        DirectRendererFactory directRenderer = new DirectRendererFactory(this.cookieProvider, executor);
        SchedulerSource scheduler = CoreBindings.scheduler;
        DirectRendererSourceFactory directSource = new DirectRendererSourceFactory(scheduler, executor, directRenderer, priceSource);
        ContextSource networkContext = AppComponent3.contextOf(parent);
        Provider networkExecutor = AppComponent3.executorOf(parent);
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(networkContext, this.sessionStore, directSource, executor, networkExecutor, this.updateProvider, this.resourceProvider);
        // One entry, keyed "Network", mapping to the network request factory. The map is consumed
        // only by BannerSizerFactory.
        StringMapBuilder networkBuilder = StringProviderMap.builder(1);
        networkBuilder.put("Network", networkRequest);
        StringProviderMap networkMap = networkBuilder.build();
        StaticRendererFactory staticRenderer = new StaticRendererFactory(markupModule, this.contextProvider);
        DoubleCheckLazy stateHolder = Provider.singleton(new StateHolderFactory(this.configLoader, executor));
        ContextSource trackerContext = AppComponent3.contextOf(parent);
        ClockSource trackerClockSource = AppComponent3.clockOf(parent);
        PreferencesSource trackerPreferences = AppComponent3.preferencesOf(parent);
        Provider trackerClockProvider = AppComponent3.clockProviderOf(parent);
        DoubleCheckLazy tracker = Provider.singleton(new TrackerFactory(trackerContext, this.sessionStore, trackerClockSource, trackerPreferences, parent.storageProvider, trackerClockProvider));
        DoubleCheckLazy bridgeManager = Provider.singleton(new BridgeManagerFactory(bridgeModule, tracker));
        DoubleCheckLazy bridgeSource = Provider.singleton(new BridgeSourceFactory(bridgeModule, parent.bridgeConfigProvider));
        DoubleCheckLazy cacheTask = Provider.singleton(new CacheTaskFactory(this.cacheLoader, executor));
        RouterFactory router = new RouterFactory(browserModule, this.timerProvider, executor);
        ImageLoader imageLoader = new ImageLoader(eventModule);
        TemplateRendererFactory templateRenderer = new TemplateRendererFactory(this.sessionProvider, executor);
        ContextSource nativeContext = AppComponent3.contextOf(parent);
        Provider nativeConfig = AppComponent3.nativeConfigOf(parent);
        NativeAdHelperFactory nativeAdHelper = new NativeAdHelperFactory(nativeContext, nativeConfig);
        DoubleCheckLazy encryptedPrefs = Provider.singleton(new EncryptedPrefsFactory(nativeAdHelper, executor));
        ContextSource prefsContext = AppComponent3.contextOf(parent);
        Provider prefsStore = AppComponent3.prefsStoreOf(parent);
        DoubleCheckLazy plusPrefs = Provider.singleton(new PlusPrefsHelper(prefsContext, prefsStore));
        DoubleCheckLazy transformer = Provider.singleton(new TransformerFactory(plusPrefs));
        DoubleCheckLazy developerMode = Provider.singleton(new DeveloperModeFactory(logModule));
        // Nine single entries and two collections (router and image loader) give the sizing 9, 2.
        // The built set is wrapped once in SignalSetFactory, and that wrapper is shared by the
        // banner sizer and the ad view.
        SetBuilder signalBuilder = SetHolder.builder(9, 2);
        signalBuilder.add(staticRenderer);
        signalBuilder.add(stateHolder);
        signalBuilder.add(bridgeManager);
        signalBuilder.add(bridgeSource);
        signalBuilder.add(cacheTask);
        signalBuilder.addAll(router);
        signalBuilder.addAll(imageLoader);
        signalBuilder.add(templateRenderer);
        signalBuilder.add(encryptedPrefs);
        signalBuilder.add(transformer);
        signalBuilder.add(developerMode);
        SetHolder signalSet = signalBuilder.build();
        SignalSetFactory signalSetFactory = new SignalSetFactory(signalSet);
        BannerSizerFactory bannerSizer = new BannerSizerFactory(networkMap, executor, signalSetFactory);
        ContextSource viewContext = AppComponent3.contextOf(parent);
        Provider viewExecutor = AppComponent3.executorOf(parent);
        ViewSourceFactory viewSource = new ViewSourceFactory(viewContext, viewExecutor);
        // The secure storage step takes the scheduler, the executor and a view source built from
        // parent context and executor. It is then chained into RequestPipelineFactory with the
        // request provider.
        SecureStorageFactory secureStorage = new SecureStorageFactory(scheduler, executor, viewSource);
        Provider chainRequests = this.requestFactory;
        RequestPipelineFactory requestPipeline = new RequestPipelineFactory(executor, secureStorage, chainRequests);
        ContextSource utilsContext = AppComponent3.contextOf(parent);
        Provider utilsExecutor = AppComponent3.executorOf(parent);
        ViewUtilsFactory viewUtils = new ViewUtilsFactory(utilsContext, utilsExecutor);
        ContextSource staticContext = AppComponent3.contextOf(parent);
        StaticRendererSourceFactory staticSource = new StaticRendererSourceFactory(staticContext, parent.staticRendererConfigProvider, parent.staticRendererSourceProvider, versionDefaults, this.nativeAdWrapperProvider, executor, formatDefaults);
        // The template source combines view utilities with the static renderer source. It is used
        // only by AdViewFactory.
        TemplateSourceFactory templateSource = new TemplateSourceFactory(scheduler, executor, viewUtils, staticSource);
        ClockSource viewClock = AppComponent3.clockOf(parent);
        Provider viewClockProvider = AppComponent3.clockProviderOf(parent);
        ContextSource adViewContext = AppComponent3.contextOf(parent);
        ContextHolder3 chainStore = this.sessionStore;
        // The ad view reuses the signal set factory, template source, request provider, session
        // store, both clock forms, resources, context and executor. It is the last argument given
        // to the chain.
        AdViewFactory adView = new AdViewFactory(signalSetFactory, templateSource, chainRequests, chainStore, viewClock, viewClockProvider, this.resourceProvider, adViewContext, executor);
        // Every argument here has already been assigned above, which is why this step sits near
        // the end of the constructor.
        this.chainProvider = (Provider) Provider.singleton(new ChainProviderFactory(this.sdkLoader, chainStore, chainRequests, this.bridgeConfig, this.adLoaderRegistry, this.dialogProvider, this.nullableHolder, this.adRequestBuilder, this.bidManager, executor, bannerSizer, this.deviceProvider, requestPipeline, adView));
        Provider timers = this.timerProvider;
        // Objects from here on are not consumed by the chain. Several of them reuse the browser
        // module, timer provider and executor in the same combination as earlier browser
        // factories.
        this.webViewFactory = new WebViewFactory(browserModule, timers, executor);
        this.clickListenerFactory = new ClickListenerFactory(eventModule);
        this.vastParser = new VastParser(markupModule, this.contextProvider);
        this.browserLauncher = new BrowserLauncher(browserModule, timers, executor);
        this.cookieStore = new CookieStore(eventModule);
        this.diskCache = new DiskCache(configModule);
        Provider contexts = this.contextProvider;
        this.mraidBridge = new MraidBridge(markupModule, contexts);
        Provider configs = this.configLoader;
        // Read again from CoreBindings.executor, the same static field that supplied the earlier
        // executor local.
        ExecutorSource laterExecutor = CoreBindings.executor;
        this.dialogStateProvider = (Provider) Provider.singleton(new DialogStateFactory(configs, laterExecutor));
        Provider laterTimers = this.timerProvider;
        this.shareController = new ShareController(browserModule, laterTimers, laterExecutor);
        this.downloadManager = new DownloadManager(eventModule);
        this.adMarkupParser = new AdMarkupParser(markupModule, contexts);
        this.configStateProvider = (Provider) Provider.singleton(new ConfigStateFactory(configs, laterExecutor));
        this.trackingPixelSender = new TrackingPixelSender(browserModule, laterTimers, laterExecutor);
        this.fileCache = new FileCache(eventModule);
        this.bitmapCache = new BitmapCache(eventModule);
        this.screenshotTaker = new ScreenshotTaker();
        this.runtimePermissionChecker = new PermissionChecker2();
        this.activityTracker = new ActivityTracker(eventModule);
        this.markupStateProvider = (Provider) Provider.singleton(new MarkupStateFactory(markupModule, contexts));
        this.retryStateProvider = (Provider) Provider.singleton(new RetryStateFactory(this.retryConfigProvider));
        this.loaderStateProvider = (Provider) Provider.singleton(new LoaderStateFactory(configs, laterExecutor));
        this.cacheStateProvider = (Provider) Provider.singleton(new CacheStateFactory(this.cacheLoader, laterExecutor));
        this.mediatorStateProvider = (Provider) Provider.singleton(new MediatorStateFactory(this.mediatorProvider, laterExecutor));
        this.videoAdHelper = new VideoAdHelper(eventModule);
        this.browserRouter = new BrowserRouterFactory(browserModule, laterTimers, laterExecutor);
        this.sizeHelper = new SizeHelper(eventModule);
        int helperSizeHint = SetHolder.sizeHint;
        // No single entries and two collections (browser router and size helper) give the sizing
        // 0, 2. HelperSetFactory wraps the result.
        SetBuilder helperBuilder = new SetBuilder(0, 2);
        helperBuilder.addAll(this.browserRouter);
        helperBuilder.addAll(this.sizeHelper);
        SetHolder helperSet = helperBuilder.build();
        this.helperSetProvider = (Provider) Provider.singleton(new HelperSetFactory(helperSet));
        this.bidHelper = new BidHelper(eventModule);
        this.cookieHolder = new CookieHolder();
        this.timeoutHelper = new TimeoutHelper(eventModule);
        this.parserFactory = new ParserFactory(parserModule);
        ExecutorSource lastExecutor = CoreBindings.executor;
        this.deepLinkHandler = new DeepLinkHandler(browserModule, this.timerProvider, lastExecutor);
        this.urlHelper = new UrlHelper(eventModule);
        this.mediaHelper = new MediaHelper(eventModule);
        this.tagHelper = new TagHelper(eventModule);
        this.vastHelper = new VastHelper(eventModule);
        this.trackingHelper = new TrackingHelper(this.sessionProvider, lastExecutor);
        this.viewHelper = new ViewHelper(parserModule);
        this.errorHelper = new ErrorHelper(eventModule);
        int errorSizeHint = SetHolder.sizeHint;
        // The error helper is the only member, added with addAll, and the set is wrapped by
        // ErrorSetFactory.
        SetBuilder errorBuilder = new SetBuilder(0, 1);
        errorBuilder.addAll(this.errorHelper);
        SetHolder errorSet = errorBuilder.build();
        this.errorSetProvider = (Provider) Provider.singleton(new ErrorSetFactory(errorSet));
        this.networkStateListener = new NetworkStateListener();
        this.lifecycleObserver = new LifecycleObserver();
    }

    @Override
    public final AdSessionComponent createSessionComponent(AdSlot slot, ViewState2 viewState) {
        // Each call builds a new AppComponent from the parent, this component, the slot and the
        // view state. Nothing is cached, so two calls return two distinct objects that share this
        // component's graph.
        AdComponent self = this.selfRef;
        AppComponent3 app = this.parent;
        return new AppComponent(app, self, slot, viewState);
    }

    @Override
    public final BannerComponent createBannerComponent(AdSlot slot, BannerRequest request) {
        // Like createSessionComponent, every call constructs a fresh BannerComponentImpl bound to
        // this component and the parent.
        AdComponent self = this.selfRef;
        AppComponent3 app = this.parent;
        return new BannerComponentImpl(app, self, slot, request);
    }

    @Override
    public final RendererRegistry rendererRegistry() {
        // Calls get() on the wrapper around RendererMapFactory, the same one used by the renderer
        // pipeline and AdLoaderRegistry. The cast is checked at run time.
        return (RendererRegistry) this.rendererMapProvider.get();
    }

    @Override
    public final AdChain adChain() {
        // Returns the get() result of the chain provider built near the end of the constructor.
        return (AdChain) this.chainProvider.get();
    }

    @Override
    public final ResponseHandler responseHandler() {
        // Reads the same response provider wrapper given to the delay renderer and
        // AdLoaderRegistry.
        return (ResponseHandler) this.responseProvider.get();
    }

    @Override
    public final ResourceManager resourceManager() {
        // Reads the resource provider wrapper, which was also passed to Utility, the SDK loader,
        // the topics provider, AdLoaderRegistry, the network request factory and the ad view.
        return (ResourceManager) this.resourceProvider.get();
    }
}
