/*
 * Builds and holds the object graph for the ad runtime. The constructor wires factories from two
 * parent components (appComponent, adComponent) and two modules into provider chains, each wrapped
 * by Provider.memoize, and the overriding getters hand out what those providers yield. Listener
 * groups are gathered with ProviderSetBuilder into SetHolder sets that feed module factories such
 * as AdStoreModule, AdListenerModule and EventLoggerModule. Construction order matters because
 * later factories take earlier providers as arguments, some of them read back from fields.
 * getAdCore and getTracker assemble new objects on each call from many of these providers instead
 * of returning one stored instance.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.Set;

/**
 * Passes 0 to the ServiceContainer2 constructor. Every dependency is supplied during construction
 * and stored in a final field, so nothing can be swapped once the graph is built.
 */
public final class ApplicationComponent extends ServiceContainer2 {
    /**
     * These are the two parent components. The constructor and getAdCore read their providers,
     * executors and listener sets, so both must be fully built before this component is created.
     */
    public final AppComponent3 appComponent;
    public final AdComponent2 adComponent;
    /**
     * apiClientFactory, sessionCache and contextModule are created here with argument 0 rather
     * than passed in. apiClientFactory is shared by the loader listener, the session event logger
     * and the bridge overlay listener.
     */
    public final ApiClientFactory apiClientFactory;
    public final ApplicationModule applicationModule;
    public final ServiceModule serviceModule;
    public final SessionCache sessionCache;
    public final ContextModule contextModule;
    /**
     * contextHolder wraps applicationModule. It is handed to the session, context reader, display,
     * overlay, error receiver, event store, tracker and binding factories.
     */
    public final ContextHolder contextHolder;
    /**
     * The providers kept as fields are read by the getters or by wiring steps further down the
     * constructor. Intermediate providers stay local variables.
     */
    public final Provider sessionProvider;
    public final Provider contextReaderProvider;
    public final Provider cacheProvider;
    public final ValueProvider valueProvider;
    public final Provider adLoaderProvider;
    public final Provider dispatcherProvider;
    public final Provider timerProvider;
    public final Provider loggerProvider;
    public final Provider reporterProvider;
    public final Provider displayerProvider;
    public final AdLoaderFactory adLoaderFactory;
    public final EventLoggerFactory eventLoggerFactory;
    public final Provider overlayProvider;
    public final Provider displaySessionProvider;
    public final Provider trackerProvider;
    public final Provider adCacheProvider;
    public final Provider eventStoreProvider;
    public final Provider adSessionProvider;
    public final Provider adListenerProvider;
    public final Provider adSettingsProvider;
    public final Provider bindingProvider;
    public final Provider adReporterProvider;
    public final Provider eventLoggerProvider;
    public final Provider bridgeProvider;
    public final Provider overlayDispatcherProvider;
    public final Provider lifecycleProvider;
    public final Provider setWrapperProvider;
    public final Provider contentProvider;
    public final Provider initProvider;
    public final Provider overlayForwarderProvider;
    public final Provider adTrackerProvider;
    public final Provider adBindingProvider;
    public final Provider sessionManagerProvider;

    public ApplicationComponent(
            AppComponent3 appComponent,
            AdComponent2 adComponent,
            ApplicationModule applicationModule,
            ServiceModule serviceModule
    ) {
        // The graph is built in one pass. Each factory below receives the providers it needs as
        // constructor arguments, so a provider must exist before anything that takes it. Reading a
        // field such as this.cacheProvider before it is assigned would pass null.
        super(0);
        this.appComponent = appComponent;
        this.adComponent = adComponent;
        this.apiClientFactory = new ApiClientFactory(0);
        ValueAggregatorModule aggregatorModule = new ValueAggregatorModule(0);
        this.applicationModule = applicationModule;
        this.serviceModule = serviceModule;
        this.sessionCache = new SessionCache(0);
        this.contextModule = new ContextModule(0);
        this.contextHolder = new ContextHolder(applicationModule);

        Provider settings = adComponent.settingsProvider;
        ClockSource clock = appComponent.clock;
        // The session provider combines the ad component's settings provider, the context holder
        // and the app clock. The same settings provider later also feeds the context event logger,
        // the binding task and the context config factories.
        ValueSource session = Provider.memoize(new SessionFactory(settings, this.contextHolder, clock));
        this.sessionProvider = (Provider) session;

        ValueSource apiLoaderListener = Provider.memoize(new ApiLoaderListenerFactory(this.apiClientFactory, session));
        ValueSource rendererRegistry = Provider.memoize(new RendererRegistryFactory(appComponent.rendererRegistry));
        ValueSource contextReader = Provider.memoize(new ContextReaderFactory(this.contextHolder));
        this.contextReaderProvider = (Provider) contextReader;

        EventBus eventBus = adComponent.eventBus;
        // This is the cache chain. cacheSource feeds both resourceLoader and buffer, and all three
        // meet in CacheFactory with the renderer registry, the background executor and the timer
        // source. Its provider is reused by the action performer, the cache overlay listener and
        // the cache binding task.
        ValueSource cacheSource = Provider.memoize(new CacheSourceFactory(appComponent.adTrackerSupplier, contextReader, eventBus));
        ValueSource resourceLoader = Provider.memoize(new ResourceLoaderFactory(appComponent.contextSource, cacheSource));
        StatusMap statusMap = StatusMaps.DEFAULT;
        ValueSource buffer = Provider.memoize(new BufferFactory(cacheSource, rendererRegistry, statusMap));
        ValueSource cache = Provider.memoize(new CacheFactory(
                rendererRegistry,
                resourceLoader,
                appComponent.backgroundExecutor,
                buffer,
                appComponent.timerSource
        ));
        this.cacheProvider = (Provider) cache;

        // executor is the shared ExecutorHolder.BACKGROUND instance. Most listener adapters below
        // pair a provider with it, while the dispatcher-based factories take
        // appComponent.backgroundExecutor instead.
        BackgroundExecutor executor = ExecutorHolder.BACKGROUND;
        ValueSource sessionLoader = Provider.memoize(new SessionLoaderFactory(cache, executor, contextReader));

        // valueProvider wraps serviceModule. It feeds the value store behind the aggregator
        // listener and is also passed directly to the display controller, the display session
        // factory and the tracker factory.
        this.valueProvider = new ValueProvider(serviceModule);
        ValueStoreFactory valueStore = new ValueStoreFactory(this.valueProvider);
        ValueAggregatorFactory valueAggregator = new ValueAggregatorFactory(aggregatorModule, valueStore);
        int setCapacity = SetHolder.DEFAULT_CAPACITY;

        // The two constructor arguments match the number of add and addCollection calls that
        // follow: here two single providers and three collections. Every builder below follows the
        // same pattern, so adjust both counts when a listener is added or removed.
        ProviderSetBuilder adLoaderListeners = new ProviderSetBuilder(2, 3);
        adLoaderListeners.addCollection(adComponent.adLoaderListenerSet);
        adLoaderListeners.addCollection(adComponent.eventRecorder);
        adLoaderListeners.add(apiLoaderListener);
        adLoaderListeners.addCollection(sessionLoader);
        adLoaderListeners.add(valueAggregator);
        SetHolder adLoaderListenerSet = adLoaderListeners.build();
        // AdLoaderModule receives the built listener set. getAdLoader and getAdCore read this
        // provider, and AdLoaderRegistryFactory wraps it again for the forwarding listener.
        this.adLoaderProvider = (Provider) Provider.memoize(new AdLoaderModule(adLoaderListenerSet));

        ValueSource dispatcher = Provider.memoize(SingletonFactories.DISPATCHER);
        this.dispatcherProvider = (Provider) dispatcher;

        AppComponent3 app = this.appComponent;
        Provider backgroundExecutor = app.backgroundExecutor;
        // timerProvider is later added as a single entry in the ad listener set.
        this.timerProvider = (Provider) Provider.memoize(new TimerFactory(dispatcher, backgroundExecutor));

        // clockModule and statsModule both wrap applicationModule. clockModule is shared by the
        // display controller and the overlay; statsModule is used only by the display helper.
        ClockModule clockModule = new ClockModule(applicationModule);
        StatsModule statsModule = new StatsModule(applicationModule);

        ContextSource contextSource = app.contextSource;
        ValueSource eventReporter = Provider.memoize(new EventReporterModule(contextSource));
        ValueSource logger = Provider.memoize(StaticFactories.LOGGER);
        this.loggerProvider = (Provider) logger;

        Provider uiExecutor = app.uiExecutor;
        // The reporter combines the context source, the reporting config and flags, the event
        // reporter, the logger and both executors. displayHelper takes it, and AdBindingModule
        // receives it through reporterProvider.
        ValueSource reporter = Provider.memoize(new ReporterFactory(
                contextSource,
                app.reportingConfig,
                eventReporter,
                logger,
                executor,
                app.reportingFlags,
                uiExecutor
        ));
        this.reporterProvider = (Provider) reporter;

        ContextHolder holder = this.contextHolder;
        AdComponent2 ads = this.adComponent;
        Provider activityProvider = ads.contextProvider;
        Provider appInfo = app.appInfoProvider;
        ValueSource displayHelper = Provider.memoize(new DisplayHelperFactory(
                appInfo,
                app.deviceInfoProvider,
                holder,
                statsModule,
                reporter,
                activityProvider
        ));

        VisibilityCheckFactory visibilityCheck = new VisibilityCheckFactory(serviceModule);
        Provider displayActivityProvider = ads.contextProvider;
        // The display controller depends on more inputs than any other node here: executors,
        // clock, context holder, visibility, display helper, value provider, lifecycle,
        // preferences, capping and displayer settings. The displayer provider is then wrapped by
        // adapters placed in the ad listener, store, config, binding, event and init sets.
        ValueSource displayer = Provider.memoize(new DisplayControllerFactory(
                contextSource,
                executor,
                backgroundExecutor,
                uiExecutor,
                clockModule,
                holder,
                ads.visibilityModule,
                displayHelper,
                visibilityCheck,
                this.valueProvider,
                app.lifecycleSource,
                ads.preferencesSource,
                app.cappingSource,
                displayActivityProvider,
                ads.displayerSettings
        ));
        this.displayerProvider = (Provider) displayer;
        this.adLoaderFactory = new AdLoaderFactory(displayer, executor);

        ValueSource eventLogSource = Provider.memoize(new EventLogSourceFactory(holder, app.eventLoggerSource));
        this.eventLoggerFactory = new EventLoggerFactory(eventLogSource, executor);

        EventBus overlayEventBus = ads.eventBus;
        // The overlay provider is reused by the action checker in the store set, the overlay
        // config listener, the tag listener and the overlay init task.
        ValueSource overlay = Provider.memoize(new OverlayFactory(
                contextSource,
                app.overlaySettings,
                app.preferences,
                clockModule,
                holder,
                appInfo,
                overlayEventBus
        ));
        this.overlayProvider = (Provider) overlay;

        ValueSource actionChecker = Provider.memoize(new ActionCheckerFactory(overlay, executor));
        ValueSource errorLogger = Provider.memoize(new ErrorLoggerFactory(dispatcher, backgroundExecutor));
        ValueSource errorHandler = Provider.memoize(new ErrorHandlerFactory(dispatcher, backgroundExecutor));

        // The error sender set joins the ad component's senders with errorHandler. The error
        // receiver built from it is then adapted into the store listener set.
        ProviderSetBuilder errorSenders = new ProviderSetBuilder(1, 1);
        errorSenders.addCollection(this.adComponent.errorSenderSet);
        errorSenders.add(errorHandler);
        SetHolder errorSenderSet = errorSenders.build();

        ContextHolder receiverHolder = this.contextHolder;
        ValueSource errorReceiver = Provider.memoize(new ErrorReceiverFactory(errorSenderSet, receiverHolder));
        ErrorHandlerAdapter errorHandlerAdapter = new ErrorHandlerAdapter(errorReceiver, executor);
        DisplayerStoreListener displayerStoreListener = new DisplayerStoreListener(displayer, executor);
        // actionPerformer reads cacheProvider and contextReaderProvider from fields, so both must
        // already be assigned above this point.
        ValueSource actionPerformer = Provider.memoize(new ActionPerformerFactory(this.cacheProvider, executor, this.contextReaderProvider));

        AppComponent3 sessionApp = this.appComponent;
        ContextSource sessionContextSource = sessionApp.contextSource;
        ValueProvider values = this.valueProvider;
        AdTrackerSupplier trackerSupplier = sessionApp.adTrackerSupplier;
        ValueSource displaySession = Provider.memoize(new DisplaySessionFactory(
                sessionContextSource,
                trackerSupplier,
                receiverHolder,
                values,
                sessionApp.preferences
        ));
        this.displaySessionProvider = (Provider) displaySession;

        EventListenerRegistry eventListeners = this.adComponent.eventListeners;
        ValueSource tracker = Provider.memoize(new TrackerFactory(
                sessionApp.contextSource,
                values,
                receiverHolder,
                trackerSupplier,
                eventListeners,
                displaySession
        ));
        this.trackerProvider = (Provider) tracker;

        TrackerListenerFactory trackerListener = new TrackerListenerFactory(serviceModule, tracker);

        // The store listener set holds two single listeners and two sets from the ad component,
        // then the local action checker, error logger, error adapter, displayer adapter, action
        // performer collection and tracker listener. AdStoreModule receives this set, and
        // getAdStore returns what adCacheProvider yields.
        ProviderSetBuilder storeListeners = new ProviderSetBuilder(7, 3);
        storeListeners.add(this.adComponent.firstStoreListener);
        storeListeners.add(this.adComponent.secondStoreListener);
        storeListeners.addCollection(this.adComponent.firstStoreListenerSet);
        storeListeners.addCollection(this.adComponent.secondStoreListenerSet);
        storeListeners.add(actionChecker);
        storeListeners.add(errorLogger);
        storeListeners.add(errorHandlerAdapter);
        storeListeners.add(displayerStoreListener);
        storeListeners.addCollection(actionPerformer);
        storeListeners.add(trackerListener);
        SetHolder storeListenerSet = storeListeners.build();
        ValueSource adStore = Provider.memoize(new AdStoreModule(storeListenerSet));
        this.adCacheProvider = (Provider) adStore;

        EventStoreConfig eventStoreConfig = new EventStoreConfig(applicationModule);
        AppComponent3 storeApp = this.appComponent;
        Provider storeUiExecutor = storeApp.uiExecutor;
        // The event store is built on top of adStore, so AdStoreModule must be wired before it.
        // Its provider is then reused by the ad listener, tag, init and binding-task sets.
        ValueSource eventStore = Provider.memoize(new AdEventStoreFactory(
                adStore,
                this.contextHolder,
                storeUiExecutor,
                executor,
                eventStoreConfig
        ));
        this.eventStoreProvider = (Provider) eventStore;

        EventStoreListenerFactory eventStoreListener = new EventStoreListenerFactory(serviceModule, eventStore);

        AdComponent2 sessionAds = this.adComponent;
        LoaderConfig loaderConfig = sessionAds.loaderConfig;
        ContextSource adSessionContextSource = storeApp.contextSource;
        SessionConfigFactory sessionConfig = new SessionConfigFactory(serviceModule, adSessionContextSource, loaderConfig);
        SessionStatesFactory sessionStates = new SessionStatesFactory(serviceModule);
        EventListenerRegistry sessionEventListeners = sessionAds.eventListeners;
        // The ad session uses sessionConfig and sessionStates, both built from serviceModule. Its
        // provider feeds the impression listener here and SessionServiceModule in getAdCore.
        ValueSource adSession = Provider.memoize(new AdSessionFactory(
                sessionConfig,
                adSessionContextSource,
                storeApp.dimensionsHolder,
                sessionStates,
                sessionEventListeners
        ));
        this.adSessionProvider = (Provider) adSession;

        ImpressionListenerFactory impressionListener = new ImpressionListenerFactory(serviceModule, adSession, executor);

        // The ad listener set includes the timer, the displayer-backed loader factory and the
        // event logger factory. adListenerProvider is later used by the bridge, the ad listener
        // tracker, AdBindingModule and ReporterModule, so it must be assigned before any of those
        // are built.
        ProviderSetBuilder adListeners = new ProviderSetBuilder(6, 3);
        adListeners.add(this.adComponent.firstAdListener);
        adListeners.addCollection(this.adComponent.firstAdListenerSet);
        adListeners.addCollection(this.adComponent.secondAdListenerSet);
        adListeners.add(this.adComponent.secondAdListener);
        adListeners.add(this.timerProvider);
        adListeners.add(this.adLoaderFactory);
        adListeners.add(this.eventLoggerFactory);
        adListeners.addCollection(eventStoreListener);
        adListeners.add(impressionListener);
        SetHolder adListenerSet = adListeners.build();
        this.adListenerProvider = (Provider) Provider.memoize(new AdListenerModule(adListenerSet));

        // Config listeners wrap the overlay, dispatcher, asset loader and displayer providers. The
        // asset loader itself is built from the app's asset loader and the ad component's loader
        // config.
        ValueSource overlayConfigListener = Provider.memoize(new OverlayConfigListenerFactory(this.overlayProvider, executor));
        AppComponent3 configApp = this.appComponent;
        Provider configExecutor = configApp.backgroundExecutor;
        ValueSource dispatcherConfigListener = Provider.memoize(new DispatcherConfigListenerFactory(this.dispatcherProvider, configExecutor));
        LoaderConfig assetLoaderConfig = this.adComponent.loaderConfig;
        ValueSource assetLoader = Provider.memoize(new AssetLoaderFactory(configApp.assetLoader, assetLoaderConfig));
        ValueSource assetConfigListener = Provider.memoize(new AssetConfigListenerFactory(assetLoader, executor));
        DisplayerConfigListener displayerConfigListener = new DisplayerConfigListener(this.displayerProvider, executor);

        ProviderSetBuilder configListeners = new ProviderSetBuilder(5, 3);
        configListeners.add(this.adComponent.firstConfigListener);
        configListeners.add(this.adComponent.secondConfigListener);
        configListeners.addCollection(this.adComponent.firstConfigListenerSet);
        configListeners.addCollection(this.adComponent.secondConfigListenerSet);
        configListeners.add(overlayConfigListener);
        configListeners.add(dispatcherConfigListener);
        configListeners.addCollection(assetConfigListener);
        configListeners.add(displayerConfigListener);
        SetHolder configListenerSet = configListeners.build();
        // AdConfigModule receives the config listener set. getAdConfig, getTracker,
        // AdBindingModule and ReporterModule all read this provider.
        this.adSettingsProvider = (Provider) Provider.memoize(new AdConfigModule(configListenerSet));

        DisplayerBindingListener displayerBindingListener = new DisplayerBindingListener(this.displayerProvider, executor);
        ProviderSetBuilder bindingListeners = new ProviderSetBuilder(1, 1);
        bindingListeners.addCollection(this.adComponent.bindingListenerSet);
        bindingListeners.add(displayerBindingListener);
        SetHolder bindingListenerSet = bindingListeners.build();
        // getAdCore reads bindingProvider to get the BindingHandler it passes to AdRequestContext.
        this.bindingProvider = (Provider) Provider.memoize(new BindingHandlerModule(bindingListenerSet));

        Provider deviceInfo = this.appComponent.deviceInfoProvider;
        ValueSource deviceInfoSource = Provider.memoize(new DeviceInfoFactory(this.contextHolder, deviceInfo));
        BindingErrorListener bindingErrorListener = new BindingErrorListener(deviceInfoSource, executor);
        ProviderSetBuilder bindingErrorListeners = new ProviderSetBuilder(1, 1);
        bindingErrorListeners.addCollection(this.adComponent.bindingErrorListenerSet);
        bindingErrorListeners.add(bindingErrorListener);
        bindingErrorListeners.build();

        Provider reporterExecutor = this.appComponent.backgroundExecutor;
        ValueSource dispatcherReporter = Provider.memoize(new DispatcherReporterFactory(this.dispatcherProvider, reporterExecutor));
        ProviderSetBuilder reporterListeners = new ProviderSetBuilder(1, 1);
        reporterListeners.addCollection(this.adComponent.reporterListenerSet);
        reporterListeners.add(dispatcherReporter);
        SetHolder reporterListenerSet = reporterListeners.build();
        // The reporter listener set holds the ad component's listeners plus a dispatcher-backed
        // reporter that runs on the app's background executor.
        this.adReporterProvider = (Provider) Provider.memoize(new AdReporterModule(reporterListenerSet));

        ValueSource sessionEventLogger = Provider.memoize(new SessionEventLoggerFactory(this.apiClientFactory, this.sessionProvider));
        DisplayerEventListener displayerEventListener = new DisplayerEventListener(this.displayerProvider, executor);
        TrackerEventLoggerFactory trackerEventLogger = new TrackerEventLoggerFactory(serviceModule, this.trackerProvider);
        AdComponent2 loggerAds = this.adComponent;
        Provider loggerSettings = loggerAds.settingsProvider;
        AdTrackerSupplier loggerTrackerSupplier = this.appComponent.adTrackerSupplier;
        LoaderConfig loggerLoaderConfig = loggerAds.loaderConfig;
        ContextEventLoggerFactory contextEventLogger = new ContextEventLoggerFactory(
                serviceModule,
                loggerSettings,
                loggerTrackerSupplier,
                this.contextHolder,
                loggerLoaderConfig
        );

        // The event logger set holds four single loggers and four logger sets from the ad
        // component, then the session, displayer, tracker and context loggers built here.
        // getAdCore and getTracker both read eventLoggerProvider.
        ProviderSetBuilder eventLoggers = new ProviderSetBuilder(8, 4);
        eventLoggers.add(this.adComponent.firstEventLogger);
        eventLoggers.addCollection(this.adComponent.firstEventLoggerSet);
        eventLoggers.add(this.adComponent.secondEventLogger);
        eventLoggers.add(this.adComponent.thirdEventLogger);
        eventLoggers.addCollection(this.adComponent.secondEventLoggerSet);
        eventLoggers.addCollection(this.adComponent.thirdEventLoggerSet);
        eventLoggers.addCollection(this.adComponent.fourthEventLoggerSet);
        eventLoggers.add(this.adComponent.fourthEventLogger);
        eventLoggers.add(sessionEventLogger);
        eventLoggers.add(displayerEventListener);
        eventLoggers.add(trackerEventLogger);
        eventLoggers.add(contextEventLogger);
        SetHolder eventLoggerSet = eventLoggers.build();
        this.eventLoggerProvider = (Provider) Provider.memoize(new EventLoggerModule(eventLoggerSet));

        // The bridge wraps the ad listener provider. getAdCore reads it, and the bridge overlay
        // listener in the next set depends on it.
        ValueSource bridge = Provider.memoize(new BridgeFactory(this.adListenerProvider));
        this.bridgeProvider = (Provider) bridge;

        BridgeOverlayListenerFactory bridgeOverlayListener = new BridgeOverlayListenerFactory(this.apiClientFactory, bridge);
        Provider overlayExecutor = this.appComponent.backgroundExecutor;
        ValueSource dispatcherOverlayListener = Provider.memoize(new DispatcherOverlayListenerFactory(this.dispatcherProvider, overlayExecutor));
        ValueSource cacheOverlayListener = Provider.memoize(new CacheOverlayListenerFactory(this.cacheProvider, executor, this.contextReaderProvider));
        TrackerOverlayListenerFactory trackerOverlayListener = new TrackerOverlayListenerFactory(serviceModule, this.trackerProvider);

        ProviderSetBuilder overlayListeners = new ProviderSetBuilder(3, 2);
        overlayListeners.addCollection(this.adComponent.overlayDispatcherListenerSet);
        overlayListeners.add(bridgeOverlayListener);
        overlayListeners.add(dispatcherOverlayListener);
        overlayListeners.addCollection(cacheOverlayListener);
        overlayListeners.add(trackerOverlayListener);
        SetHolder overlayListenerSet = overlayListeners.build();
        // The overlay dispatcher provider serves getOverlayDispatcher and the overlay forwarder
        // built from it. It is also an argument to both AdBindingModule and ReporterModule.
        ValueSource overlayDispatcher = Provider.memoize(new OverlayDispatcherModule(overlayListenerSet));
        this.overlayDispatcherProvider = (Provider) overlayDispatcher;

        ProviderSetBuilder lifecycleListeners = new ProviderSetBuilder(0, 1);
        lifecycleListeners.addCollection(this.adComponent.lifecycleListenerSet);
        SetHolder lifecycleListenerSet = lifecycleListeners.build();
        // The lifecycle set holds only the ad component's collection.
        this.lifecycleProvider = (Provider) Provider.memoize(new LifecycleTrackerModule(lifecycleListenerSet));

        ValueSource overlayTagListener = Provider.memoize(new OverlayTagListenerFactory(this.overlayProvider, executor));
        EventStoreTagListenerFactory eventStoreTagListener = new EventStoreTagListenerFactory(serviceModule, this.eventStoreProvider);
        ProviderSetBuilder tagListeners = new ProviderSetBuilder(1, 1);
        tagListeners.add(overlayTagListener);
        tagListeners.addCollection(eventStoreTagListener);
        SetHolder tagListenerSet = tagListeners.build();
        this.setWrapperProvider = (Provider) Provider.memoize(new TagWrapperModule(tagListenerSet));

        AppComponent3 initApp = this.appComponent;
        Provider initExecutor = initApp.backgroundExecutor;
        ValueSource dispatcherInitListener = Provider.memoize(new DispatcherInitListenerFactory(this.dispatcherProvider, initExecutor));
        DisplayerInitListener displayerInitListener = new DisplayerInitListener(this.displayerProvider, executor);
        EventStoreInitListenerFactory eventStoreInitListener = new EventStoreInitListenerFactory(serviceModule, this.eventStoreProvider);
        Provider contentActivityProvider = this.adComponent.contextProvider;
        ValueSource content = Provider.memoize(new ContentHandlerFactory(initApp.contextSource, contentActivityProvider));
        this.contentProvider = (Provider) content;
        ContentInitListenerFactory contentInitListener = new ContentInitListenerFactory(serviceModule, content);

        // The init set combines the dispatcher, displayer, event store and content listeners.
        // InitializerModule then joins it with the overlay init task set and both executors, and
        // initProvider is read by getAdCore, getTracker and ReporterModule.
        ProviderSetBuilder initListeners = new ProviderSetBuilder(3, 2);
        initListeners.addCollection(this.adComponent.initListenerSet);
        initListeners.add(dispatcherInitListener);
        initListeners.add(displayerInitListener);
        initListeners.addCollection(eventStoreInitListener);
        initListeners.add(contentInitListener);
        SetHolder initListenerSet = initListeners.build();
        InitTaskModule initTasks = new InitTaskModule(initListenerSet);

        ValueSource overlayInitTask = Provider.memoize(new OverlayInitTaskFactory(this.overlayProvider, executor));
        ProviderSetBuilder overlayInitTasks = new ProviderSetBuilder(1, 0);
        overlayInitTasks.add(overlayInitTask);
        SetHolder overlayInitTaskSet = overlayInitTasks.build();
        Provider initUiExecutor = this.appComponent.uiExecutor;
        this.initProvider = (Provider) Provider.memoize(new InitializerModule(initTasks, overlayInitTaskSet, executor, initUiExecutor));

        ValueSource adLoaderRegistry = Provider.memoize(new AdLoaderRegistryFactory(this.adLoaderProvider));
        AdLoaderForwardingListener adLoaderForwardingListener = new AdLoaderForwardingListener(adLoaderRegistry);
        ContentForwardingListener contentForwardingListener = new ContentForwardingListener(serviceModule, content);
        ProviderSetBuilder forwardingListeners = new ProviderSetBuilder(1, 1);
        forwardingListeners.addCollection(adLoaderForwardingListener);
        forwardingListeners.add(contentForwardingListener);
        SetHolder forwardingListenerSet = forwardingListeners.build();
        ValueSource forwardingRegistry = Provider.memoize(new ForwardingRegistryModule(forwardingListenerSet));
        // The overlay forwarder joins the overlay dispatcher with a registry whose listeners
        // forward to the ad loader registry and to the content handler.
        this.overlayForwarderProvider = (Provider) Provider.memoize(new OverlayForwarderModule(overlayDispatcher, forwardingRegistry));

        ValueSource adListenerTracker = Provider.memoize(new AdListenerTrackerFactory(this.adListenerProvider, this.contextHolder));
        AdListenerTrackerListener adListenerTrackerListener = new AdListenerTrackerListener(serviceModule, adListenerTracker);
        ProviderSetBuilder trackerListeners = new ProviderSetBuilder(1, 0);
        trackerListeners.add(adListenerTrackerListener);
        SetHolder trackerListenerSet = trackerListeners.build();
        // adTracker is the source for getAdTracker and is also the adTracker argument given to
        // ReporterModule and Tracker.
        ValueSource adTracker = Provider.memoize(new AdTrackerModule(trackerListenerSet));
        this.adTrackerProvider = (Provider) adTracker;

        ValueSource cacheBindingTask = Provider.memoize(new CacheBindingTaskFactory(this.cacheProvider, executor, this.contextReaderProvider));
        EventStoreBindingTaskFactory eventStoreBindingTask = new EventStoreBindingTaskFactory(serviceModule, this.eventStoreProvider);
        // Every binding task entry is a collection: the ad component's set, the cache task and the
        // event store task. BindingTaskModule combines them with the settings provider and the
        // context holder.
        ProviderSetBuilder bindingTasks = new ProviderSetBuilder(0, 3);
        bindingTasks.addCollection(this.adComponent.bindingTaskSet);
        bindingTasks.addCollection(cacheBindingTask);
        bindingTasks.addCollection(eventStoreBindingTask);
        SetHolder bindingTaskSet = bindingTasks.build();

        AdComponent2 bindingAds = this.adComponent;
        Provider bindingSettings = bindingAds.settingsProvider;
        ContextHolder bindingHolder = this.contextHolder;
        ValueSource bindingTask = Provider.memoize(new BindingTaskModule(bindingSettings, bindingTaskSet, bindingHolder));

        AppComponent3 bindingApp = this.appComponent;
        AdTrackerSupplier bindingTrackerSupplier = bindingApp.adTrackerSupplier;
        Provider contextSettings = bindingAds.settingsProvider;
        // contextConfig draws on contextModule, the ad settings provider, the tracker supplier,
        // the context holder and the app's session settings. It feeds both the session cache
        // source and AdBindingModule directly.
        ValueSource contextConfig = Provider.memoize(new ContextConfigFactory(
                this.contextModule,
                contextSettings,
                bindingTrackerSupplier,
                bindingHolder,
                bindingApp.sessionSettings
        ));
        ValueSource sessionCacheSource = Provider.memoize(new SessionCacheFactory(this.sessionCache, contextSettings, contextConfig));

        ServiceListenerFactory serviceListener = new ServiceListenerFactory(serviceModule, bindingApp.backgroundExecutor);
        ProviderSetBuilder serviceListeners = new ProviderSetBuilder(1, 1);
        serviceListeners.addCollection(this.adComponent.serviceListenerSet);
        serviceListeners.add(serviceListener);
        SetHolder serviceListenerSet = serviceListeners.build();
        ValueSource serviceListenerModule = Provider.memoize(new ServiceListenerModule(serviceListenerSet));

        Provider adSettings = this.adSettingsProvider;
        AdComponent2 resultAds = this.adComponent;
        Provider adProviderRegistry = resultAds.adProviderRegistry;
        Provider measurement = resultAds.measurementProvider;
        AppComponent3 resultApp = this.appComponent;
        Provider resultExecutor = resultApp.backgroundExecutor;
        Provider adReporter = this.adReporterProvider;
        Provider adListener = this.adListenerProvider;
        Provider overlayDispatcherSource = this.overlayDispatcherProvider;

        // AdBindingModule depends on most of the graph, so it is wired last, together with
        // ReporterModule. getAdBinding returns what this provider yields.
        this.adBindingProvider = (Provider) Provider.memoize(new AdBindingModule(
                adSettings,
                adListener,
                adProviderRegistry,
                overlayDispatcherSource,
                measurement,
                resultExecutor,
                bindingTask,
                this.cacheProvider,
                sessionCacheSource,
                contextConfig,
                resultApp.lifecycleSource,
                serviceListenerModule,
                resultApp.appInfoProvider,
                resultApp.deviceInfoProvider,
                resultApp.preferences,
                adReporter,
                this.reporterProvider,
                this.loggerProvider
        ));

        // getReporter returns what sessionManagerProvider yields. It receives eleven providers, in
        // the same order that getTracker later reads them one by one.
        this.sessionManagerProvider = (Provider) Provider.memoize(new ReporterModule(
                adSettings,
                adReporter,
                this.adCacheProvider,
                adListener,
                this.eventLoggerProvider,
                this.initProvider,
                measurement,
                this.lifecycleProvider,
                overlayDispatcherSource,
                adTracker,
                this.setWrapperProvider
        ));
    }

    /**
     * Each getter casts the provider's value to its declared return type, so a factory that yields
     * any other type fails at call time with ClassCastException.
     */
    @Override
    public final AdConfig getAdConfig() {
        return (AdConfig) this.adSettingsProvider.get();
    }

    @Override
    public final AdStore getAdStore() {
        return (AdStore) this.adCacheProvider.get();
    }

    @Override
    public final AdLoader getAdLoader() {
        return (AdLoader) this.adLoaderProvider.get();
    }

    @Override
    public final AdListener getAdListener() {
        return (AdListener) this.adListenerProvider.get();
    }

    @Override
    public final AdBinder getAdBinder() {
        throw null;
    }

    @Override
    public final AdEvents getAdEvents() {
        throw null;
    }

    @Override
    public final AdNotifier getAdNotifier() {
        throw null;
    }

    @Override
    public final OverlayDispatcher getOverlayDispatcher() {
        return (OverlayDispatcher) this.overlayDispatcherProvider.get();
    }

    @Override
    public final AdTracker getAdTracker() {
        return (AdTracker) this.adTrackerProvider.get();
    }

    @Override
    public final OverlayForwarder getOverlayForwarder() {
        return (OverlayForwarder) this.overlayForwarderProvider.get();
    }

    /**
     * Builds a new AdCore on every call, reading the providers at call time. Nothing built here is
     * stored on the component.
     */
    @Override
    public final AdCore getAdCore() {
        ApplicationModule applicationModule = this.applicationModule;
        AdIdInfo adIdModule = applicationModule.adIdInfo;
        // checkNotNull makes a missing ad id info or environment fail here, before any provider is
        // read.
        ProvisionChecks.checkNotNull(adIdModule);

        RequestEnvironment environment = applicationModule.environment;
        ProvisionChecks.checkNotNull(environment);

        AdLoader adLoader = (AdLoader) this.adLoaderProvider.get();
        EventLogger eventLogger = (EventLogger) this.eventLoggerProvider.get();
        AdComponent2 adComponent = this.adComponent;
        BindingConfiguration bindingConfiguration = adComponent.configHolder.bindingConfiguration;
        ProvisionChecks.checkNotNull(environment);
        SettingsReader settingsReader = (SettingsReader) adComponent.settingsReaderProvider.get();
        IntentBuilder intentBuilder = applicationModule.intentBuilder();
        String appInfoProvider = (String) adComponent.handlerProvider.get();
        String adType = applicationModule.adType;

        // AdRequestInfo bundles the environment, the ad type, the settings reader, the intent
        // builder and the string read from handlerProvider.
        AdRequestInfo adObj = new AdRequestInfo(
                environment,
                adType,
                settingsReader,
                intentBuilder,
                appInfoProvider
        );

        Dispatcher dispatcher = (Dispatcher) this.dispatcherProvider.get();
        // The registry set starts with the config holder's entries and then gets one more entry
        // that pairs the ad registry with the default events map.
        ServiceSetBuilder registryProviderBuilder = ServiceSet.builderWithSize(2);
        registryProviderBuilder.addAll(adComponent.configHolder.registryEntries);
        AdRegistry adRegistryProvider = (AdRegistry) adComponent.adRegistryProvider.get();
        AdEventsMap adEventsMap = AdEventDefaults.EVENTS;
        ProvisionChecks.checkNotNull(adEventsMap);
        registryProviderBuilder.add(
                new AdRegistryEntry(adRegistryProvider, adEventsMap
                ));
        ServiceSet registryProvider = registryProviderBuilder.build();
        AdRegistryHolder adRegistry = new AdRegistryHolder(registryProvider);
        BindingHandler adBinder = (BindingHandler) this.bindingProvider.get();

        // AdRequestContext is the binding object passed as the first AdCore argument.
        AdRequestContext adBindingObj = new AdRequestContext(
                adIdModule,
                environment,
                adLoader,
                eventLogger,
                bindingConfiguration,
                adObj,
                dispatcher,
                adRegistry,
                adBinder
        );

        Context context = (Context) adComponent.settingsProvider.get();
        BaseServiceModule service = this.serviceModule;
        ServiceOptions servicesModule = service.options;

        // The service set holds whatever event services serviceModule collects from the event
        // store, then one session service and one content service.
        ServiceSetBuilder servicesProvidersBuilder = ServiceSet.builderWithSize(3);

        Set eventManager = service.collectEventServices((AdEventStore) this.eventStoreProvider.get());
        // collectEventServices must not return null; this check stops the build if it does.
        ProvisionChecks.checkNotNull(eventManager);
        servicesProvidersBuilder.addAll(eventManager);

        servicesProvidersBuilder.add(SessionServiceModule.create(service, (AdSession) this.adSessionProvider.get()));
        servicesProvidersBuilder.add(ContentServiceModule.create(service, (ContentHandler) this.contentProvider.get()));

        ServiceSet servicesProviders = servicesProvidersBuilder.build();

        // The native registry wraps the service set. AdCore also receives serviceModule's own
        // registry as the default one.
        NativeServiceRegistry nativeServiceRegistry = new NativeServiceRegistry(servicesProviders, 0);

        Initializer listener = (Initializer) this.initProvider.get();
        AdProviderRegistry adProviderRegistry = (AdProviderRegistry) adComponent.adProviderRegistry.get();
        Bridge bridge = (Bridge) this.bridgeProvider.get();

        ProvisionChecks.checkNotNull(environment);

        DeviceConfig deviceConfig = (DeviceConfig) this.appComponent.deviceConfigProvider.get();
        AudioAdHost audioAdHost = (AudioAdHost) adComponent.audioAdHostProvider.get();
        ServiceRegistry defaultServiceRegistry = service.registry;

        return new AdCore(
                adBindingObj,
                context,
                servicesModule,
                defaultServiceRegistry,
                nativeServiceRegistry,
                listener,
                adProviderRegistry,
                bridge,
                environment,
                deviceConfig,
                audioAdHost
        );
    }

    @Override
    public final AdBinding getAdBinding() {
        return (AdBinding) this.adBindingProvider.get();
    }

    @Override
    public final Displayer getDisplayer() {
        return (Displayer) this.displaySessionProvider.get();
    }

    @Override
    public final Reporter getReporter() {
        return (Reporter) this.sessionManagerProvider.get();
    }

    /**
     * Builds a new Tracker on every call from the same eleven providers, in the same order, that
     * ReporterModule receives. The Tracker object itself is new each time, unlike the value
     * getReporter returns.
     */
    @Override
    public final Tracker getTracker() {
        AdConfig adConfig = (AdConfig) adSettingsProvider.get();
        AdReporter adReporter = (AdReporter) adReporterProvider.get();
        AdStore adStore = (AdStore) adCacheProvider.get();
        AdListener adListener = (AdListener) adListenerProvider.get();
        EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
        Initializer initializer = (Initializer) initProvider.get();
        MeasurementHandler measurementHandler = (MeasurementHandler) adComponent.measurementProvider.get();
        LifecycleTracker adLifecycleTracker = (LifecycleTracker) lifecycleProvider.get();
        OverlayDispatcher overlayDispatcher = (OverlayDispatcher) overlayDispatcherProvider.get();
        AdTracker adErrorTracker = (AdTracker) adTrackerProvider.get();
        TagWrapper setTagWrapper = (TagWrapper) setWrapperProvider.get();

        return new Tracker(adConfig, adReporter, adStore, adListener, eventLogger, initializer, measurementHandler, adLifecycleTracker, overlayDispatcher, adErrorTracker, setTagWrapper);
    }
}
