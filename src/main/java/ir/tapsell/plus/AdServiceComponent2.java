/*
 * Builds an ad-serving object graph and hands out its products. The constructor pairs each factory
 * with the providers of its inputs and stores the top-level providers in fields. Those inputs come
 * from the AppComponent3 (config), the ServiceContainer (settings), the ApplicationModule
 * (requestInfo) and the DatabaseHandle (injector). Many contributors are gathered with
 * CollectionBuilder into sets that feed aggregate factories: the registry, renderer bundle, event
 * bus, config, metrics and overlay dispatcher. The getters and create methods then call get() on
 * those providers and cast the results; the constructor itself calls get() on none of them.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AdServiceComponent2 extends DataSourceBase {
    public final AppComponent3 config;
    public final ServiceContainer settings;
    /**
     * Created here rather than passed in, and shared by three consumers: the API client listener
     * in the registry set, the tracking listener in the metrics set, and ProviderHolder2 in the
     * overlay set.
     */
    public final ApiClientFactory sessionState;
    public final ApplicationModule requestInfo;
    public final DatabaseHandle injector;
    public final IntValueHolder dispatcher;
    /**
     * Passed only to the cache-entry factory, together with the device context and the state pool;
     * that provider then feeds the device-info factory.
     */
    public final CacheFactory cache;
    /**
     * Passed only to the state-pool factory, whose provider is shared by the cache-entry factory
     * and the device-info factory.
     */
    public final StateHolder pool;
    /**
     * Wraps the ApplicationModule and is handed to most factories here, all receiving this one
     * instance. They include tracking, URL provider, request builder, initializer, pipeline,
     * banner source, event dispatcher, ad settings, placement, creative source, settings listener,
     * placement holder, service list and state pool.
     */
    public final ContextHolder holder;
    public final Provider lazyTracking;
    public final Provider lazyUrlProvider;
    public final Provider lazyAdHistory;
    public final Provider lazyAdRegistry;
    public final Provider lazyTimeSource;
    public final Provider lazyAdCounter;
    public final Provider lazyClickTracker;
    public final Provider lazyAdDisplay;
    /**
     * Built straight from the DatabaseHandle with new instead of through Provider.provider. It is
     * passed to the initializer, ad-settings and placement factories.
     */
    public final ValueProvider lazyWebViewHost;
    public final Provider adInitializer;
    /**
     * Like adFetcher below, created with new rather than through Provider.provider. Each pairs its
     * source provider with the executor, and both are added to the event-bus set.
     */
    public final AppOpenFormatSupplier lazyAdController;
    public final EventLoggerFactory adFetcher;
    public final Provider lazyBannerSource;
    public final Provider lazyAdSettings;
    public final Provider lazyPlacement;
    public final Provider lazyRendererBundle;
    public final Provider lazyCreativeSource;
    public final Provider lazyAdSession;
    public final Provider lazyEventBus;
    public final Provider lazyConfigProvider;
    public final Provider lazyRewardStore;
    public final Provider lazyDeviceLogger;
    public final Provider lazyMetricsSink;
    public final Provider lazyOverlayFactory;
    public final Provider lazyNotifier;
    public final Provider lazyVideoOverlay;
    public final Provider lazyRequestFactory;
    public final Provider lazyIdHandle;
    public final Provider lazyDeviceInfo;
    public final Provider lazyEventForwarder;

    public AdServiceComponent2(AppComponent3 component, ServiceContainer container,
                               ApplicationModule module, DatabaseHandle injector,
                               IntValueHolder dispatcher) {
        super(0);
        this.config = component;
        this.settings = container;
        this.sessionState = new ApiClientFactory(0);
        this.requestInfo = module;
        this.injector = injector;
        this.dispatcher = dispatcher;
        this.cache = new CacheFactory(0);
        this.pool = new StateHolder(0);
        this.holder = new ContextHolder(module);
        // Tracking combines the container's context provider, the shared holder and the tracking
        // module. The API client listener on the next lines combines it with sessionState, so
        // tracking has to be created first.
        Provider contextProvider = container.contextProvider;
        TrackingModule trackingModule = component.trackingModule;
        BaseProvider tracking = Provider.provider(new TrackingFactory(contextProvider, this.holder, trackingModule));
        this.lazyTracking = (Provider) tracking;
        BaseProvider apiClientListener = Provider.provider(new ApiClientListenerFactory(this.sessionState, tracking));
        BaseProvider clock = Provider.provider(new ClockFactory(component.clockModule));
        BaseProvider urlProvider = Provider.provider(new UrlProviderFactory(this.holder));
        this.lazyUrlProvider = (Provider) urlProvider;
        DefaultValueFactory defaultValueFactory = AdConstants.defaultValueFactory;
        // History chain: the store combines the source holder, URL provider and default value
        // factory. The loader and the cleaner each wrap the store, and the cleaner also takes the
        // clock. The ad-history factory then joins clock, loader, scheduler, cleaner and history
        // config. Three wrappers of that result, each with the executor and URL provider, go into
        // different sets: historyListener into the registry, historyObserver into the renderer set
        // and historyMonitor into the service set.
        BaseProvider historyStore = Provider.provider(new HistoryStoreFactory(component.sourceHolder, urlProvider, defaultValueFactory));
        BaseProvider historyLoader = Provider.provider(new HistoryLoaderFactory(component.contextSource, historyStore));
        StaticFactory staticFactory = BitOperations.staticFactory;
        BaseProvider historyCleaner = Provider.provider(new HistoryCleanerFactory(historyStore, clock, staticFactory));
        BaseProvider adHistory = Provider.provider(new AdHistoryFactory(clock, historyLoader, component.schedulerProvider, historyCleaner, component.historyConfigProvider));
        this.lazyAdHistory = (Provider) adHistory;
        DefaultExecutorProvider executor = Preconditions5.defaultExecutor;
        BaseProvider historyListener = Provider.provider(new HistoryListenerFactory(adHistory, executor, urlProvider));
        int sizeHint = SetHolder.sizeHint;
        // The two arguments track the contributors added below: the first equals the number of
        // addProvider calls and the second the number of addCollectionProvider calls, here one and
        // three. Every builder in this constructor keeps that pattern. For example, the renderer
        // builder takes (7, 3) for seven single providers and three collection providers. Adding
        // or removing a contributor therefore means changing that builder's numbers to match.
        CollectionBuilder registryBuilder = new CollectionBuilder(1, 3);
        registryBuilder.addCollectionProvider(container.adRegistryListeners1);
        registryBuilder.addCollectionProvider(container.adRegistryListeners2);
        registryBuilder.addProvider(apiClientListener);
        registryBuilder.addCollectionProvider(historyListener);
        SetHolder registrySet = registryBuilder.build();
        // The registry is the union of two container listener collections, the API client listener
        // and the history listener. getAdRegistry and createAdRendererHolder read it, and the
        // registry watcher near the end of the constructor wraps the same provider.
        lazyAdRegistry = (Provider) Provider.provider(new AdRegistryFactory(registrySet));
        // One time source is shared by seven consumers, each also taking the component's
        // scheduler. They are the ad counter, time listener, time event, time tracker, device
        // time, time observer and time counter; createAdRendererHolder reads it too.
        BaseProvider timeSource = Provider.provider(AdConstants.timeSourceFactory);
        this.lazyTimeSource = (Provider) timeSource;
        this.lazyAdCounter = (Provider) Provider.provider(new AdCounterFactory(timeSource, component.schedulerProvider));
        ModuleContextFactory moduleContext = new ModuleContextFactory(module);
        ModuleSessionFactory moduleSession = new ModuleSessionFactory(module);
        ContextSource contextSource = component.contextSource;
        BaseProvider contextWrapper = Provider.provider(new ContextWrapperFactory(contextSource));
        BaseProvider clickTracker = Provider.provider(AdConstants2.clickTrackerFactory);
        this.lazyClickTracker = (Provider) clickTracker;
        Provider clockProvider = component.clockProvider;
        // Ad display takes the raw context source, its wrapped form, the click tracker and the
        // executor. Its provider goes to the request builder and, through lazyAdDisplay, to the
        // device-info factory.
        BaseProvider adDisplay = Provider.provider(new AdDisplayFactory(contextSource, component.displayConfigProvider, contextWrapper, clickTracker, executor, component.displayOptionsProvider, clockProvider));
        this.lazyAdDisplay = (Provider) adDisplay;
        ServiceContainer serviceContainer = this.settings;
        Provider configProvider = serviceContainer.configProvider;
        ContextHolder contextHolder = this.holder;
        Provider requestQueue = component.requestQueueProvider;
        BaseProvider requestBuilder = Provider.provider(new RequestBuilderFactory(requestQueue, component.requestConfigProvider, contextHolder, moduleSession, adDisplay, configProvider));
        ValueHolder2 valueHolder = new ValueHolder2(injector);
        this.lazyWebViewHost = new ValueProvider(injector);
        // Reads the same container field as configProvider above. The initializer receives it
        // alongside the container's separate initConfigProvider, initSettingsProvider and
        // initExtrasProvider.
        Provider initConfigProvider = serviceContainer.configProvider;
        Provider scheduler = component.schedulerProvider;
        // The initializer is the most widely shared node. Six wrappers each pair it with the
        // executor and go into different sets: the app-open supplier into the event bus,
        // AdInitializerListener into the renderer set and RetryPolicy into config. PairProvider
        // goes into the reward store, PairHolder into metrics and RetryPolicy2 into the receiver
        // set.
        BaseProvider initializer = Provider.provider(new AdInitializerFactory(contextSource, executor, scheduler, clockProvider,
                moduleContext, contextHolder, serviceContainer.initConfigProvider, requestBuilder, valueHolder, this.lazyWebViewHost,
                component.eventLoggerProvider, serviceContainer.initSettingsProvider, component.initOptionsProvider, initConfigProvider,
                serviceContainer.initExtrasProvider));
        adInitializer = (Provider) initializer;
        lazyAdController = new AppOpenFormatSupplier(initializer, executor);
        BaseProvider pipeline = Provider.provider(new AdPipelineFactory(contextHolder, component.pipelineConfigProvider));
        adFetcher = new EventLoggerFactory(pipeline, executor);
        // The banner source feeds four executor-paired wrappers in separate sets: the banner
        // listener (renderer), banner tracker (config), banner overlay (video overlay) and banner
        // receiver (ID set).
        BaseProvider bannerSource = Provider.provider(new BannerSourceFactory(contextSource, component.bannerConfigProvider, component.loggerProvider, moduleContext, contextHolder, requestQueue, defaultValueFactory));
        lazyBannerSource = (Provider) bannerSource;
        BaseProvider bannerListener = Provider.provider(new BannerListenerFactory(bannerSource, executor));
        BaseProvider timeListener = Provider.provider(new TimeListenerFactory(timeSource, scheduler));
        BaseProvider timeEvent = Provider.provider(new TimeEventFactory(timeSource, scheduler));
        // Event dispatcher set: the container's dispatcher listeners plus the time event. The
        // resulting dispatcher is used here only by the ScheduledListener added to the renderer
        // set.
        CollectionBuilder dispatcherBuilder = new CollectionBuilder(1, 1);
        dispatcherBuilder.addCollectionProvider(this.settings.eventDispatcherListeners);
        dispatcherBuilder.addProvider(timeEvent);
        SetHolder dispatcherSet = dispatcherBuilder.build();
        ContextHolder dispatcherHolder = this.holder;
        BaseProvider eventDispatcher = Provider.provider(new EventDispatcherFactory(dispatcherSet, dispatcherHolder));
        ScheduledListener scheduledListener = new ScheduledListener(eventDispatcher, executor);
        AdInitializerListener initializerListener = new AdInitializerListener(initializer, executor);
        // Reads lazyAdHistory and lazyUrlProvider through this, so this line must stay after both
        // fields are assigned.
        BaseProvider historyObserver = Provider.provider(new HistoryObserverFactory(this.lazyAdHistory, executor, this.lazyUrlProvider));
        AppComponent3 appComponent = this.config;
        ContextSource appContext = appComponent.contextSource;
        ValueProvider webViewHost = this.lazyWebViewHost;
        SourceHolder sourceHolder = appComponent.sourceHolder;
        // Ad settings and placement share the app context, the source holder, the shared holder
        // and the web-view host; placement also takes the placement defaults and the ad-settings
        // provider. Placement is then wrapped three times with the database handle:
        // AdOverlayLoader goes into the renderer set, AdLoaderSource into metrics and
        // AdCounterHolder into the overlay set.
        BaseProvider adSettings = Provider.provider(new AdSettingsFactory(appContext, sourceHolder, dispatcherHolder, webViewHost, appComponent.loggerProvider));
        this.lazyAdSettings = (Provider) adSettings;
        PlacementDefaults placementDefaults = AdConstants2.placementDefaults;
        BaseProvider placement = Provider.provider(new PlacementFactory(appComponent.contextSource, webViewHost, dispatcherHolder, sourceHolder, placementDefaults, adSettings));
        lazyPlacement = (Provider) placement;
        AdOverlayLoader overlayLoader = new AdOverlayLoader(injector, placement);
        CollectionBuilder rendererBuilder = new CollectionBuilder(7, 3);
        rendererBuilder.addProvider(this.settings.rendererListener1);
        rendererBuilder.addProvider(this.settings.rendererListener2);
        rendererBuilder.addCollectionProvider(this.settings.rendererListeners1);
        rendererBuilder.addCollectionProvider(this.settings.rendererListeners2);
        rendererBuilder.addProvider(bannerListener);
        rendererBuilder.addProvider(timeListener);
        rendererBuilder.addProvider(scheduledListener);
        rendererBuilder.addProvider(initializerListener);
        rendererBuilder.addCollectionProvider(historyObserver);
        rendererBuilder.addProvider(overlayLoader);
        SetHolder rendererSet = rendererBuilder.build();
        // getAdSlotHolder returns the renderer bundle's product, and both create-result methods
        // pass it on. The creative-source factory builds on it.
        BaseProvider rendererBundle = Provider.provider(new RendererBundleFactory(rendererSet));
        lazyRendererBundle = (Provider) rendererBundle;
        DataHolder dataHolder = new DataHolder(module);
        AppComponent3 creativeComponent = this.config;
        Provider creativeClock = creativeComponent.clockProvider;
        // The creative source combines the renderer bundle, shared holder, clock, executor and a
        // DataHolder over the module. Four database-handle wrappers use it: AdStateSetter (event
        // bus), VideoOverlayHolder (video overlay), AdHistoryHolder (receiver) and VersionHolder
        // (service set). createAdRendererHolder also passes its product to
        // database.collectSignals.
        BaseProvider creativeSource = Provider.provider(new CreativeSourceFactory(rendererBundle, this.holder, creativeClock, executor, dataHolder));
        lazyCreativeSource = (Provider) creativeSource;
        AdStateSetter stateSetter = new AdStateSetter(injector, creativeSource);
        EnvironmentInfo environmentInfo = this.settings.environmentInfo;
        ContextSource sessionContext = creativeComponent.contextSource;
        AdRequestWrapper requestWrapper = new AdRequestWrapper(injector, sessionContext, environmentInfo);
        ImageHolder imageHolder = new ImageHolder(injector);
        // The session combines a request wrapper and an image holder over the database handle with
        // the session context, session config and placement defaults. AdCreatorHolder then hands
        // it, with the executor, to the event-bus set.
        BaseProvider adSession = Provider.provider(new AdSessionFactory(requestWrapper, sessionContext, creativeComponent.sessionConfigProvider, imageHolder, placementDefaults));
        lazyAdSession = (Provider) adSession;
        AdCreatorHolder creatorHolder = new AdCreatorHolder(injector, adSession, executor);
        CollectionBuilder eventBusBuilder = new CollectionBuilder(5, 3);
        eventBusBuilder.addProvider(this.settings.eventBusListener);
        eventBusBuilder.addCollectionProvider(this.settings.eventBusListeners1);
        eventBusBuilder.addCollectionProvider(this.settings.eventBusListeners2);
        eventBusBuilder.addProvider(this.lazyAdCounter);
        eventBusBuilder.addProvider(lazyAdController);
        eventBusBuilder.addProvider(adFetcher);
        eventBusBuilder.addCollectionProvider(stateSetter);
        eventBusBuilder.addProvider(creatorHolder);
        SetHolder eventBusSet = eventBusBuilder.build();
        // Three consumers read the event bus: the event-bus listener that feeds ProviderHolder2 in
        // the overlay set, the device-info factory, and both create-result methods.
        lazyEventBus = (Provider) Provider.provider(new EventBusFactory(eventBusSet));
        BaseProvider bannerTracker = Provider.provider(new BannerTrackerFactory(lazyBannerSource, executor));
        AppComponent3 configComponent = this.config;
        Provider configScheduler = configComponent.schedulerProvider;
        BaseProvider timeTracker = Provider.provider(new TimeTrackerFactory(this.lazyTimeSource, configScheduler));
        EnvironmentInfo configEnvironment = this.settings.environmentInfo;
        BaseProvider configSource = Provider.provider(new ConfigSourceFactory(configComponent.impressionConfigProvider, configEnvironment));
        BaseProvider configListener = Provider.provider(new ConfigListenerFactory(configSource, executor));
        RetryPolicy retryPolicy = new RetryPolicy(adInitializer, executor);
        CollectionBuilder configBuilder = new CollectionBuilder(5, 3);
        configBuilder.addProvider(this.settings.configListener1);
        configBuilder.addProvider(this.settings.configListener2);
        configBuilder.addCollectionProvider(this.settings.configListeners1);
        configBuilder.addCollectionProvider(this.settings.configListeners2);
        configBuilder.addProvider(bannerTracker);
        configBuilder.addProvider(timeTracker);
        configBuilder.addCollectionProvider(configListener);
        configBuilder.addProvider(retryPolicy);
        SetHolder configSet = configBuilder.build();
        // Both create-result methods cast this provider's product to OverlayAdSlot, and the
        // device-info factory takes the provider as its first input.
        lazyConfigProvider = (Provider) Provider.provider(new ConfigProviderFactory(configSet));
        PairProvider pairProvider = new PairProvider(adInitializer, executor);
        CollectionBuilder rewardBuilder = new CollectionBuilder(1, 1);
        rewardBuilder.addCollectionProvider(this.settings.rewardStoreListeners);
        rewardBuilder.addProvider(pairProvider);
        SetHolder rewardSet = rewardBuilder.build();
        // Reward store: the container's reward listeners plus PairProvider. createAdRendererHolder
        // passes its product into AdCounterHolder2.
        lazyRewardStore = (Provider) Provider.provider(new RewardStoreFactory(rewardSet));
        Provider requestConfig = this.config.requestConfigProvider;
        BaseProvider settingsListener = Provider.provider(new SettingsListenerFactory(this.holder, requestConfig));
        ProviderHolder providerHolder = new ProviderHolder(settingsListener, executor);
        CollectionBuilder settingsBuilder = new CollectionBuilder(1, 1);
        settingsBuilder.addCollectionProvider(this.settings.settingsListeners);
        settingsBuilder.addProvider(providerHolder);
        settingsBuilder.build();
        Provider deviceScheduler = this.config.schedulerProvider;
        BaseProvider deviceTime = Provider.provider(new DeviceTimeFactory(this.lazyTimeSource, deviceScheduler));
        CollectionBuilder deviceLoggerBuilder = new CollectionBuilder(1, 1);
        deviceLoggerBuilder.addCollectionProvider(this.settings.deviceLoggerListeners);
        deviceLoggerBuilder.addProvider(deviceTime);
        SetHolder deviceLoggerSet = deviceLoggerBuilder.build();
        lazyDeviceLogger = (Provider) Provider.provider(new DeviceLoggerFactory(deviceLoggerSet));
        BaseProvider trackingListener = Provider.provider(new TrackingListenerFactory(this.sessionState, this.lazyTracking));
        PairHolder pairHolder = new PairHolder(adInitializer, executor);
        AdLoaderSource loaderSource = new AdLoaderSource(injector, lazyPlacement);
        ServiceContainer metricsContainer = this.settings;
        Provider metricsContext = metricsContainer.contextProvider;
        SourceHolder metricsSource = this.config.sourceHolder;
        EnvironmentInfo metricsEnvironment = metricsContainer.environmentInfo;
        PlacementHolder placementHolder = new PlacementHolder(injector, metricsContext, metricsSource, this.holder, metricsEnvironment);
        CollectionBuilder metricsBuilder = new CollectionBuilder(8, 4);
        metricsBuilder.addProvider(this.settings.metricsListener1);
        metricsBuilder.addCollectionProvider(this.settings.metricsListeners1);
        metricsBuilder.addProvider(this.settings.metricsListener2);
        metricsBuilder.addProvider(this.settings.metricsListener3);
        metricsBuilder.addCollectionProvider(this.settings.metricsListeners2);
        metricsBuilder.addCollectionProvider(this.settings.metricsListeners3);
        metricsBuilder.addCollectionProvider(this.settings.metricsListeners4);
        metricsBuilder.addProvider(this.settings.metricsListener4);
        metricsBuilder.addProvider(trackingListener);
        metricsBuilder.addProvider(pairHolder);
        metricsBuilder.addProvider(loaderSource);
        metricsBuilder.addProvider(placementHolder);
        SetHolder metricsSet = metricsBuilder.build();
        // The metrics sink gathers four single and four collection listeners from the container.
        // It adds the tracking listener, PairHolder, AdLoaderSource and PlacementHolder. Both
        // create-result methods and createAdRendererHolder cast its product to EventSetDispatcher.
        lazyMetricsSink = (Provider) Provider.provider(new MetricsSinkFactory(metricsSet));
        BaseProvider eventBusListener = Provider.provider(new EventBusListenerFactory(lazyEventBus));
        ProviderHolder2 providerHolder2 = new ProviderHolder2(this.sessionState, eventBusListener);
        Provider overlayScheduler = this.config.schedulerProvider;
        BaseProvider timeObserver = Provider.provider(new TimeObserverFactory(this.lazyTimeSource, overlayScheduler));
        AdCounterHolder counterHolder = new AdCounterHolder(injector, lazyPlacement);
        CollectionBuilder overlayBuilder = new CollectionBuilder(3, 1);
        overlayBuilder.addCollectionProvider(this.settings.overlayDispatcherListeners);
        overlayBuilder.addProvider(providerHolder2);
        overlayBuilder.addProvider(timeObserver);
        overlayBuilder.addProvider(counterHolder);
        SetHolder overlaySet = overlayBuilder.build();
        // Overlay dispatcher: the container's listeners plus ProviderHolder2 (event bus with
        // sessionState), the time observer and AdCounterHolder. It feeds device info, the event
        // forwarder and the create-result methods.
        lazyOverlayFactory = (Provider) Provider.provider(new OverlayDispatcherFactory(overlaySet));
        // Built from the container's notifier listeners alone, hence a first argument of zero.
        CollectionBuilder notifierBuilder = new CollectionBuilder(0, 1);
        notifierBuilder.addCollectionProvider(this.settings.notifierListeners);
        SetHolder notifierSet = notifierBuilder.build();
        lazyNotifier = (Provider) Provider.provider(new NotifierFactory(notifierSet));
        BaseProvider bannerOverlay = Provider.provider(new BannerOverlayFactory(lazyBannerSource, executor));
        VideoOverlayHolder videoOverlayHolder = new VideoOverlayHolder(injector, lazyCreativeSource);
        CollectionBuilder videoOverlayBuilder = new CollectionBuilder(1, 1);
        videoOverlayBuilder.addProvider(bannerOverlay);
        videoOverlayBuilder.addCollectionProvider(videoOverlayHolder);
        SetHolder videoOverlaySet = videoOverlayBuilder.build();
        lazyVideoOverlay = (Provider) Provider.provider(new VideoOverlayFactory(videoOverlaySet));
        AppComponent3 receiverComponent = this.config;
        Provider receiverScheduler = receiverComponent.schedulerProvider;
        BaseProvider timeCounter = Provider.provider(new TimeCounterFactory(this.lazyTimeSource, receiverScheduler));
        RetryPolicy2 retryPolicy2 = new RetryPolicy2(adInitializer, executor);
        AdHistoryHolder historyHolder = new AdHistoryHolder(injector, lazyCreativeSource);
        Provider receiverConfig = this.settings.configProvider;
        BaseProvider requestFactory = Provider.provider(new RequestFactoryProvider(receiverComponent.contextSource, receiverConfig));
        lazyRequestFactory = (Provider) requestFactory;
        RequestFactoryHolder requestFactoryHolder = new RequestFactoryHolder(injector, requestFactory);
        CollectionBuilder receiverBuilder = new CollectionBuilder(3, 2);
        receiverBuilder.addCollectionProvider(this.settings.receiverListeners);
        receiverBuilder.addProvider(timeCounter);
        receiverBuilder.addProvider(retryPolicy2);
        receiverBuilder.addCollectionProvider(historyHolder);
        receiverBuilder.addProvider(requestFactoryHolder);
        SetHolder receiverSet = receiverBuilder.build();
        ReceiverHolder receiverHolder = new ReceiverHolder(receiverSet);
        BaseProvider bannerReceiver = Provider.provider(new BannerReceiverFactory(lazyBannerSource, executor));
        CollectionBuilder idBuilder = new CollectionBuilder(1, 0);
        idBuilder.addProvider(bannerReceiver);
        SetHolder idSet = idBuilder.build();
        Provider idClock = this.config.clockProvider;
        // Combines the receiver set with the one-element ID set holding the banner receiver, plus
        // the executor and clock. The receiver set holds container listeners, time counter,
        // RetryPolicy2, history holder and request-factory holder. createAdRendererHolder and the
        // create-result methods read the resulting ID handle.
        lazyIdHandle = (Provider) Provider.provider(new IdHandleFactory(receiverHolder, idSet, executor, idClock));
        BaseProvider historyMonitor = Provider.provider(new HistoryMonitorFactory(this.lazyAdHistory, executor, this.lazyUrlProvider));
        VersionHolder versionHolder = new VersionHolder(injector, lazyCreativeSource);
        CollectionBuilder serviceBuilder = new CollectionBuilder(0, 3);
        serviceBuilder.addCollectionProvider(this.settings.serviceListeners);
        serviceBuilder.addCollectionProvider(historyMonitor);
        serviceBuilder.addCollectionProvider(versionHolder);
        SetHolder serviceSet = serviceBuilder.build();
        ServiceContainer deviceContainer = this.settings;
        Provider deviceContext = deviceContainer.contextProvider;
        ContextHolder deviceHolder = this.holder;
        // Service list, state pool and cache entry form a chain over the container's context
        // provider. The state pool uses pool, the shared holder and its own config, and the cache
        // entry builds on the state pool with cache.
        BaseProvider serviceList = Provider.provider(new ServiceListFactory(deviceContext, serviceSet, deviceHolder));
        AppComponent3 deviceComponent = this.config;
        SourceHolder deviceSource = deviceComponent.sourceHolder;
        BaseProvider statePool = Provider.provider(new StatePoolFactory(this.pool, deviceContext, deviceSource, deviceHolder, deviceComponent.statePoolConfigProvider));
        BaseProvider cacheEntry = Provider.provider(new CacheEntryFactory(this.cache, deviceContext, statePool));
        BundleSource bundleSource = new BundleSource(injector, deviceComponent.schedulerProvider);
        CollectionBuilder bundleBuilder = new CollectionBuilder(1, 1);
        bundleBuilder.addCollectionProvider(this.settings.bundleListeners);
        bundleBuilder.addProvider(bundleSource);
        SetHolder bundleSet = bundleBuilder.build();
        BaseProvider bundleSetProvider = Provider.provider(new BundleSetFactory(bundleSet));
        ServiceContainer infoContainer = this.settings;
        Provider infoConfig = infoContainer.deviceInfoConfigProvider;
        AppComponent3 infoComponent = this.config;
        Provider infoScheduler = infoComponent.schedulerProvider;
        // Device info takes the widest set of inputs, including the config, event-bus, overlay and
        // device-logger fields assigned above. It depends on those fields already being set, so
        // this line has to stay after their assignments.
        lazyDeviceInfo = (Provider) Provider.provider(new DeviceInfoFactory(lazyConfigProvider, lazyEventBus, infoConfig, lazyOverlayFactory,
                infoContainer.channelProvider, infoScheduler, serviceList, this.lazyAdHistory, cacheEntry, statePool,
                infoComponent.eventLoggerProvider, bundleSetProvider, infoComponent.requestQueueProvider,
                infoComponent.requestConfigProvider, infoComponent.loggerProvider, lazyDeviceLogger, this.lazyAdDisplay,
                this.lazyClickTracker));
        BaseProvider registryWatcher = Provider.provider(new RegistryWatcherFactory(lazyAdRegistry));
        AdSessionRunner sessionRunner = new AdSessionRunner(registryWatcher);
        AdHolderSource holderSource = new AdHolderSource(injector, lazyRequestFactory);
        CollectionBuilder forwarderBuilder = new CollectionBuilder(1, 1);
        forwarderBuilder.addCollectionProvider(sessionRunner);
        forwarderBuilder.addProvider(holderSource);
        SetHolder forwarderSet = forwarderBuilder.build();
        BaseProvider sessionRunnerProvider = Provider.provider(new SessionRunnerFactory(forwarderSet));
        // Joins the overlay dispatcher with a session runner. The runner's set holds
        // AdSessionRunner over the registry watcher and AdHolderSource over the request factory;
        // getOverlayEventForwarder returns the product.
        lazyEventForwarder = (Provider) Provider.provider(new EventForwarderFactory(lazyOverlayFactory, sessionRunnerProvider));
    }

    @Override
    public final OverlayAdSlot getOverlayAdSlot() {
        throw null;
    }

    @Override
    public final AdSlotHolder getAdSlotHolder() {
        // The cast is checked only when this runs, so a factory producing another type fails here
        // with ClassCastException, not at construction.
        return (AdSlotHolder) lazyRendererBundle.get();
    }

    @Override
    public final AdRegistry getAdRegistry() {
        return (AdRegistry) lazyAdRegistry.get();
    }

    @Override
    public final ApiClientHolder3 getApiClientHolder() {
        throw null;
    }

    @Override
    public final AdResultHolder2 getAdResultHolder2() {
        throw null;
    }

    @Override
    public final AdResultHolder3 createAdResultHolder3() {
        // Builds a new AdResultHolder3 on every call from ten provider products in this fixed
        // order. createAdResultHolder4 below passes the same ten in the same order.
        return new AdResultHolder3(
                (OverlayAdSlot) lazyConfigProvider.get(),
                (ApiClientHolder2) lazyDeviceLogger.get(),
                (AdSlotHolder) lazyRendererBundle.get(),
                (ApiClientHolder3) lazyEventBus.get(),
                (EventSetDispatcher) lazyMetricsSink.get(),
                (OverlayChannel) settings.channelProvider.get(),
                (OverlayEventDispatcher) lazyOverlayFactory.get(),
                (OverlayCallbacks) lazyNotifier.get(),
                (ChannelHolder) lazyVideoOverlay.get(),
                (IdHandle) lazyIdHandle.get());
    }

    @Override
    public final AdResultHolder4 createAdResultHolder4() {
        return new AdResultHolder4((OverlayAdSlot) lazyConfigProvider.get(), (ApiClientHolder2) lazyDeviceLogger.get(),
                (AdSlotHolder) lazyRendererBundle.get(), (ApiClientHolder3) lazyEventBus.get(),
                (EventSetDispatcher) lazyMetricsSink.get(), (OverlayChannel) settings.channelProvider.get(),
                (OverlayEventDispatcher) lazyOverlayFactory.get(), (OverlayCallbacks) lazyNotifier.get(),
                (ChannelHolder) lazyVideoOverlay.get(), (IdHandle) lazyIdHandle.get());
    }

    @Override
    public final AdRendererHolder createAdRendererHolder() {
        // Precondition: requestInfo.status and requestInfo.adContext must be non-null.
        // Intrinsics.checkNotNull throws NullPointerException on null, and that happens before any
        // provider is read.
        ApplicationModule module = this.requestInfo;
        AdStatusHolder config = module.status;
        Intrinsics.checkNotNull(config);
        AdContext adContext = module.adContext;
        Intrinsics.checkNotNull(adContext);
        AdRegistry registry = (AdRegistry) lazyAdRegistry.get();
        EventSetDispatcher metricsSink = (EventSetDispatcher) lazyMetricsSink.get();
        ServiceContainer serviceContainer = this.settings;
        ServiceHolder keyValueStorage = serviceContainer.appComponent.keyValueStore;
        Intrinsics.checkNotNull(adContext);
        SettingsHolder settings = (SettingsHolder) serviceContainer.settingsProvider.get();
        AdSessionProvider session = module.getSession();
        // Two ad unit ids reach AdInfoHolder: the module's adUnitId as the second argument and the
        // container provider's value as the last.
        String adUnitId = (String) serviceContainer.adUnitIdProvider.get();
        String normalizedAdUnitId = module.adUnitId;
        AdInfoHolder adInfo = new AdInfoHolder(adContext, normalizedAdUnitId, settings, session, adUnitId);
        TimeSource timeSource = (TimeSource) lazyTimeSource.get();
        // The signal set is the container's base signals plus one ScopedLoader. That loader wraps
        // the analytics source and the static ExecutorHolder2.executor, which must already be set
        // or checkNotNull throws.
        FixedSetBuilder signalsBuilder = FixedSet.builder(2);
        signalsBuilder.addAll(serviceContainer.appComponent.baseSignals);
        AnalyticsSource analytics = (AnalyticsSource) serviceContainer.analyticsProvider.get();
        ExecutorHandle executorHandle = ExecutorHolder2.executor;
        Intrinsics.checkNotNull(executorHandle);
        signalsBuilder.add(new ScopedLoader(analytics, executorHandle));
        FixedSet signals = signalsBuilder.build();
        SetSubscriber subscriber = new SetSubscriber(signals);
        RewardStore rewardStore = (RewardStore) lazyRewardStore.get();
        // Gathers status, context, registry, metrics sink, key-value store, ad info, time source,
        // signal subscriber and reward store; this becomes the first argument of the returned
        // holder.
        AdCounterHolder2 h1 = new AdCounterHolder2(config, adContext, registry, metricsSink, keyValueStorage, adInfo, timeSource, subscriber, rewardStore);
        Context context = (Context) serviceContainer.contextProvider.get();
        DatabaseHandle database = this.injector;
        WebViewHolder webviewFromDB = database.webView;
        // Read at call time, so each call picks up the holder's current value.
        int value = dispatcher.value;
        AppComponent3 component = this.config;
        Logger2 adConfigHolder = (Logger2) component.loggerProvider.get();
        AdStatusHolder config2 = module.status;
        Intrinsics.checkNotNull(config2);
        StatusHolder s1 = new StatusHolder(adConfigHolder, config2);
        FixedSetBuilder flagsBuilder = FixedSet.builder(3);
        // The flag set is what database.collectSignals returns for the creative-source product,
        // which must not be null. It adds one flag from the ad session and one from the request
        // factory, both built against the same database handle.
        Set set = database.collectSignals((QueryKey) lazyCreativeSource.get());
        Intrinsics.checkNotNull(set);
        flagsBuilder.addAll(set);
        flagsBuilder.add(AdFlagsHolder.create(database, (ValueHolder3) lazyAdSession.get()));
        flagsBuilder.add(AdFlagsHolder2.create(database, (ValueHolder4) lazyRequestFactory.get()));
        FixedSet flags = flagsBuilder.build();
        ListHolder wj = new ListHolder(flags, 0);
        IdHandle ib = (IdHandle) lazyIdHandle.get();
        ParamsHolder params = ((ParamsSource) component.paramsSourceProvider.get()).params;
        DatabaseOptions options = database.options;
        // Each call returns a new AdRendererHolder. Context, web view and options come directly
        // from the container and the database handle, not from this class's providers.
        return new AdRendererHolder(h1, context, webviewFromDB, value, s1, options, wj, ib, params);
    }

    @Override
    public final OverlayEventForwarder getOverlayEventForwarder() {
        // Like the two getters below, returns a provider product cast to the declared type with no
        // other check.
        return (OverlayEventForwarder) lazyEventForwarder.get();
    }

    @Override
    public final AdDeviceInfo getAdDeviceInfo() {
        return (AdDeviceInfo) lazyDeviceInfo.get();
    }

    @Override
    public final AdSettings getAdSettings() {
        return (AdSettings) lazyAdSettings.get();
    }
}
