/*
 * Assembles, in one constructor, the object graph that the rest of the program reaches through
 * this container. It takes an app-wide AppComponent3 plus several setup objects and builds
 * providers, factories, signal sources, listener sets and renderers from them, storing the ones
 * needed later as public final fields. Values from appComponent and from static holders
 * (SettingsStore, DefaultProviders, BitOperations, AdProviders) feed small factories. Those
 * factories are grouped into ProviderSet or ProviderMap collections and handed to aggregates such
 * as SignalCollector, AdViewFactory, NativeAdLoaderFactory and AdRendererFactory. The overrides at
 * the end read these fields: createSession passes the container itself to a new SessionComponent,
 * and the getters unwrap single providers.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

/**
 * The container's state lives entirely in final fields, so none of these references can be
 * reassigned once the constructor returns; what callers reach through the overrides and the public
 * fields is the graph built below.
 */
public final class ServiceContainer extends RendererFactory
{
    /**
     * Refers to this same object. It is kept as a field so it can be handed to SessionComponent in
     * createSession and wrapped in selfInstance for the session binders and the first-party
     * renderer factory.
     */
    public final ServiceContainer self;
    /**
     * App-wide component from which the constructor reads dozens of sources, configs and contexts,
     * both by direct field access and through AppComponent3 static accessors. createSession passes
     * it on to each SessionComponent.
     */
    public final AppComponent3 appComponent;
    /**
     * Shared with many factories below (ApplicationProvider, SessionStoreFactory,
     * RequestProviderFactory, ClientConfigFactory, ServiceInfoFactory, ServiceLoggerFactory,
     * ServiceNameFactory, ServiceEventFactory). getServiceConfig also reads it again on each call.
     */
    public final ServiceBuilder serviceBuilder;
    /**
     * The listener argument. It is kept so getListenerConfig can read listenerConfig at call time
     * rather than at construction, and the same object is passed to every Listener*Adapter and to
     * NativeAdLoaderFactory.
     */
    public final ListenerHolder listenerHolder;
    /**
     * An ApplicationProvider over serviceBuilder. Despite its name, it is passed to more than
     * twenty constructors below, covering request, banner, signal, inspector, loader and renderer
     * factories, so it has to be assigned before any of them.
     */
    public final ApplicationProvider adRequestHelper;
    /**
     * Wraps ContextProvider2 over appComponent.contextInfoSource. getContextInfo casts whatever
     * its get() returns to ContextInfo. The same provider also feeds ComponentProvider,
     * SignalCollector, VideoUrlSelector, AppOpenAdLoader, NetworkRendererFactory and
     * InterstitialRenderer.
     */
    public final CachedProvider contextProvider;
    public final CachedProvider adRequestProvider;
    public final CachedProvider bannerProvider;
    public final ComponentProvider componentProvider;
    public final PackageNameProvider packageNameProvider;
    public final CachedProvider requestProvider;
    public final CachedProvider trackingProvider;
    public final CachedProvider viewProvider;
    public final CachedProvider notifierProvider;
    public final CachedProvider overlayProvider;
    public final CachedProvider responseProvider;
    public final CachedProvider activityListenerProvider;
    /**
     * A plain object rather than a CachedProvider. It is joined to the device listener set with
     * addAll, unlike the responseProvider and adHistoryProvider entries, which use add.
     */
    public final ActivitySignalListener activitySignalListener;
    public final CachedProvider rewardProvider;
    public final AdHistoryStore adHistoryStore;
    public final CachedProvider adHistoryProvider;
    public final CachedProvider deviceProvider;
    public final CachedProvider sessionStoreProvider;
    /**
     * Typed as ValueProvider and built with SingleUseProvider.of instead of CachedProvider.of. Its
     * one use in this constructor is as the setPrivacyPreservingApiConsent entry of the second
     * action-handler map.
     */
    public final ValueProvider privacyConsentProvider;
    public final TopicsClient topicsClient;
    public final ActionHandlerRegistry actionHandlers;
    public final CachedProvider loaderRequestProvider;
    public final CachedProvider adLoaderProvider;
    public final CachedProvider videoOverlayProvider;
    public final RequestHandlerFactory requestHandler;
    /**
     * Made with InstanceProvider.ofNullable from the taskSchedulers argument. It is read by
     * SchedulerTracker and SchedulerSignalSource.
     */
    public final InstanceProvider schedulerInstance;
    public final CachedProvider schedulerTrackerProvider;
    public final CachedProvider schedulerTrackerFactoryProvider;
    public final CachedProvider metricsCollectorProvider;
    public final CachedProvider eventBatcherProvider;
    public final ActivityEventFactory activityEventFactory;
    public final ListenerEventFactory listenerEventFactory;
    public final CachedProvider inspectorProvider;
    public final InspectorEventFactory inspectorEventFactory;
    public final SessionReader sessionReader;
    public final CachedProvider sessionWriterProvider;
    public final CachedProvider sessionDeviceBinderProvider;
    public final PermissionSignalSource permissionSignalSource;
    public final DefaultsSignalSource defaultsSignalSource;
    public final GlobalSettingsSignalSource globalSettingsSignalSource;
    public final LifecycleSignalSource lifecycleSignalSource;
    public final SessionSignalSource sessionSignalSource;
    public final StoreSignalSource storeSignalSource;
    public final PermissionStateSignalSource permissionStateSignalSource;
    public final AppSignalSource appSignalSource;
    public final CacheSignalSource cacheSignalSource;
    public final UsageSignalSource usageSignalSource;
    public final PreloadSignalSource preloadSignalSource;
    public final ConsentSignalSource consentSignalSource;
    public final EventSignalSource eventSignalSource;
    public final MetricsSignalSource metricsSignalSource;
    public final RequestOptionsSignalSource requestOptionsSignalSource;
    public final ExecutorSignalSource executorSignalSource;
    public final ResponseSignalSource responseSignalSource;
    public final StaticSignalSource staticSignalSource;
    public final InspectorSignalSource inspectorSignalSource;
    public final HelperSignalSource helperSignalSource;
    public final DurationSignalSource durationSignalSource;
    public final CrashSignalSource crashSignalSource;
    public final DebugSignalSource debugSignalSource;
    public final MediaSignalSource mediaSignalSource;
    public final NetworkSignalSource networkSignalSource;
    public final CounterSignalSource counterSignalSource;
    public final StorageSignalSource storageSignalSource;
    public final CachedProvider eventBusProvider;
    public final ClientConfigFactory clientConfigFactory;
    public final ClientSignalSource clientSignalSource;
    public final EnvironmentSignalSource environmentSignalSource;
    public final DefaultsSetSignalSource defaultsSetSignalSource;
    public final ServiceInfoSignalSource serviceInfoSignalSource;
    public final CachedProvider taskRunnerProvider;
    public final CachedProvider requestQueueProvider;
    public final AdViewFactory adViewFactory;
    public final CachedProvider httpClientProvider;
    public final CachedProvider nativeAdLoaderProvider;
    public final CachedProvider adRequestManagerProvider;
    public final RtbRendererFactory rtbRendererFactory;
    public final CachedProvider videoUrlSelectorProvider;
    public final AppOpenAdLoader appOpenAdLoader;
    public final CachedProvider eventListenerSetProvider;
    /**
     * Created by InstanceProvider.ofNullable with a literal null argument. It fills one
     * InstanceProvider slot of AdRendererFactory.
     */
    public final InstanceProvider nullInstance;
    public final NativeConfigFactory nativeConfigFactory;
    public final NativeAdRenderer nativeAdRenderer;
    /**
     * A one-entry map keyed "Network". NetworkRendererSelector receives it together with the
     * executor and the load listener set.
     */
    public final ProviderKeyedMap networkRenderers;
    public final ConfigLoadListener configLoadListener;
    public final CachedProvider adRendererProvider;
    public final ActivityClickListener activityClickListener;
    public final ListenerClickAdapter listenerClickAdapter;
    public final ConfigClickListener configClickListener;
    public final ActivityImpressionListener activityImpressionListener;
    public final ListenerImpressionAdapter listenerImpressionAdapter;
    public final ServiceEventFactory serviceEventFactory;
    public final ConfigImpressionListener configImpressionListener;
    public final CachedProvider schedulerImpressionProvider;
    public final ActivityCloseListener activityCloseListener;
    public final ListenerCloseAdapter listenerCloseAdapter;
    public final ListenerRewardAdapter listenerRewardAdapter;
    public final ConfigCloseListener configCloseListener;
    public final CachedProvider schedulerCloseProvider;
    public final ActivityOpenListener activityOpenListener;
    public final ListenerOpenAdapter listenerOpenAdapter;
    public final ListenerVideoAdapter listenerVideoAdapter;
    public final ListenerPlaybackAdapter listenerPlaybackAdapter;
    public final ListenerErrorAdapter listenerErrorAdapter;
    public final CachedProvider configOpenProvider;
    public final CachedProvider requestQueueOpenProvider;
    public final CachedProvider schedulerOpenProvider;
    public final CachedProvider metricsOpenProvider;
    public final ActivityResumeListener activityResumeListener;
    public final ListenerResumeAdapter listenerResumeAdapter;
    public final ListenerPauseAdapter listenerPauseAdapter;
    public final CachedProvider httpClientOpenProvider;
    public final CachedProvider pauseListenerSetProvider;
    public final ListenerMetadataAdapter listenerMetadataAdapter;
    public final ListenerAppEventAdapter listenerAppEventAdapter;
    public final ListenerSwipeAdapter listenerSwipeAdapter;
    public final CachedProvider dismissListenerSetProvider;
    public final ListenerCompletionAdapter listenerCompletionAdapter;
    public final ListenerLeaveAdapter listenerLeaveAdapter;

    /**
     * Builds the graph in dependency order: each local or field is created only after everything
     * it is passed. Blank final fields read by simple name must already be assigned, so moving a
     * line above the assignment it depends on stops compilation; locals must likewise be declared
     * first. config, request, settings, activity, providers and executors serve only as
     * constructor arguments and are not stored. listener is kept as listenerHolder, and
     * taskSchedulers is kept wrapped in schedulerInstance.
     */
    public ServiceContainer(final AppComponent3 appComponent, final ConfigHolder config,
                             final RequestFactory request, final SettingsHolder settings,
                             final ActivityHolder activity, final ListenerHolder listener,
                             final ServiceBuilder serviceBuilder,
                             final ProviderFactory providers,
                             final SchedulerSetup taskSchedulers,
                             final ExecutorSetup executors)
    {
        super(0);
        // Must stay above the InstanceProvider.of(this.self) call in the renderer setup, which
        // reads this field.
        this.self = this;
        this.appComponent = appComponent;
        this.serviceBuilder = serviceBuilder;
        this.listenerHolder = listener;
        // Needs only serviceBuilder, which is why it can be the first dependency built. The many
        // later constructors that take adRequestHelper rely on it being ready here.
        this.adRequestHelper = new ApplicationProvider(serviceBuilder);
        this.contextProvider = (CachedProvider) CachedProvider.of
                (new ContextProvider2(appComponent.contextInfoSource));
        // The resulting adRequestProvider is reused by BannerFactory, RequestProviderFactory,
        // InspectorFactory, RequestSignalSource and RequestQueueFactory.
        this.adRequestProvider = (CachedProvider) CachedProvider.of
                (new RequestFactory2(adRequestHelper));
        // This static default is read once and reused by BannerFactory, ComponentProvider, the
        // one-element defaultValues set, ResponseSignalCollector and AdApiSignalSource.
        final DefaultValueProvider defaultValue = SettingsStore.defaultValue;
        final ContextProvider appContext = appComponent.appContext;
        // bannerProvider is built early because ComponentProvider, ResponseParser,
        // MetricsCollector, ClientSignalSource, WebSettingsSignalSource, FirstPartyRendererFactory
        // and AppOpenAdLoader all take it.
        this.bannerProvider = (CachedProvider) CachedProvider.of(new BannerFactory
                (appContext, appComponent.bannerConfig,
                 appComponent.configReader, adRequestHelper,
                 adRequestProvider, defaultValue,
                        appComponent.bannerListener));
        // This executor is read once from a static field and threaded through the asynchronous
        // pieces below. appComponent.signalExecutor is a separate value that mainly goes to the
        // signal sources.
        final ExecutorProvider executor = BitOperations.executor;
        final InstanceProvider appInstance = appComponent.appInstance;
        final TimeProvider timeProvider = appComponent.timeProvider;
        // Not read again in this constructor until AdRendererFactory takes it as its first
        // argument through this.componentProvider.
        this.componentProvider = new ComponentProvider
                (appInstance, appContext,
                 timeProvider, adRequestHelper,
                        executor,
                        defaultValue, contextProvider, bannerProvider);
        // Passed to TrackingFactory just below and later to AdViewFactory.
        this.packageNameProvider = new PackageNameProvider(appContext);
        // Wraps the static BitOperations.requestSource. It is consumed by TrackingFactory and
        // AdViewFactory.
        this.requestProvider = (CachedProvider) CachedProvider.of
                (BitOperations.requestSource);
        final TrackingOptionProvider trackingOption = DefaultProviders.trackingOption;
        // trackingProvider feeds RendererMapFactory, SchedulerTracker and FirstPartyAdLoader.
        this.trackingProvider = (CachedProvider) CachedProvider.of
                (new TrackingFactory(
                        appContext,
                        packageNameProvider,
                        timeProvider,
                        trackingOption,
                        requestProvider));
        // viewProvider and notifierProvider both wrap static sources, and they become the two
        // values of the RendererType map below.
        this.viewProvider = (CachedProvider) CachedProvider.of
                (DefaultProviders.signalsSource);
        this.notifierProvider = (CachedProvider) CachedProvider.of
                (SettingsStore.rendererSource);
        // read for its side effect of initializing the class
        final int mapSize = ProviderMap.DEFAULT_SIZE;
        // The argument 2 equals the number of put calls that follow. The other map builders here
        // keep the same pattern: 2 for the first action map, 9 for the second, 4 for the renderers
        // and 1 for the network map. As written, viewProvider is stored under SIGNALS and
        // notifierProvider under RENDERER.
        final ProviderMapBuilder map =
                new ProviderMapBuilder(2);
        map.put(RendererType.SIGNALS, viewProvider);
        map.put(RendererType.RENDERER, notifierProvider);
        final ProviderMap built = map.build();
        // RendererMapFactory pairs the tracking provider with the two-entry map, and
        // OverlayFactory then receives it together with the executor.
        final RendererMapFactory rendererMap = new RendererMapFactory
                (trackingProvider, built);
        this.overlayProvider = (CachedProvider) CachedProvider.of(new OverlayFactory
                (executor, rendererMap));
        // read for its side effect of initializing the class
        final int setSize = ProviderSet.DEFAULT_SIZE;
        // The builder arguments match the calls that follow. Throughout this constructor, the
        // first argument equals the number of add calls and the second the number of addAll calls.
        // Here that is (2, 0), and the signal set later uses (38, 2). Adding an entry therefore
        // means adjusting the matching count.
        final ProviderSetBuilder set =
                new ProviderSetBuilder(2, 0);
        set.add(DefaultProviders.responseParser);
        set.add(SettingsStore.responseHandler);
        final ProviderSet responseHandlers = set.build();
        // ResponseParser combines bannerProvider, the two response handlers and
        // appComponent.requestSource. It is wrapped so that ResponseCache receives a provider
        // rather than the parser itself.
        final ValueProvider composer = CachedProvider.of
                (new ResponseParser
                        (bannerProvider, responseHandlers, appComponent.requestSource));
        this.responseProvider = (CachedProvider) CachedProvider.of(new ResponseCache
                (composer, executor));
        // activityListenerProvider is shared by ActivitySignalListener and by each
        // Activity*Listener and ActivityEventFactory below. Each of them takes the same three
        // arguments: activity, this provider and executor.
        this.activityListenerProvider = (CachedProvider) CachedProvider.of
                (new ActivityListener(appComponent.activitySource, appInstance));
        this.activitySignalListener = new ActivitySignalListener
                (activity, activityListenerProvider, executor);
        this.rewardProvider = (CachedProvider) CachedProvider.of
                (AdProviders.rewardSource);
        // Builds the history chain step by step. AdHistoryStoreFactory feeds AdHistoryStore (with
        // historyConfig). AdHistoryFilter (with settingsReader) wraps the store. PrivacyChecker
        // (with rewardProvider) wraps the filter, and AdHistory (with executor) wraps that. The
        // store is kept as a field because HttpClientConfig takes it again later.
        final AdHistoryStoreFactory historyStoreFactory = new AdHistoryStoreFactory(appContext);
        this.adHistoryStore = new AdHistoryStore(historyStoreFactory, appComponent.historyConfig);
        final AdHistoryFilter historyFilter = new AdHistoryFilter
                (adHistoryStore, appComponent.settingsReader);
        final PrivacyChecker privacyChecker = new PrivacyChecker
                (rewardProvider, historyFilter);
        this.adHistoryProvider = (CachedProvider) CachedProvider.of(new AdHistory
                (privacyChecker, executor));
        // Gives (2, 2) for four entries: overlayProvider and activitySignalListener go in through
        // addAll, while responseProvider and adHistoryProvider go in through add.
        final ProviderSetBuilder set2 =
                new ProviderSetBuilder(2, 2);
        set2.addAll(overlayProvider);
        set2.add(responseProvider);
        set2.addAll(activitySignalListener);
        set2.add(adHistoryProvider);
        final ProviderSet deviceListeners = set2.build();
        final ListenerSetFactory listenerSetFactory = new ListenerSetFactory(deviceListeners);
        // DeviceProvider gets both executors and the device listener set. deviceProvider is later
        // passed to SessionDeviceBinder, AdViewFactory, RtbRendererFactory,
        // ThirdPartyRendererFactory, AppOpenAdLoader, BannerRenderer, InterstitialRenderer and
        // AdRendererFactory.
        this.deviceProvider = (CachedProvider) CachedProvider.of(new DeviceProvider
                (executor, appComponent.signalExecutor, listenerSetFactory));
        final AppMeasurementNpaHandler npaHandler = new AppMeasurementNpaHandler
                (appComponent.npaSource);
        final InspectorServerDataHandler serverDataHandler = new InspectorServerDataHandler
                (appComponent.inspectorSource);
        // The string keys are the only link here between an action name and its handler, so a
        // spelling change in a key changes which name reaches that handler.
        final ProviderMapBuilder map2 =
                new ProviderMapBuilder(2);
        map2.put("setAppMeasurementNPA", npaHandler);
        map2.put("setInspectorServerData", serverDataHandler);
        final ProviderMap firstActionHandlers = map2.build();
        // Created before SetCookieHandler, which is its first consumer. The same provider later
        // reaches AdApiSignalSource, SessionReader, SessionWriter, SessionDeviceBinder,
        // AdRequestManager, SessionBinder, FirstPartyAdLoader, FirstPartyRendererFactory,
        // ThirdPartySessionBinder and SessionTaskFactory.
        this.sessionStoreProvider = (CachedProvider) CachedProvider.of
                (new SessionStoreFactory(serviceBuilder, appContext));
        final SetCookieHandler cookieHandler = new SetCookieHandler(sessionStoreProvider);
        final RenderInBrowserHandler renderInBrowserHandler = new RenderInBrowserHandler
                (appComponent.browserSource);
        // Unlike its neighbours in the second action map, this handler is wrapped with
        // CachedProvider.of. The map therefore mixes plain handlers and provider-wrapped ones.
        final ValueProvider contentUrlHandler = CachedProvider.of
                (new ContentUrlOptOutHandler(appComponent.settingsReader));
        final ContentVerticalOptOutHandler contentVerticalHandler = new ContentVerticalOptOutHandler
                (appComponent.settingsReader);
        final MeasurementConsentConfigHandler consentConfigHandler = new MeasurementConsentConfigHandler
                (appContext);
        final InspectorGestureHandler gestureHandler = new InspectorGestureHandler
                (appComponent.inspectorSource);
        final TestModeHandler testModeHandler = new TestModeHandler
                (appComponent.inspectorSource);
        this.privacyConsentProvider = SingleUseProvider.of(SettingsStore.privacyConsent);
        // Stored as a field because two consumers share it: TopicsApiHandler, registered under
        // invokeGetTopicsApiWithRecordObservation, and ConsentSignalResolver.
        this.topicsClient = new TopicsClient(appComponent.appContext);
        final TopicsApiHandler topicsHandler = new TopicsApiHandler(topicsClient);
        // Nine put calls follow, matching the argument 9.
        final ProviderMapBuilder map3 =
                new ProviderMapBuilder(9);
        map3.put("setCookie", cookieHandler);
        map3.put("setRenderInBrowser", renderInBrowserHandler);
        map3.put("contentUrlOptedOutSetting", contentUrlHandler);
        map3.put("contentVerticalOptedOutSetting", contentVerticalHandler);
        map3.put("setAppMeasurementConsentConfig", consentConfigHandler);
        map3.put("setInspectorGesture", gestureHandler);
        map3.put("setTestMode", testModeHandler);
        map3.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
        map3.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        final ProviderMap secondActionHandlers = map3.build();
        // Receives the two-entry map and the nine-entry map as separate arguments, in that order.
        // The registry is passed to AdRendererFactory later.
        this.actionHandlers = new ActionHandlerRegistry(firstActionHandlers, secondActionHandlers);
        final AdLoaderConfig loaderConfig = new AdLoaderConfig
                (appComponent.loaderConfigSource, appComponent.loaderSettings, appComponent.loaderListener);
        this.loaderRequestProvider = (CachedProvider) CachedProvider.of
                (new RequestProviderFactory(serviceBuilder, adRequestProvider));
        // AdLoaderFactory is the one user of the providers argument. adLoaderProvider is later
        // passed to AdRequestManager, RecursiveRendererFactory, RendererSelector and
        // AppOpenAdLoader.
        this.adLoaderProvider = (CachedProvider) CachedProvider.of(new AdLoaderFactory
                (providers, appComponent.requestSource, loaderConfig,
                 loaderRequestProvider, appComponent.adLoaderCallback));
        this.videoOverlayProvider = (CachedProvider) CachedProvider.of
                (new VideoOverlayFactory(appComponent.appContext, appComponent.configReader));
        // Combines the request argument with videoOverlayProvider. It becomes the first add entry
        // of the loader listener set.
        this.requestHandler = new RequestHandlerFactory(request, videoOverlayProvider);
        this.schedulerInstance = (InstanceProvider) InstanceProvider.ofNullable(taskSchedulers);
        // schedulerTrackerProvider is shared by SchedulerTrackerFactory and by the scheduler
        // event, load, impression, close and open factories below, each of which also takes the
        // executor.
        this.schedulerTrackerProvider = (CachedProvider) CachedProvider.of
                (new SchedulerTracker(trackingProvider, schedulerInstance));
        this.schedulerTrackerFactoryProvider = (CachedProvider) CachedProvider.of
                (new SchedulerTrackerFactory(schedulerTrackerProvider, executor));
        // metricsCollectorProvider is shared by EventBatcher, MetricsLoadListener and
        // MetricsOpenFactory.
        this.metricsCollectorProvider = (CachedProvider) CachedProvider.of
                (new MetricsCollector(bannerProvider, appComponent.bannerConfig));
        this.eventBatcherProvider = (CachedProvider) CachedProvider.of
                (new EventBatcher(metricsCollectorProvider, executor));
        this.activityEventFactory = new ActivityEventFactory
                (activity, activityListenerProvider, executor);
        this.listenerEventFactory = new ListenerEventFactory(listener);
        // inspectorProvider is consumed by InspectorEventFactory and InspectorLoadListener, each
        // together with the executor.
        this.inspectorProvider = (CachedProvider) CachedProvider.of
                (new InspectorFactory(appComponent.inspectorSource, adRequestHelper, adRequestProvider));
        this.inspectorEventFactory = new InspectorEventFactory(inspectorProvider, executor);
        // Built directly instead of through CachedProvider.of. The same SessionReader object is
        // passed to SessionWriter, AdViewFactory and WebSettingsSignalSource.
        this.sessionReader = new SessionReader(sessionStoreProvider);
        this.sessionWriterProvider = (CachedProvider) CachedProvider.of
                (new SessionWriter(sessionStoreProvider, sessionReader));
        this.sessionDeviceBinderProvider = (CachedProvider) CachedProvider.of
                (new SessionDeviceBinder(deviceProvider, sessionStoreProvider));
        final PermissionChecker permissionChecker = new PermissionChecker
                (appComponent.permissionSource, adRequestHelper, appComponent.appContext,
                        appComponent.permissionPolicy);
        // From here on, each signal source is built in one of two ways. Some pair a freshly built
        // collector with the signal executor. Others take an appComponent source, its config,
        // sharedState and the signal executor.
        this.permissionSignalSource = new PermissionSignalSource
                (permissionChecker, appComponent.signalExecutor);
        // This one-element set is shared by DefaultsSignalCollector and DefaultsSetSignalSource.
        final ProviderSetBuilder set3 =
                new ProviderSetBuilder(1, 0);
        set3.add(defaultValue);
        final ProviderSet defaultValues = set3.build();
        final DefaultsSignalCollector defaultsCollector = new DefaultsSignalCollector
                (executor, appComponent.appContext, defaultValues);
        // A local alias of appComponent.signalExecutor. DeviceProvider, PermissionSignalSource,
        // AdApiSignalSource and ConsentSignalResolver read the field directly instead, and both
        // forms refer to the same value.
        final CachedProvider signalExecutor = appComponent.signalExecutor;
        this.defaultsSignalSource = new DefaultsSignalSource(defaultsCollector, signalExecutor);
        final GlobalSettingsCollector globalSettingsCollector = new GlobalSettingsCollector
                (executor, appComponent.globalSettings, appComponent.globalSource, appComponent.globalListener);
        this.globalSettingsSignalSource = new GlobalSettingsSignalSource
                (globalSettingsCollector, signalExecutor);
        // Reads the same appComponent.appContext field as the appContext local declared earlier.
        final ContextProvider signalContext = appComponent.appContext;
        final LifecycleSignalCollector lifecycleCollector = new LifecycleSignalCollector
                (signalContext, executor);
        this.lifecycleSignalSource = new LifecycleSignalSource
                (lifecycleCollector, signalExecutor);
        // sharedState is passed to eight sources: session, store, app, usage, metrics, crash,
        // media and counter.
        final CachedProvider sharedState = appComponent.sharedSignalState;
        this.sessionSignalSource = new SessionSignalSource
                (appComponent.sessionSource, appComponent.sessionConfig,
                        sharedState, signalExecutor);
        this.storeSignalSource = new StoreSignalSource
                (appComponent.storeSource, appComponent.storeConfig,
                        sharedState, signalExecutor);
        this.permissionStateSignalSource = new PermissionStateSignalSource
                (appComponent.permissionSource, signalExecutor);
        this.appSignalSource = new AppSignalSource
                (appComponent.appSource, appComponent.appConfig, sharedState, signalExecutor);
        this.cacheSignalSource = new CacheSignalSource
                (appComponent.cacheSource, signalExecutor);
        this.usageSignalSource = new UsageSignalSource
                (appComponent.usageSource, appComponent.usageConfig, sharedState, signalExecutor);
        final PreloadSignalCollector preloadCollector = new PreloadSignalCollector
                (appComponent.preloadSource, executor, signalContext);
        this.preloadSignalSource = new PreloadSignalSource
                (preloadCollector, signalExecutor);
        // ConsentSignalCollector and, further down, StaticSignalCollector are the two collectors
        // here built with no arguments.
        final ConsentSignalCollector consentCollector =
                new ConsentSignalCollector();
        this.consentSignalSource = new ConsentSignalSource
                (consentCollector, signalExecutor);
        final EventSignalCollector eventCollector = new EventSignalCollector
                (appComponent.browserSource);
        this.eventSignalSource = new EventSignalSource
                (eventCollector, signalExecutor);
        this.metricsSignalSource = new MetricsSignalSource
                (appComponent.metricsSource, appComponent.metricsConfig, sharedState, signalExecutor);
        final RequestOptionsCollector requestOptionsCollector = new RequestOptionsCollector
                (executor, signalContext);
        this.requestOptionsSignalSource = new RequestOptionsSignalSource
                (requestOptionsCollector, signalExecutor);
        // Wraps the executors argument with ofNullable, the same way schedulerInstance wraps
        // taskSchedulers. This wrapper stays local, though, and its one consumer is
        // ExecutorSignalCollector.
        final InstanceHolder executorInstance = InstanceProvider.ofNullable(executors);
        final ExecutorSignalCollector executorCollector = new ExecutorSignalCollector
                (executorInstance);
        this.executorSignalSource = new ExecutorSignalSource
                (executorCollector, signalExecutor);
        final ResponseSignalCollector responseCollector = new ResponseSignalCollector
                (executor, appComponent.responseSource, adRequestHelper, defaultValue);
        this.responseSignalSource = new ResponseSignalSource
                (responseCollector, signalExecutor);
        final StaticSignalCollector staticCollector = new StaticSignalCollector();
        this.staticSignalSource = new StaticSignalSource
                (staticCollector, signalExecutor);
        final InspectorSignalCollector inspectorCollector = new InspectorSignalCollector
                (executor, appComponent.inspectorSource);
        this.inspectorSignalSource = new InspectorSignalSource
                (inspectorCollector, signalExecutor);
        final HelperSignalCollector helperCollector = new HelperSignalCollector
                (executor, adRequestHelper);
        this.helperSignalSource = new HelperSignalSource
                (helperCollector, signalExecutor);
        final DurationSignalCollector durationCollector = new DurationSignalCollector
                (executor, adRequestHelper, appComponent.durationSource);
        this.durationSignalSource = new DurationSignalSource
                (durationCollector, signalExecutor);
        // Built from an appComponent source, config and sharedState like its siblings above, but
        // unlike them CrashSignalSource does not take signalExecutor.
        this.crashSignalSource = new CrashSignalSource
                (appComponent.crashSource, appComponent.crashConfig, sharedState);
        final DebugSignalCollector debugCollector = new DebugSignalCollector
                (signalContext, executor,
                 adRequestHelper, appComponent.timeProvider);
        this.debugSignalSource = new DebugSignalSource
                (debugCollector, signalExecutor);
        this.mediaSignalSource = new MediaSignalSource
                (appComponent.mediaSource, appComponent.mediaConfig, sharedState, signalExecutor);
        final NetworkSignalCollector networkCollector = new NetworkSignalCollector
                (executor, signalContext);
        this.networkSignalSource = new NetworkSignalSource
                (networkCollector, signalExecutor);
        this.counterSignalSource = new CounterSignalSource
                (appComponent.counterSource, appComponent.counterConfig, sharedState, signalExecutor);
        final StorageSignalCollector storageCollector = new StorageSignalCollector
                (executor, signalContext);
        this.storageSignalSource = new StorageSignalSource
                (storageCollector, signalExecutor);
        final CachedProvider requestSource = appComponent.requestSource;
        final ConfigReader configReader = appComponent.configReader;
        // Builds the event bus in two layers: EventBusFactory is wrapped first, then
        // EventBusProvider takes requestSource and that wrapped factory. The field assigned next
        // is the same object as the local, only cast.
        final ValueProvider eventBusFactory = CachedProvider.of
                (new EventBusFactory(requestSource, configReader, adRequestHelper));
        final ValueProvider eventBus = CachedProvider.of
                (new EventBusProvider(requestSource, eventBusFactory));
        this.eventBusProvider = (CachedProvider) eventBus;
        // clientConfigFactory is shared by ClientSignalSource and AdRequestManager.
        this.clientConfigFactory = new ClientConfigFactory(serviceBuilder, eventBus);
        this.clientSignalSource = new ClientSignalSource
                (appComponent.appContext, clientConfigFactory, appComponent.clientSource, eventBus,
                        videoOverlayProvider, adRequestHelper, bannerProvider,
                        appComponent.clientConfig, appComponent.webViewConfig);
        this.environmentSignalSource = new EnvironmentSignalSource
                (requestSource, adRequestHelper);
        this.defaultsSetSignalSource = new DefaultsSetSignalSource(defaultValues);
        final ServiceInfoFactory serviceInfoFactory = new ServiceInfoFactory(serviceBuilder);
        this.serviceInfoSignalSource = new ServiceInfoSignalSource(serviceInfoFactory);
        // WebSettings, Scheduler, Config, WebView, AdApi, Request, Language and
        // ConsentSignalResolver are kept as locals. Their one use in this constructor is as
        // members of the signal set.
        final WebSettingsSignalSource webSettingsSource = new WebSettingsSignalSource
                (sessionReader, sessionWriterProvider, signalContext, bannerProvider);
        final SchedulerSignalSource schedulerSource = new SchedulerSignalSource
                (schedulerInstance);
        final ConfigSignalSource configSource = new ConfigSignalSource
                (executor, adRequestHelper, configReader);
        final ValueProvider webViewClientFactory = CachedProvider.of
                (new WebViewClientFactory
                        (appComponent.webViewSource, appComponent.appContext, adRequestHelper,
                         appComponent.webViewConfig, executor));
        final WebViewSignalSource webViewSource = new WebViewSignalSource
                (webViewClientFactory, executor, signalExecutor);
        // Stored as a field because AdApiSignalSource and ZoneFactory both take it.
        this.taskRunnerProvider = (CachedProvider) CachedProvider.of
                (new TaskRunnerFactory(appComponent.globalSettings));
        final AdApiSignalSource adApiSource = new AdApiSignalSource
                (executor, appComponent.signalExecutor,
                 defaultValue, appComponent.adApiSource,
                 sessionStoreProvider, adRequestHelper,
                 taskRunnerProvider, appComponent.globalSettings, appComponent.adApiConfig);
        final RequestSignalSource requestSignalSource = new RequestSignalSource
                (adRequestProvider);
        final LanguageSignalSource languageSource = new LanguageSignalSource
                (signalContext, appComponent.permissionPolicy, signalExecutor, executor);
        final ConsentSignalResolver consentResolver = new ConsentSignalResolver
                (appComponent.settingsReader, appComponent.appContext, executor,
                        appComponent.signalExecutor, topicsClient, adRequestHelper,
                        appComponent.timeProvider);
        // Holds 40 entries: 38 through add and 2 through addAll (staticSignalSource and
        // networkSignalSource), matching the arguments (38, 2). appComponent.sharedSignalSource is
        // the one member that this constructor does not build itself.
        final ProviderSetBuilder signalSet =
                new ProviderSetBuilder(38, 2);
        signalSet.add(permissionSignalSource);
        signalSet.add(defaultsSignalSource);
        signalSet.add(globalSettingsSignalSource);
        signalSet.add(lifecycleSignalSource);
        signalSet.add(sessionSignalSource);
        signalSet.add(storeSignalSource);
        signalSet.add(permissionStateSignalSource);
        signalSet.add(appSignalSource);
        signalSet.add(cacheSignalSource);
        signalSet.add(usageSignalSource);
        signalSet.add(preloadSignalSource);
        signalSet.add(consentSignalSource);
        signalSet.add(eventSignalSource);
        signalSet.add(metricsSignalSource);
        signalSet.add(requestOptionsSignalSource);
        signalSet.add(executorSignalSource);
        signalSet.add(responseSignalSource);
        signalSet.addAll(staticSignalSource);
        signalSet.add(inspectorSignalSource);
        signalSet.add(helperSignalSource);
        signalSet.add(durationSignalSource);
        signalSet.add(crashSignalSource);
        signalSet.add(debugSignalSource);
        signalSet.add(mediaSignalSource);
        signalSet.addAll(networkSignalSource);
        signalSet.add(counterSignalSource);
        signalSet.add(storageSignalSource);
        signalSet.add(clientSignalSource);
        signalSet.add(environmentSignalSource);
        signalSet.add(defaultsSetSignalSource);
        signalSet.add(serviceInfoSignalSource);
        signalSet.add(webSettingsSource);
        signalSet.add(schedulerSource);
        signalSet.add(configSource);
        signalSet.add(webViewSource);
        signalSet.add(this.appComponent.sharedSignalSource);
        signalSet.add(adApiSource);
        signalSet.add(requestSignalSource);
        signalSet.add(languageSource);
        signalSet.add(consentResolver);
        final ProviderSet signalSources = signalSet.build();
        // SignalCollector receives the finished signal set along with contextProvider and
        // appComponent.loaderListener. Its one consumer here is AdViewFactory.
        final SignalCollector signalCollector = new SignalCollector
                (appComponent.appContext, executor, signalSources, contextProvider, appComponent.loaderListener);
        // requestQueueProvider is used twice: wrapped by RequestQueueListener just below, and
        // later by RequestQueueOpenFactory.
        this.requestQueueProvider = (CachedProvider) CachedProvider.of(new RequestQueueFactory
                (appComponent.requestSource, appComponent.clientConfig, adRequestHelper, adRequestProvider));
        final ValueProvider queueListener = CachedProvider.of
                (new RequestQueueListener(requestQueueProvider));
        // A zero-add, one-addAll set holding only queueListener. QueueListenerSet wraps it for
        // AdViewFactory.
        final ProviderSetBuilder set4 =
                ProviderSet.builder(0, 1);
        set4.addAll(queueListener);
        final ProviderSet queueListeners = set4.build();
        final ValueProvider queueListenerSet = CachedProvider.of
                (new QueueListenerSet(queueListeners));
        final TimeProvider viewTime = appComponent.timeProvider;
        final StateHolder stateHolder = AdProviders.stateHolder;
        final SettingsReader viewSettings = AppComponent3.settingsReaderOf(appComponent);
        // Gathers device, time, session, package, state, settings, request, signal and queue
        // dependencies. The result is handed to HttpClientConfig and AdRendererFactory.
        this.adViewFactory = new AdViewFactory
                (deviceProvider, viewTime,
                        sessionReader, packageNameProvider,
                        stateHolder,
                        sessionWriterProvider, sessionDeviceBinderProvider,
                        viewSettings, requestProvider, signalCollector,
                        adRequestHelper, queueListenerSet);
        // HttpClientConfig reuses adViewFactory, rewardProvider and adHistoryStore.
        // HttpClientFactory then feeds both HttpClientTracker, which joins the loader set, and
        // HttpClientOpenFactory further down.
        final HttpClientConfig httpClientConfig = new HttpClientConfig
                (AppComponent3.appContextOf(appComponent), adViewFactory, rewardProvider,
                        adHistoryStore, AppComponent3.settingsReaderOf(appComponent));
        this.httpClientProvider = (CachedProvider) CachedProvider.of
                (new HttpClientFactory(httpClientConfig, AppComponent3.settingsReaderOf(appComponent)));
        final ValueProvider httpClientTracker = CachedProvider.of
                (new HttpClientTracker(httpClientProvider, executor));
        // Gets (5, 2): five add entries plus activityEventFactory and listenerEventFactory through
        // addAll. NativeAdLoaderFactory combines this set with listener, and getNativeAdLoader
        // reads the result.
        final ProviderSetBuilder loaderSet = ProviderSet.builder(5, 2);
        loaderSet.add(requestHandler);
        loaderSet.add(schedulerTrackerFactoryProvider);
        loaderSet.add(eventBatcherProvider);
        loaderSet.addAll(activityEventFactory);
        loaderSet.addAll(listenerEventFactory);
        loaderSet.add(inspectorEventFactory);
        loaderSet.add(httpClientTracker);
        final ProviderSet loaderListeners = loaderSet.build();
        this.nativeAdLoaderProvider = (CachedProvider) CachedProvider.of
                (new NativeAdLoaderFactory(listener, loaderListeners));
        final ServiceLoggerFactory serviceLogger = new ServiceLoggerFactory(serviceBuilder);
        final ValueProvider eventSource = CachedProvider.of(BitOperations.eventSource);
        this.adRequestManagerProvider = (CachedProvider) CachedProvider.of(new AdRequestManager
                (adLoaderProvider, AppComponent3.timeProviderOf(appComponent), clientConfigFactory,
                        AppComponent3.requestManagerSourceOf(appComponent), sessionStoreProvider,
                        serviceLogger, eventSource,
                        AppComponent3.requestManagerConfigOf(appComponent),
                        AppComponent3.adStateOf(appComponent)));
        // Wraps the container while it is still under construction. Fields assigned after this
        // line, such as rtbRendererFactory, appOpenAdLoader and adRendererProvider, still hold
        // null at this point. So any of SessionBinder, ThirdPartySessionBinder or
        // FirstPartyRendererFactory that read the container's fields inside its own constructor
        // would see null for those.
        final InstanceHolder selfInstance = InstanceProvider.of(this.self);
        final SessionBinder sessionBinder = new SessionBinder
                (sessionStoreProvider, selfInstance);
        final ZoneFactory zoneFactory = new ZoneFactory
                (taskRunnerProvider, AppComponent3.zoneSourceOf(appComponent));
        this.rtbRendererFactory = new RtbRendererFactory
                (deviceProvider, AppComponent3.rendererConfigOf(appComponent), sessionBinder, zoneFactory);
        final ContextProvider videoContext = AppComponent3.appContextOf(appComponent);
        final CachedProvider videoConfig = AppComponent3.adConfigOf(appComponent);
        // The field assigned just after this is the same object as the local videoUrlSelector,
        // which FirstPartyAdLoader takes.
        final ValueProvider videoUrlSelector = CachedProvider.of
                (new VideoUrlSelector(videoContext, videoConfig, appComponent.videoSource, contextProvider));
        this.videoUrlSelectorProvider = (CachedProvider) videoUrlSelector;
        final CacheConfig cacheConfig = new CacheConfig
                (appComponent.cacheConfigSource);
        final TrackerConfig trackerConfig = SettingsStore.trackerConfig;
        final ValueProvider firstPartyLoader = CachedProvider.of(new FirstPartyAdLoader
                (trackerConfig,
                        sessionStoreProvider,
                        AppComponent3.adStateOf(appComponent),
                        videoUrlSelector,
                        AppComponent3.timeProviderOf(appComponent),
                        AppComponent3.experimentConfigOf(appComponent),
                        trackingProvider, cacheConfig,
                        AppComponent3.firstPartySourceOf(appComponent),
                        AppComponent3.firstPartyConfigOf(appComponent)));
        final FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory
                (selfInstance, sessionStoreProvider,
                        AppComponent3.firstPartyListenerOf(appComponent),
                        firstPartyLoader, adRequestHelper,
                        AppComponent3.timeProviderOf(appComponent),
                        SettingsStore.impressionConfig,
                        AppComponent3.firstPartySourceOf(appComponent),
                        bannerProvider);
        final ServiceNameFactory serviceName = new ServiceNameFactory(serviceBuilder);
        final ListenerBinder listenerBinder = new ListenerBinder(listener);
        final RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory
                (AppComponent3.recursiveSourceOf(appComponent), serviceName, listenerBinder,
                        adLoaderProvider, loaderRequestProvider);
        final ThirdPartySessionBinder thirdPartyBinder = new ThirdPartySessionBinder
                (sessionStoreProvider, selfInstance, executor);
        final ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory
                (deviceProvider, AppComponent3.rendererConfigOf(appComponent),
                        appComponent.thirdPartySource, thirdPartyBinder);
        // Four putValue calls follow, matching the argument 4. Each key ends in
        // "AppOpenInterstitial". RendererRegistry wraps the finished map, and both
        // RendererSelector and AppOpenAdLoader receive that registry.
        final ProviderMapBuilder rendererMapBuilder =
                ProviderMap.builder(4);
        rendererMapBuilder.putValue("RtbRendererAppOpenInterstitial", rtbRendererFactory);
        rendererMapBuilder.putValue("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMapBuilder.putValue("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMapBuilder.putValue("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        final ProviderMap renderers = rendererMapBuilder.build();
        final ValueProvider rendererRegistry = CachedProvider.of
                (new RendererRegistry
                        (renderers));
        final RendererSelector rendererSelector = new RendererSelector
                (executor, AppComponent3.adConfigOf(appComponent), rendererRegistry,
                        adLoaderProvider, adRequestManagerProvider);
        // Combines loaders, the request manager, the renderer registry and selector, and several
        // providers. The result becomes one argument of AdRendererFactory.
        this.appOpenAdLoader = new AppOpenAdLoader
                (AppComponent3.appContextOf(appComponent),
                        deviceProvider, adLoaderProvider,
                        nativeAdLoaderProvider, adRequestManagerProvider,
                        AppComponent3.appOpenConfigOf(appComponent),
                        rendererRegistry, executor,
                        AppComponent3.adConfigOf(appComponent),
                        loaderRequestProvider, contextProvider,
                        rendererSelector, bannerProvider);
        // The event listener set pairs ConfigEventFactory, which gets the config argument and
        // eventBusProvider, with the scheduler event factory.
        final ConfigEventFactory configEvents = new ConfigEventFactory
                (config, eventBusProvider);
        final ValueProvider schedulerEvents = CachedProvider.of
                (new SchedulerEventFactory(schedulerTrackerProvider, executor));
        final ProviderSetBuilder eventSet = ProviderSet.builder(2, 0);
        eventSet.add(configEvents);
        eventSet.add(schedulerEvents);
        final ProviderSet eventListeners = eventSet.build();
        this.eventListenerSetProvider = (CachedProvider) CachedProvider.of
                (new EventListenerSet(eventListeners));
        this.nullInstance = (InstanceProvider) InstanceProvider.ofNullable(null);
        final NativeContextFactory nativeContext = new NativeContextFactory
                (AppComponent3.appContextOf(appComponent));
        this.nativeConfigFactory = new NativeConfigFactory(appComponent.nativeConfigSource);
        final ContextProvider assetContext = AppComponent3.appContextOf(appComponent);
        final NativeOptions nativeOptions = DefaultProviders.nativeOptions;
        final NativeDefaults nativeDefaults = SettingsStore.nativeDefaults;
        // assetLoader is shared by NativeAdRenderer and NetworkAssetLoader. nativeConfigFactory
        // and nativeDefaults are also reused by InterstitialAssetLoader.
        final NativeAssetLoader assetLoader = new NativeAssetLoader
                (assetContext,
                        executor,
                        nativeOptions,
                        appComponent.nativeAssetSource, nativeConfigFactory,
                 appComponent.nativeAssetConfig, nativeDefaults,
                        AppComponent3.nativeStateOf(appComponent));
        this.nativeAdRenderer = new NativeAdRenderer
                (executor, nativeContext, assetLoader,
                        AppComponent3.nativeStateOf(appComponent),
                        AppComponent3.appContextOf(appComponent),
                        AppComponent3.timeProviderOf(appComponent));
        final SessionTaskFactory sessionTasks = new SessionTaskFactory
                (sessionStoreProvider, executor);
        // This static task provider is reused by NetworkAssetLoader, BannerAssetLoader and
        // InterstitialLoader.
        final TaskProvider taskProvider = BitOperations.taskProvider;
        final NetworkAssetLoader networkAssets = new NetworkAssetLoader
                (taskProvider, executor, sessionTasks, assetLoader);
        final NetworkRendererFactory networkRenderer = new NetworkRendererFactory
                (AppComponent3.appContextOf(appComponent), adRequestHelper, networkAssets,
                        executor, AppComponent3.adConfigOf(appComponent),
                        rewardProvider, contextProvider);
        final ProviderKeyedMapBuilder networkMap = ProviderKeyedMap.builder(1);
        networkMap.put("Network", networkRenderer);
        this.networkRenderers = networkMap.build();
        // Among the load listeners below, this is the one kept as a field; the rest stay local.
        this.configLoadListener = new ConfigLoadListener(config, eventBusProvider);
        final ValueProvider schedulerLoad = CachedProvider.of
                (new SchedulerLoadListener(schedulerTrackerProvider, executor));
        final ValueProvider mediaLoaderFactory = CachedProvider.of(new MediaLoaderFactory
                (AppComponent3.appContextOf(appComponent), adRequestHelper,
                        AppComponent3.timeProviderOf(appComponent),
                        AppComponent3.settingsReaderOf(appComponent),
                        appComponent.globalSource,
                        AppComponent3.nativeStateOf(appComponent)));
        final ValueProvider mediaLoad = CachedProvider.of
                (new MediaLoadListener(settings, mediaLoaderFactory));
        final ValueProvider settingsLoad = CachedProvider.of
                (new SettingsLoadListener(settings, appComponent.settingsLoadSource));
        final ValueProvider metricsLoad = CachedProvider.of
                (new MetricsLoadListener(metricsCollectorProvider, executor));
        final ActivityLoadListener activityLoad = new ActivityLoadListener
                (activity, activityListenerProvider, executor);
        final ListenerLoadListener listenerLoad = new ListenerLoadListener(listener);
        final InspectorLoadListener inspectorLoad = new InspectorLoadListener
                (inspectorProvider, executor);
        final ContextConfigFactory contextConfig = new ContextConfigFactory
                (AppComponent3.appContextOf(appComponent), AppComponent3.contextConfigOf(appComponent));
        final ValueProvider contextLoad = CachedProvider.of
                (new ContextLoadListener(contextConfig, executor));
        final ValueProvider resourceLoader = CachedProvider.of
                (new ResourceLoaderFactory(AppComponent3.appContextOf(appComponent),
                        AppComponent3.resourceSourceOf(appComponent)));
        final ValueProvider resourceLoad = CachedProvider.of
                (new ResourceLoadListener(resourceLoader));
        // Gets (8, 2): activityLoad and listenerLoad go in through addAll and the other eight
        // through add. The resulting LoadListenerSet is shared by NetworkRendererSelector and
        // InterstitialRenderer.
        final ProviderSetBuilder loadSet = ProviderSet.builder(8, 2);
        loadSet.add(configLoadListener);
        loadSet.add(schedulerLoad);
        loadSet.add(mediaLoad);
        loadSet.add(settingsLoad);
        loadSet.add(metricsLoad);
        loadSet.addAll(activityLoad);
        loadSet.addAll(listenerLoad);
        loadSet.add(inspectorLoad);
        loadSet.add(contextLoad);
        loadSet.add(resourceLoad);
        final ProviderSet loadListeners = loadSet.build();
        final LoadListenerSet loadListenerSet = new LoadListenerSet(loadListeners);
        final NetworkRendererSelector networkSelector = new NetworkRendererSelector
                (networkRenderers, executor, loadListenerSet);
        // The banner chain is built in three steps: BannerAssetFactory, then BannerAssetLoader
        // (with taskProvider and executor), then BannerRenderer (with deviceProvider).
        final BannerAssetFactory bannerAssets = new BannerAssetFactory
                (AppComponent3.appContextOf(appComponent), AppComponent3.adConfigOf(appComponent));
        final BannerAssetLoader bannerLoader = new BannerAssetLoader
                (taskProvider, executor, bannerAssets);
        final BannerRenderer bannerRenderer = new BannerRenderer
                (executor, bannerLoader, deviceProvider);
        // The interstitial chain uses two asset pieces, InterstitialAssetFactory and
        // InterstitialAssetLoader. InterstitialLoader combines them, and InterstitialRenderer adds
        // the load listener set, device and context providers.
        final InterstitialAssetFactory interstitialAssets = new InterstitialAssetFactory
                (AppComponent3.appContextOf(appComponent), AppComponent3.adConfigOf(appComponent));
        final InterstitialAssetLoader interstitialAssetLoader = new InterstitialAssetLoader
                (AppComponent3.appContextOf(appComponent),
                        appComponent.interstitialSource, appComponent.interstitialConfig,
                        nativeDefaults, nativeConfigFactory, executor, nativeOptions);
        final InterstitialLoader interstitialLoader = new InterstitialLoader
                (taskProvider, executor, interstitialAssets, interstitialAssetLoader);
        final InterstitialRenderer interstitialRenderer = new InterstitialRenderer
                (loadListenerSet, interstitialLoader, deviceProvider, adRequestHelper,
                        AppComponent3.timeProviderOf(appComponent),
                        AppComponent3.nativeStateOf(appComponent),
                        contextProvider,
                        AppComponent3.appContextOf(appComponent),
                        executor);
        // Built last among the providers because it takes the results of nearly the whole graph
        // above. getRenderer casts whatever its get() returns to AdRenderer.
        this.adRendererProvider = (CachedProvider) CachedProvider.of
                (new AdRendererFactory
                        (this.componentProvider, adRequestHelper,
                         deviceProvider, actionHandlers, appOpenAdLoader,
                         eventListenerSetProvider, nullInstance, nativeAdRenderer,
                         adViewFactory, executor, networkSelector,
                         loaderRequestProvider, bannerRenderer, interstitialRenderer));
        // The remaining per-event objects are stored as public fields and not read again in this
        // constructor. The click, impression, close and open groups each combine an Activity*
        // listener, one or more Listener* adapters and a Config* listener that takes config and
        // eventBusProvider.
        this.activityClickListener = new ActivityClickListener
                (activity, activityListenerProvider, executor);
        this.listenerClickAdapter = new ListenerClickAdapter(listener);
        this.configClickListener = new ConfigClickListener(config, eventBusProvider);
        this.activityImpressionListener = new ActivityImpressionListener
                (activity, activityListenerProvider, executor);
        this.listenerImpressionAdapter = new ListenerImpressionAdapter(listener);
        // ServiceEventFactory is built from serviceBuilder, the same way as ServiceInfoFactory,
        // ServiceNameFactory and ServiceLoggerFactory.
        this.serviceEventFactory = new ServiceEventFactory(serviceBuilder);
        this.configImpressionListener = new ConfigImpressionListener(config, eventBusProvider);
        this.schedulerImpressionProvider = (CachedProvider) CachedProvider.of
                (new SchedulerImpressionFactory(schedulerTrackerProvider, executor));
        this.activityCloseListener = new ActivityCloseListener
                (activity, activityListenerProvider, executor);
        this.listenerCloseAdapter = new ListenerCloseAdapter(listener);
        this.listenerRewardAdapter = new ListenerRewardAdapter(listener);
        this.configCloseListener = new ConfigCloseListener(config, eventBusProvider);
        this.schedulerCloseProvider = (CachedProvider) CachedProvider.of
                (new SchedulerCloseFactory(schedulerTrackerProvider, executor));
        this.activityOpenListener = new ActivityOpenListener
                (activity, activityListenerProvider, executor);
        this.listenerOpenAdapter = new ListenerOpenAdapter(listener);
        this.listenerVideoAdapter = new ListenerVideoAdapter(listener);
        this.listenerPlaybackAdapter = new ListenerPlaybackAdapter(listener);
        this.listenerErrorAdapter = new ListenerErrorAdapter(listener);
        // The open group adds four provider-wrapped factories: config, request queue, scheduler
        // and metrics.
        this.configOpenProvider = (CachedProvider) CachedProvider.of
                (new ConfigOpenListenerFactory(config, eventBusProvider));
        this.requestQueueOpenProvider = (CachedProvider) CachedProvider.of
                (new RequestQueueOpenFactory(requestQueueProvider));
        this.schedulerOpenProvider = (CachedProvider) CachedProvider.of
                (new SchedulerOpenFactory(schedulerTrackerProvider, executor));
        this.metricsOpenProvider = (CachedProvider) CachedProvider.of
                (new MetricsOpenFactory(metricsCollectorProvider, executor));
        this.activityResumeListener = new ActivityResumeListener
                (activity, activityListenerProvider, executor);
        this.listenerResumeAdapter = new ListenerResumeAdapter(listener);
        this.listenerPauseAdapter = new ListenerPauseAdapter(listener);
        this.httpClientOpenProvider = (CachedProvider) CachedProvider.of
                (new HttpClientOpenFactory(httpClientProvider, executor));
        final ActivityPauseListener activityPause = new ActivityPauseListener
                (activity, activityListenerProvider, executor);
        final ListenerStartAdapter listenerStart = new ListenerStartAdapter(listener);
        // ActivityPauseListener and ListenerStartAdapter both go in through addAll, giving (0, 2).
        // PauseListenerSet wraps the resulting set.
        final ProviderSetBuilder pauseSet = ProviderSet.builder(0, 2);
        pauseSet.addAll(activityPause);
        pauseSet.addAll(listenerStart);
        final ProviderSet pauseListeners = pauseSet.build();
        this.pauseListenerSetProvider = (CachedProvider) CachedProvider.of
                (new PauseListenerSet(pauseListeners));
        this.listenerMetadataAdapter = new ListenerMetadataAdapter(listener);
        this.listenerAppEventAdapter = new ListenerAppEventAdapter(listener);
        this.listenerSwipeAdapter = new ListenerSwipeAdapter(listener);
        final ListenerDismissAdapter listenerDismiss = new ListenerDismissAdapter(listener);
        // A one-entry set holding only ListenerDismissAdapter, which DismissListenerSet wraps.
        final ProviderSetBuilder dismissSet = ProviderSet.builder(0, 1);
        dismissSet.addAll(listenerDismiss);
        final ProviderSet dismissListeners = dismissSet.build();
        this.dismissListenerSetProvider = (CachedProvider) CachedProvider.of
                (new DismissListenerSet(dismissListeners));
        this.listenerCompletionAdapter = new ListenerCompletionAdapter(listener);
        this.listenerLeaveAdapter = new ListenerLeaveAdapter(listener);
    }

    /**
     * Creates a new SessionComponent on each call, giving it appComponent, this container through
     * self and the three arguments. Nothing is kept here, so two calls return two distinct
     * objects.
     */
    @Override
    public final Session createSession(SessionConfig sessionConfig, SessionModule sessionModule,
                                       SessionParams sessionParams)
    {
        return new SessionComponent(appComponent,
                                           self,
                                           sessionConfig,
                                           sessionModule,
                                           sessionParams);
    }

    @Override
    public final AdRenderer getRenderer()
    {
        // Delegates to adRendererProvider. A ClassCastException is thrown if get() yields
        // something that is not an AdRenderer.
        return (AdRenderer) adRendererProvider.get();
    }

    @Override
    public final NativeAdLoader getNativeAdLoader()
    {
        // Delegates to nativeAdLoaderProvider, which was built from the listener argument and the
        // loader listener set. The cast to NativeAdLoader fails if get() yields another type.
        return (NativeAdLoader) nativeAdLoaderProvider.get();
    }

    @Override
    public final AdListenerConfig getListenerConfig()
    {
        // Reads listenerHolder.listenerConfig at call time, so the value returned is whatever the
        // holder has at that moment, not a copy taken in the constructor.
        return listenerHolder.listenerConfig;
    }

    /**
     * Read from serviceBuilder on each call, then passed through Intrinsics.checkNotNullResult
     * before it is returned.
     */
    @Override
    public final ServiceConfig getServiceConfig()
    {
        final ServiceConfig serviceConfig = serviceBuilder.serviceConfig;
        // Kotlin's Intrinsics.checkNotNull throws NullPointerException if serviceConfig is null,
        // so a null never reaches the caller.
        Intrinsics.checkNotNull(serviceConfig);
        return serviceConfig;
    }

    @Override
    public final ContextInfo getContextInfo()
    {
        // Delegates to contextProvider, the wrapper over appComponent.contextInfoSource. The cast
        // to ContextInfo fails if get() yields another type.
        return (ContextInfo) contextProvider.get();
    }
}
