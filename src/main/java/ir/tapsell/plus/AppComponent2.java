/*
 * Wires this component's object graph: the constructor builds, in dependency order, factories
 * wrapped by Provider.scoped for request dispatch, sessions, tracking, logging, parsing, settings
 * and a family of emitters, each emitter fed by a set of local listeners merged with sets supplied
 * by adServiceComponent. No provider is asked for a value during construction; the accessor
 * methods call get on the stored providers when invoked. appComponent and adServiceComponent
 * supply executors, context, storage and configuration, while applicationModule and databaseHandle
 * supply values read by many factories. eventManager assembles a fresh EventManager per call from
 * many providers and module values.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.Set;

// Builds the scoped providers that back the accessors of this component.
public final class AppComponent2 extends ApiClientFactoryBase {
    /**
     * Source of executors, schedulers, context factories, storage, preferences and network
     * providers; the constructor reads it under several local aliases (component, loggerComponent,
     * parserComponent, mediationComponent, sessionComponent, cacheComponent, signerAppComponent),
     * all the same reference.
     */
    public final AppComponent3 appComponent;
    /**
     * Supplies context, server configuration and many ready-made listener sets and listeners
     * merged into the emitters; the locals services, viewServices, signerServices and
     * signerComponentServices all alias this one field.
     */
    public final AdServiceComponent adServiceComponent;
    /**
     * Created with 0 and shared by three listeners: the context listener on the request path, the
     * context adapter listener for views and the reward listener among the exception listeners.
     */
    public final ApiClientFactory apiClientFactory;
    public final ApplicationModule applicationModule;
    public final DatabaseHandle databaseHandle;
    public final CacheListenerModule cacheListenerModule;
    public final CacheEntryModule cacheEntryModule;
    /**
     * Wraps applicationModule. This one holder is handed to the context adapter, request config,
     * ad state, request session, log sink, tracking service, nested report emitter, event logger,
     * log channel, response parser, video state, view context listener, signer context and cache
     * entry, so all of them work from the same module.
     */
    public final ContextHolder contextHolder;
    public final Provider contextAdapterProvider;
    public final Provider requestConfigProvider;
    public final Provider requestDispatcherProvider;
    /**
     * Built from databaseHandle and shared by the value listener behind the request set's emitter
     * listener, the request session, the event logger and the log channel; it must be assigned
     * before those factories are created.
     */
    public final ValueProvider valueProvider;
    public final Provider requestEmitterProvider;
    public final Provider executorHolderProvider;
    public final Provider adapterHolderListenerProvider;
    public final Provider stateStoreProvider;
    public final Provider signalCollectorProvider;
    public final Provider requestSessionProvider;
    public final AdLoaderFactory adLoaderFactory;
    public final EventLoggerFactory eventLoggerFactory;
    public final Provider trackingProvider;
    /**
     * Despite its name, holds the provider built from EventLoggerSource; getEventLogger reads it,
     * and the log channel is built on top of it.
     */
    public final Provider viewMode;
    public final Provider logProvider;
    public final Provider reportProvider;
    public final Provider responseParserProvider;
    public final Provider settingsProvider;
    public final Provider adapterProvider;
    public final Provider mediationProvider;
    public final Provider sdkCoreProvider;
    public final Provider videoProvider;
    public final Provider nativeProvider;
    public final Provider viewProvider;
    public final Provider rewardProvider;
    public final Provider exceptionProvider;
    public final Provider trackerProvider;
    public final Provider eventProvider;
    public final Provider urlProvider;
    public final Provider sessionProvider;
    /**
     * Holds the provider from EventDispatcherFactory over the exception emitter and the dispatch
     * listener emitter; getEventDispatcher reads it.
     */
    public final Provider remoteConfigProvider;
    /**
     * Holds the provider from RequestSignerFactory, the last one built because it takes eighteen
     * inputs, several of them emitter providers; getRequestSigner reads it.
     */
    public final Provider allComponentsProvider;

    public AppComponent2(AppComponent3 appComponent, AdServiceComponent adServiceComponent,
            ApplicationModule applicationModule, DatabaseHandle databaseHandle) {
        super(0);
        this.appComponent = appComponent;
        this.adServiceComponent = adServiceComponent;
        // apiClientFactory and emitterModule are plain objects created with 0, not providers;
        // emitterModule is used only by the emitter listener factory in the request listener set.
        apiClientFactory = new ApiClientFactory(0);
        EmitterModule emitterModule = new EmitterModule(0);
        this.applicationModule = applicationModule;
        this.databaseHandle = databaseHandle;
        this.cacheListenerModule = new CacheListenerModule(0);
        this.cacheEntryModule = new CacheEntryModule(0);
        this.contextHolder = new ContextHolder(applicationModule);
        Provider contextProvider = adServiceComponent.contextProvider;
        ContextOptionsFactory contextOptionsFactory = appComponent.contextOptionsFactory;
        // Provider.scoped returns a BaseProvider: the local of that type is what later factories
        // receive, and the field holds the same reference cast to Provider, a cast that throws
        // ClassCastException if the object is not a Provider. The same split recurs for every
        // scoped provider kept in a field.
        BaseProvider contextAdapter = Provider.scoped(
                new ContextAdapterFactory(contextProvider, this.contextHolder, contextOptionsFactory));
        this.contextAdapterProvider = (Provider) contextAdapter;
        BaseProvider contextListener = Provider.scoped(new ContextListenerFactory(apiClientFactory, contextAdapter));
        Provider requestStoreProvider = appComponent.requestStoreProvider;
        // Request pipeline, built leaf first: queue from the app component's request store, config
        // from the holder, builder from SDK info, config and the shared timeout factory, sender
        // from app context and builder, callback from builder, queue and the shared result
        // validator.
        BaseProvider requestQueue = Provider.scoped(new RequestQueueFactory(requestStoreProvider));
        BaseProvider requestConfig = Provider.scoped(new RequestConfigFactory(this.contextHolder));
        this.requestConfigProvider = (Provider) requestConfig;
        RequestTimeoutFactory requestTimeoutFactory = SharedFactories.requestTimeoutFactory;
        SdkInfoFactory sdkInfoFactory = appComponent.sdkInfoFactory;
        BaseProvider requestBuilder = Provider.scoped(
                new RequestBuilderFactory(sdkInfoFactory, requestConfig, requestTimeoutFactory));
        AppContextFactory appContextFactory = appComponent.appContextFactory;
        BaseProvider requestSender = Provider.scoped(new RequestSenderFactory(appContextFactory, requestBuilder));
        ResultValidator resultValidator = BitOperations.resultValidator;
        BaseProvider requestCallback = Provider.scoped(
                new RequestCallbackFactory(requestBuilder, requestQueue, resultValidator));
        Provider backgroundExecutor = appComponent.backgroundExecutorProvider;
        Provider secondaryExecutor = appComponent.secondaryExecutorProvider;
        // The dispatcher takes queue, sender, background executor, callback and secondary executor
        // in that order; both executors are plain Provider values, so swapping them would still
        // compile but hand the dispatcher each executor in the other's place.
        BaseProvider requestDispatcher = Provider.scoped(new RequestDispatcherFactory(requestQueue, requestSender,
                backgroundExecutor, requestCallback, secondaryExecutor));
        // Stored as a field because the report, exception and signer dispatcher listeners read
        // this.requestDispatcherProvider later, each paired with listenerExecutor and
        // requestConfigProvider; the request listener just below uses the local, which is the same
        // object.
        this.requestDispatcherProvider = (Provider) requestDispatcher;
        ListenerExecutorFactory listenerExecutor = ExecutorFactories.listenerExecutor;
        BaseProvider dispatcherRequestListener = Provider.scoped(
                new DispatcherRequestListenerFactory(requestDispatcher, listenerExecutor, requestConfig));
        // valueProvider has to be assigned before the value listener here and the request session
        // use it; reading this.valueProvider earlier in the constructor would yield null.
        this.valueProvider = new ValueProvider(databaseHandle);
        ValueListenerFactory valueListenerFactory = new ValueListenerFactory(this.valueProvider);
        EmitterListenerFactory emitterListenerFactory = new EmitterListenerFactory(emitterModule, valueListenerFactory);
        int capacityHint = SetProvider.capacityHint;
        // The two builder arguments equal the counts of addProvider and addCollectionProvider
        // calls that follow: here 2 single listeners (context listener, emitter listener) and 3
        // collections. Every builder in this constructor follows that pattern, for example 7 and 3
        // for report listeners and 0 and 1 for tracker listeners; keep both numbers in step when a
        // listener is added or removed.
        SetProviderBuilder requestListeners = new SetProviderBuilder(2, 3);
        requestListeners.addCollectionProvider(adServiceComponent.requestListenerSetProvider);
        requestListeners.addCollectionProvider(adServiceComponent.extraRequestListenerSetProvider);
        requestListeners.addProvider(contextListener);
        requestListeners.addCollectionProvider(dispatcherRequestListener);
        requestListeners.addProvider(emitterListenerFactory);
        SetProvider requestListenerSet = requestListeners.build();
        // Request emitter over the merged set; getFirstComponent and eventManager fetch from this
        // field, and the dispatch path later wraps it again in RequestEmitterWrapperFactory.
        requestEmitterProvider = (Provider) Provider.scoped(new RequestEmitterFactory(requestListenerSet));
        // One executor holder provider, built from a shared factory, is passed to the adapter,
        // report, nested report, mediation, native, exception and session holder listeners and
        // read by eventManager; the first three uses pass the local, the rest the field, which is
        // the same reference.
        BaseProvider executorHolder = Provider.scoped(SharedFactories.executorHolderFactory);
        this.executorHolderProvider = (Provider) executorHolder;
        AppComponent3 component = this.appComponent;
        Provider adapterExecutor = component.backgroundExecutorProvider;
        this.adapterHolderListenerProvider = (Provider) Provider.scoped(
                new AdapterHolderListenerFactory(executorHolder, adapterExecutor));
        // Both wrap applicationModule without scoping: the request factory goes to the request
        // session and the tracking service, the config factory only to the ad state.
        ModuleRequestFactory moduleRequestFactory = new ModuleRequestFactory(applicationModule);
        ModuleConfigFactory moduleConfigFactory = new ModuleConfigFactory(applicationModule);
        AppContextFactory componentContextFactory = component.appContextFactory;
        BaseProvider contextConfig = Provider.scoped(new ContextConfigFactory(componentContextFactory));
        BaseProvider stateStore = Provider.scoped(CommonFactories.stateStoreFactory);
        this.stateStoreProvider = (Provider) stateStore;
        SignalsFactory signalsFactory = component.signalsFactory;
        Provider requestIdProvider = component.requestIdProvider;
        Provider schedulerProvider = component.schedulerProvider;
        // The signal collector needs the context config and state store built just above; its
        // provider is also kept in a field because the request signer takes
        // this.signalCollectorProvider at the end.
        BaseProvider signalCollector = Provider.scoped(new SignalCollectorFactory(componentContextFactory,
                signalsFactory, contextConfig, stateStore, listenerExecutor, requestIdProvider, schedulerProvider));
        this.signalCollectorProvider = (Provider) signalCollector;
        AdServiceComponent services = this.adServiceComponent;
        Provider serverConfigProvider = services.serverConfigProvider;
        Provider configStoreProvider = component.configStoreProvider;
        Provider preferencesProvider = component.preferencesProvider;
        ContextHolder holder = this.contextHolder;
        // Ad state combines config store, preferences, holder, module config, signal collector and
        // server config; it is the only consumer of moduleConfigFactory and feeds only the request
        // session.
        BaseProvider adState = Provider.scoped(new AdStateFactory(configStoreProvider, preferencesProvider, holder,
                moduleConfigFactory, signalCollector, serverConfigProvider));
        // A second value object from databaseHandle, separate from valueProvider; the request
        // session receives both.
        ValueHolder2 valueHolder = new ValueHolder2(databaseHandle);
        Provider sessionExecutor = component.backgroundExecutorProvider;
        Provider requestParamsProvider = services.requestParamsProvider;
        Provider networkClientProvider = component.networkClientProvider;
        Provider privacySettingsProvider = services.privacySettingsProvider;
        UserAgentFactory userAgentFactory = component.userAgentFactory;
        Provider sessionServerConfig = services.serverConfigProvider;
        FormatFactory formatFactory = services.formatFactory;
        // The request session takes fifteen inputs in a fixed positional order; server config is
        // read twice from the same adServiceComponent field (serverConfigProvider and
        // sessionServerConfig), and listenerExecutor is the ExecutorFactories field read earlier.
        BaseProvider requestSession = Provider.scoped(new RequestSessionFactory(componentContextFactory,
                listenerExecutor, sessionExecutor, schedulerProvider, moduleRequestFactory, holder,
                requestParamsProvider, adState, valueHolder, this.valueProvider, networkClientProvider,
                privacySettingsProvider, userAgentFactory, sessionServerConfig, formatFactory));
        // The ad loader and report request listener use the local requestSession, while the
        // mediation, SDK core, view and session request listeners read this field; both are the
        // same provider.
        requestSessionProvider = (Provider) requestSession;
        // AdLoaderFactory and EventLoggerFactory are kept as plain fields, not wrapped by
        // Provider.scoped, and both join the adapter listener set as single providers.
        adLoaderFactory = new AdLoaderFactory(requestSession, listenerExecutor);
        LoggerFactory loggerFactory = component.loggerFactory;
        BaseProvider logSink = Provider.scoped(new LogSinkFactory(holder, loggerFactory));
        this.eventLoggerFactory = new EventLoggerFactory(logSink, listenerExecutor);
        Provider uniqueIdProvider = component.uniqueIdProvider;
        Provider storageProvider = component.storageProvider;
        // Tracking service inputs; its provider is shared by four separately scoped listeners, one
        // each for the report, mediation, event and session emitters, each paired with
        // listenerExecutor.
        BaseProvider tracking = Provider.scoped(new TrackingServiceFactory(componentContextFactory, uniqueIdProvider,
                storageProvider, moduleRequestFactory, holder, configStoreProvider, requestTimeoutFactory));
        trackingProvider = (Provider) tracking;
        BaseProvider reportTrackingListener = Provider.scoped(
                new ReportTrackingListenerFactory(tracking, listenerExecutor));
        BaseProvider reportHolderListener = Provider.scoped(
                new ReportHolderListenerFactory(executorHolder, sessionExecutor));
        BaseProvider nestedReportHolderListener = Provider.scoped(
                new NestedReportHolderListenerFactory(executorHolder, sessionExecutor));
        // Nested report path: the adServiceComponent bitmap cache set and the nested holder
        // listener feed an emitter that also takes the context holder; a listener pairing that
        // emitter with listenerExecutor then joins the main report set.
        SetProviderBuilder nestedReportListeners = new SetProviderBuilder(1, 1);
        nestedReportListeners.addCollectionProvider(this.adServiceComponent.bitmapCache);
        nestedReportListeners.addProvider(nestedReportHolderListener);
        SetProvider nestedReportListenerSet = nestedReportListeners.build();
        ContextHolder reportContextHolder = this.contextHolder;
        BaseProvider nestedReportEmitter = Provider.scoped(
                new NestedReportEmitterFactory(nestedReportListenerSet, reportContextHolder));
        NestedReportListenerFactory nestedReportListener = new NestedReportListenerFactory(nestedReportEmitter,
                listenerExecutor);
        ReportRequestListenerFactory reportRequestListener = new ReportRequestListenerFactory(requestSession,
                listenerExecutor);
        BaseProvider dispatcherReportListener = Provider.scoped(new DispatcherReportListenerFactory(
                this.requestDispatcherProvider, listenerExecutor, this.requestConfigProvider));
        AppComponent3 loggerComponent = this.appComponent;
        AppContextFactory loggerContextFactory = loggerComponent.appContextFactory;
        ValueProvider loggerValues = this.valueProvider;
        SdkInfoFactory loggerSdkInfo = loggerComponent.sdkInfoFactory;
        Provider loggerStorage = loggerComponent.storageProvider;
        // EventLoggerSource must be built before the log channel, which takes eventLogger as its
        // last input; its provider goes to viewMode.
        BaseProvider eventLogger = Provider.scoped(new EventLoggerSource(loggerContextFactory, loggerSdkInfo,
                reportContextHolder, loggerValues, loggerStorage));
        viewMode = (Provider) eventLogger;
        TaskRunnerFactory taskRunnerFactory = CommonFactories.taskRunnerFactory;
        AppContextFactory logContextFactory = loggerComponent.appContextFactory;
        // The log channel uses taskRunnerFactory, which settings also use; its provider backs the
        // log listeners for reports, views and exceptions.
        BaseProvider log = Provider.scoped(new LogChannelFactory(logContextFactory, loggerValues, reportContextHolder,
                loggerSdkInfo, taskRunnerFactory, eventLogger));
        logProvider = (Provider) log;
        ReportLogListenerFactory reportLogListener = new ReportLogListenerFactory(databaseHandle, log);
        SetProviderBuilder reportListeners = new SetProviderBuilder(7, 3);
        reportListeners.addProvider(this.adServiceComponent.rendererFactories);
        reportListeners.addProvider(this.adServiceComponent.reportListenerProvider);
        reportListeners.addCollectionProvider(this.adServiceComponent.trackingPixelCache);
        reportListeners.addCollectionProvider(this.adServiceComponent.reportListenerSetProvider);
        reportListeners.addProvider(reportTrackingListener);
        reportListeners.addProvider(reportHolderListener);
        reportListeners.addProvider(nestedReportListener);
        reportListeners.addProvider(reportRequestListener);
        reportListeners.addCollectionProvider(dispatcherReportListener);
        reportListeners.addProvider(reportLogListener);
        SetProvider reportListenerSet = reportListeners.build();
        // The report emitter has to exist before the response parser, which takes it as its first
        // input.
        BaseProvider reportEmitter = Provider.scoped(new ReportEmitterFactory(reportListenerSet));
        reportProvider = (Provider) reportEmitter;
        ModuleUnitIdFactory moduleUnitIdFactory = new ModuleUnitIdFactory(applicationModule);
        AppComponent3 parserComponent = this.appComponent;
        Provider parserScheduler = parserComponent.schedulerProvider;
        // The response parser is read by the adapter parser listener through the local, and by the
        // event, session and signer parser listeners and eventManager through the field.
        BaseProvider responseParser = Provider.scoped(new ResponseParserFactory(reportEmitter, this.contextHolder,
                parserScheduler, listenerExecutor, moduleUnitIdFactory));
        responseParserProvider = (Provider) responseParser;
        AdapterParserListenerFactory adapterParserListener = new AdapterParserListenerFactory(databaseHandle,
                responseParser);
        ServiceDescriptor serviceDescriptor = this.adServiceComponent.serviceDescriptor;
        AppContextFactory settingsContextFactory = parserComponent.appContextFactory;
        // Settings chain: a source from databaseHandle, app context and service descriptor, plus
        // defaults from databaseHandle, feed the scoped settings provider, which eventManager also
        // reads.
        SettingsSourceFactory settingsSource = new SettingsSourceFactory(databaseHandle, settingsContextFactory,
                serviceDescriptor);
        SettingsDefaultsFactory settingsDefaults = new SettingsDefaultsFactory(databaseHandle);
        Provider settingsStoreProvider = parserComponent.settingsStoreProvider;
        BaseProvider settings = Provider.scoped(new SettingsFactory(settingsSource, settingsContextFactory,
                settingsStoreProvider, settingsDefaults, taskRunnerFactory));
        this.settingsProvider = (Provider) settings;
        AdapterSettingsListenerFactory adapterSettingsListener = new AdapterSettingsListenerFactory(databaseHandle,
                settings, listenerExecutor);
        // Adapter listeners combine adServiceComponent's handlers and sets with the holder
        // listener, ad loader, event logger factory, parser listener and settings listener built
        // above.
        SetProviderBuilder adapterListeners = new SetProviderBuilder(6, 3);
        adapterListeners.addProvider(this.adServiceComponent.networkRequestHandler);
        adapterListeners.addCollectionProvider(this.adServiceComponent.confirmationCallbackDispatcher);
        adapterListeners.addCollectionProvider(this.adServiceComponent.adapterListenerSetProvider);
        adapterListeners.addProvider(this.adServiceComponent.adapterListenerProvider);
        adapterListeners.addProvider(this.adapterHolderListenerProvider);
        adapterListeners.addProvider(adLoaderFactory);
        adapterListeners.addProvider(this.eventLoggerFactory);
        adapterListeners.addCollectionProvider(adapterParserListener);
        adapterListeners.addProvider(adapterSettingsListener);
        SetProvider adapterListenerSet = adapterListeners.build();
        // adapterProvider must be assigned before the reward emitter and the request signer take
        // it; getSixthComponent and getSeventhComponent also read it.
        adapterProvider = (Provider) Provider.scoped(new AdapterEmitterFactory(adapterListenerSet));
        BaseProvider mediationTrackingListener = Provider.scoped(
                new MediationTrackingListenerFactory(trackingProvider, listenerExecutor));
        AppComponent3 mediationComponent = this.appComponent;
        Provider mediationExecutor = mediationComponent.backgroundExecutorProvider;
        BaseProvider mediationHolderListener = Provider.scoped(
                new MediationHolderListenerFactory(this.executorHolderProvider, mediationExecutor));
        ServiceDescriptor mediationDescriptor = this.adServiceComponent.serviceDescriptor;
        Provider serviceBinderProvider = mediationComponent.serviceBinderProvider;
        // A service connection from the app component's binder provider and the service
        // descriptor; only the mediation service listener uses it.
        BaseProvider serviceConnection = Provider.scoped(
                new ServiceConnectionFactory(serviceBinderProvider, mediationDescriptor));
        BaseProvider mediationServiceListener = Provider.scoped(
                new MediationServiceListenerFactory(serviceConnection, listenerExecutor));
        MediationRequestListenerFactory mediationRequestListener = new MediationRequestListenerFactory(
                requestSessionProvider, listenerExecutor);
        SetProviderBuilder mediationListeners = new SetProviderBuilder(5, 3);
        mediationListeners.addProvider(this.adServiceComponent.appNextSdkAdapter);
        mediationListeners.addProvider(this.adServiceComponent.resourceLoader);
        mediationListeners.addCollectionProvider(this.adServiceComponent.resourceProvider);
        mediationListeners.addCollectionProvider(this.adServiceComponent.mediationListenerSetProvider);
        mediationListeners.addProvider(mediationTrackingListener);
        mediationListeners.addProvider(mediationHolderListener);
        mediationListeners.addCollectionProvider(mediationServiceListener);
        mediationListeners.addProvider(mediationRequestListener);
        SetProvider mediationListenerSet = mediationListeners.build();
        // mediationProvider backs getMediationEmitter, both bundles and the request signer.
        mediationProvider = (Provider) Provider.scoped(new MediationEmitterFactory(mediationListenerSet));
        SdkCoreRequestListenerFactory sdkCoreRequestListener = new SdkCoreRequestListenerFactory(
                requestSessionProvider, listenerExecutor);
        SetProviderBuilder sdkCoreListeners = new SetProviderBuilder(1, 1);
        sdkCoreListeners.addCollectionProvider(this.adServiceComponent.sdkCoreListenerSetProvider);
        sdkCoreListeners.addProvider(sdkCoreRequestListener);
        SetProvider sdkCoreListenerSet = sdkCoreListeners.build();
        sdkCoreProvider = (Provider) Provider.scoped(new SdkCoreEmitterFactory(sdkCoreListenerSet));
        Provider videoPreferences = this.appComponent.preferencesProvider;
        // Video state combines the context holder with app preferences; its listener is the only
        // one added beside adServiceComponent's video set.
        BaseProvider videoState = Provider.scoped(new VideoStateFactory(this.contextHolder, videoPreferences));
        VideoStateListenerFactory videoStateListener = new VideoStateListenerFactory(videoState, listenerExecutor);
        SetProviderBuilder videoListeners = new SetProviderBuilder(1, 1);
        videoListeners.addCollectionProvider(this.adServiceComponent.videoListenerSetProvider);
        videoListeners.addProvider(videoStateListener);
        SetProvider videoListenerSet = videoListeners.build();
        videoProvider = (Provider) Provider.scoped(new VideoEmitterFactory(videoListenerSet));
        Provider nativeExecutor = this.appComponent.backgroundExecutorProvider;
        BaseProvider nativeHolderListener = Provider.scoped(
                new NativeHolderListenerFactory(this.executorHolderProvider, nativeExecutor));
        SetProviderBuilder nativeListeners = new SetProviderBuilder(1, 1);
        nativeListeners.addCollectionProvider(this.adServiceComponent.nativeListenerSetProvider);
        nativeListeners.addProvider(nativeHolderListener);
        SetProvider nativeListenerSet = nativeListeners.build();
        nativeProvider = (Provider) Provider.scoped(new NativeEmitterFactory(nativeListenerSet));
        // A second scoped listener over the same apiClientFactory and context adapter, this time
        // for view events; contextAdapterProvider is the object built first in the constructor.
        BaseProvider contextAdapterListener = Provider.scoped(
                new ContextAdapterListenerFactory(apiClientFactory, this.contextAdapterProvider));
        ViewRequestListenerFactory viewRequestListener = new ViewRequestListenerFactory(requestSessionProvider,
                listenerExecutor);
        ViewLogListenerFactory viewLogListener = new ViewLogListenerFactory(databaseHandle, logProvider);
        AdServiceComponent viewServices = this.adServiceComponent;
        Provider viewContextProvider = viewServices.contextProvider;
        SdkInfoFactory viewSdkInfo = this.appComponent.sdkInfoFactory;
        ServiceDescriptor viewDescriptor = viewServices.serviceDescriptor;
        ViewContextListenerFactory viewContextListener = new ViewContextListenerFactory(databaseHandle,
                viewContextProvider, viewSdkInfo, this.contextHolder, viewDescriptor);
        // The view set is the largest: eight single providers and four collections, mixing
        // adServiceComponent's audio, bitmap, crop and visibility handlers with the four listeners
        // built just above.
        SetProviderBuilder viewListeners = new SetProviderBuilder(8, 4);
        viewListeners.addProvider(this.adServiceComponent.viewListenerProvider);
        viewListeners.addCollectionProvider(this.adServiceComponent.viewListenerSetProvider);
        viewListeners.addProvider(this.adServiceComponent.audioHandler);
        viewListeners.addProvider(this.adServiceComponent.bitmapFactoryProvider);
        viewListeners.addCollectionProvider(this.adServiceComponent.imageCropUtil);
        viewListeners.addCollectionProvider(this.adServiceComponent.extraViewListenerSetProvider);
        viewListeners.addCollectionProvider(this.adServiceComponent.additionalViewListenerSetProvider);
        viewListeners.addProvider(this.adServiceComponent.visibilityReceiver);
        viewListeners.addProvider(contextAdapterListener);
        viewListeners.addProvider(viewRequestListener);
        viewListeners.addProvider(viewLogListener);
        viewListeners.addProvider(viewContextListener);
        SetProvider viewListenerSet = viewListeners.build();
        viewProvider = (Provider) Provider.scoped(new ViewEmitterFactory(viewListenerSet));
        // The reward emitter is built from adapterProvider, and a reward listener over it joins
        // the exception listener set below, so the exception emitter depends on the adapter
        // emitter provider.
        BaseProvider rewardEmitter = Provider.scoped(new RewardEmitterFactory(adapterProvider));
        rewardProvider = (Provider) rewardEmitter;
        RewardListenerFactory rewardListener = new RewardListenerFactory(apiClientFactory, rewardEmitter);
        Provider exceptionExecutor = this.appComponent.backgroundExecutorProvider;
        BaseProvider exceptionHolderListener = Provider.scoped(
                new ExceptionHolderListenerFactory(this.executorHolderProvider, exceptionExecutor));
        BaseProvider dispatcherExceptionListener = Provider.scoped(new DispatcherExceptionListenerFactory(
                this.requestDispatcherProvider, listenerExecutor, this.requestConfigProvider));
        ExceptionLogListenerFactory exceptionLogListener = new ExceptionLogListenerFactory(databaseHandle,
                logProvider);
        SetProviderBuilder exceptionListeners = new SetProviderBuilder(3, 2);
        exceptionListeners.addCollectionProvider(this.adServiceComponent.exceptionListenerSetProvider);
        exceptionListeners.addProvider(rewardListener);
        exceptionListeners.addProvider(exceptionHolderListener);
        exceptionListeners.addCollectionProvider(dispatcherExceptionListener);
        exceptionListeners.addProvider(exceptionLogListener);
        SetProvider exceptionListenerSet = exceptionListeners.build();
        BaseProvider exceptionEmitter = Provider.scoped(new ExceptionEmitterFactory(exceptionListenerSet));
        exceptionProvider = (Provider) exceptionEmitter;
        // The tracker emitter gets no local listeners, only adServiceComponent's tracker set.
        SetProviderBuilder trackerListeners = new SetProviderBuilder(0, 1);
        trackerListeners.addCollectionProvider(this.adServiceComponent.trackerListenerSetProvider);
        SetProvider trackerListenerSet = trackerListeners.build();
        trackerProvider = (Provider) Provider.scoped(new TrackerEmitterFactory(trackerListenerSet));
        BaseProvider eventTrackingListener = Provider.scoped(
                new EventTrackingListenerFactory(trackingProvider, listenerExecutor));
        EventParserListenerFactory eventParserListener = new EventParserListenerFactory(databaseHandle,
                responseParserProvider);
        SetProviderBuilder eventListeners = new SetProviderBuilder(1, 1);
        eventListeners.addProvider(eventTrackingListener);
        eventListeners.addCollectionProvider(eventParserListener);
        SetProvider eventListenerSet = eventListeners.build();
        eventProvider = (Provider) Provider.scoped(new EventEmitterFactory(eventListenerSet));
        AppComponent3 sessionComponent = this.appComponent;
        Provider sessionHolderExecutor = sessionComponent.backgroundExecutorProvider;
        BaseProvider sessionHolderListener = Provider.scoped(
                new SessionHolderListenerFactory(this.executorHolderProvider, sessionHolderExecutor));
        SessionRequestListenerFactory sessionRequestListener = new SessionRequestListenerFactory(
                requestSessionProvider, listenerExecutor);
        SessionParserListenerFactory sessionParserListener = new SessionParserListenerFactory(databaseHandle,
                responseParserProvider);
        // The URL source is shared by the session URL listener, the dispatch path's URL event
        // listener and eventManager through urlProvider.
        Provider urlServerConfig = this.adServiceComponent.serverConfigProvider;
        AppContextFactory urlContextFactory = sessionComponent.appContextFactory;
        BaseProvider urlSource = Provider.scoped(new UrlSourceFactory(urlContextFactory, urlServerConfig));
        urlProvider = (Provider) urlSource;
        SessionUrlListenerFactory sessionUrlListener = new SessionUrlListenerFactory(databaseHandle, urlSource);
        SetProviderBuilder sessionListenerBuilder = new SetProviderBuilder(3, 2);
        sessionListenerBuilder.addCollectionProvider(this.adServiceComponent.sessionListenerSetProvider);
        sessionListenerBuilder.addProvider(sessionHolderListener);
        sessionListenerBuilder.addProvider(sessionRequestListener);
        sessionListenerBuilder.addCollectionProvider(sessionParserListener);
        sessionListenerBuilder.addProvider(sessionUrlListener);
        SetProvider sessionListenerSet = sessionListenerBuilder.build();
        // Session emission takes two sets: the merged session listeners wrapped in
        // SessionListenersFactory, and a separate set holding only the tracking listener, plus
        // listenerExecutor and the scheduler.
        SessionListenersFactory sessionListeners = new SessionListenersFactory(sessionListenerSet);
        BaseProvider sessionTrackingListener = Provider.scoped(
                new SessionTrackingListenerFactory(trackingProvider, listenerExecutor));
        SetProviderBuilder sessionTrackingListeners = new SetProviderBuilder(1, 0);
        sessionTrackingListeners.addProvider(sessionTrackingListener);
        SetProvider sessionTrackingListenerSet = sessionTrackingListeners.build();
        Provider sessionScheduler = this.appComponent.schedulerProvider;
        sessionProvider = (Provider) Provider.scoped(new SessionEmitterFactory(sessionListeners,
                sessionTrackingListenerSet, listenerExecutor, sessionScheduler));
        // Dispatch path: a wrapper around the request emitter and a URL event listener feed an
        // emitter that, together with the exception emitter, builds the object stored in
        // remoteConfigProvider.
        BaseProvider requestEmitterWrapper = Provider.scoped(new RequestEmitterWrapperFactory(requestEmitterProvider));
        RequestEmitterListenerFactory requestEmitterListener = new RequestEmitterListenerFactory(requestEmitterWrapper);
        UrlEventListenerFactory urlEventListener = new UrlEventListenerFactory(databaseHandle, urlSource);
        SetProviderBuilder dispatchListeners = new SetProviderBuilder(1, 1);
        dispatchListeners.addCollectionProvider(requestEmitterListener);
        dispatchListeners.addProvider(urlEventListener);
        SetProvider dispatchListenerSet = dispatchListeners.build();
        BaseProvider dispatchListenerEmitter = Provider.scoped(new DispatchListenerEmitterFactory(dispatchListenerSet));
        remoteConfigProvider = (Provider) Provider.scoped(
                new EventDispatcherFactory(exceptionEmitter, dispatchListenerEmitter));
        BaseProvider dispatcherSignerListener = Provider.scoped(new DispatcherSignerListenerFactory(
                this.requestDispatcherProvider, listenerExecutor, this.requestConfigProvider));
        SignerParserListenerFactory signerParserListener = new SignerParserListenerFactory(databaseHandle,
                responseParserProvider);
        // Signer listeners are all collections (zero single providers, three sets), and the signer
        // context combines them with the context provider and holder.
        SetProviderBuilder signerListeners = new SetProviderBuilder(0, 3);
        signerListeners.addCollectionProvider(this.adServiceComponent.signerListenerSetProvider);
        signerListeners.addCollectionProvider(dispatcherSignerListener);
        signerListeners.addCollectionProvider(signerParserListener);
        SetProvider signerListenerSet = signerListeners.build();
        AdServiceComponent signerServices = this.adServiceComponent;
        Provider signerContextProvider = signerServices.contextProvider;
        ContextHolder signerHolder = this.contextHolder;
        BaseProvider signerContext = Provider.scoped(
                new SignerContextFactory(signerContextProvider, signerListenerSet, signerHolder));
        AppComponent3 cacheComponent = this.appComponent;
        SdkInfoFactory cacheSdkInfo = cacheComponent.sdkInfoFactory;
        Provider cacheContextProvider = signerServices.contextProvider;
        CacheKeyFactory cacheKeyFactory = cacheComponent.cacheKeyFactory;
        // Cache entry must precede the cache listener, which takes it; the request signer receives
        // both.
        BaseProvider cacheEntry = Provider.scoped(new CacheEntryFactory(this.cacheEntryModule, cacheContextProvider,
                cacheSdkInfo, signerHolder, cacheKeyFactory));
        BaseProvider cacheListener = Provider.scoped(
                new CacheListenerFactory(this.cacheListenerModule, cacheContextProvider, cacheEntry));
        Provider lifecycleExecutor = cacheComponent.backgroundExecutorProvider;
        // A lifecycle listener from databaseHandle and the background executor joins
        // adServiceComponent's lifecycle observer; only the request signer uses the resulting
        // emitter.
        LifecycleListenerFactory lifecycleListener = new LifecycleListenerFactory(databaseHandle, lifecycleExecutor);
        SetProviderBuilder lifecycleListeners = new SetProviderBuilder(1, 1);
        lifecycleListeners.addCollectionProvider(this.adServiceComponent.lifecycleObserver);
        lifecycleListeners.addProvider(lifecycleListener);
        SetProvider lifecycleListenerSet = lifecycleListeners.build();
        BaseProvider lifecycleEmitter = Provider.scoped(new LifecycleEmitterFactory(lifecycleListenerSet));
        AdServiceComponent signerComponentServices = this.adServiceComponent;
        Provider signerComponent = signerComponentServices.signerComponentProvider;
        Provider viewabilityTracker = signerComponentServices.viewabilityTracker;
        AppComponent3 signerAppComponent = this.appComponent;
        Provider signerExecutor = signerAppComponent.backgroundExecutorProvider;
        Provider signerNetworkClient = signerAppComponent.networkClientProvider;
        Provider signerConfigStore = signerAppComponent.configStoreProvider;
        Provider signerPreferences = signerAppComponent.preferencesProvider;
        Provider signerStorage = signerAppComponent.storageProvider;
        // Built last because its inputs include the mediation, adapter, exception, native,
        // dispatcher, signal collector and state store providers, all of which must already be
        // assigned; fields read through this before assignment would be null.
        allComponentsProvider = (Provider) Provider.scoped(new RequestSignerFactory(mediationProvider,
                adapterProvider, signerComponent, exceptionProvider, viewabilityTracker, signerExecutor,
                signerContext, this.requestDispatcherProvider, cacheListener, cacheEntry, signerNetworkClient,
                lifecycleEmitter, signerConfigStore, signerPreferences, signerStorage, nativeProvider,
                this.signalCollectorProvider, this.stateStoreProvider));
    }

    /**
     * Each accessor fetches on demand with get and casts the result; a factory that produced
     * another type fails here with ClassCastException rather than in the constructor.
     */
    @Override
    public final MediationEmitter getMediationEmitter() {
        return (MediationEmitter) mediationProvider.get();
    }

    @Override
    public final ReportEmitter getReportEmitter() {
        return (ReportEmitter) reportProvider.get();
    }

    @Override
    public final RequestEmitter getFirstComponent() {
        return (RequestEmitter) requestEmitterProvider.get();
    }

    // Not available from this component.
    @Override
    public final AdapterEmitter getFourthComponent() {
        // throw null raises a NullPointerException on every call; the adapter emitter is still
        // reachable through the bundles returned by getSixthComponent and getSeventhComponent.
        throw null;
    }

    @Override
    public final VideoEmitter getFifthComponent() {
        return (VideoEmitter) videoProvider.get();
    }

    @Override
    public final ListenerBundle getSixthComponent() {
        // A new bundle on every call: get is invoked on ten providers, nine from this component
        // and the viewability tracker from adServiceComponent, in the same order
        // getSeventhComponent uses.
        return new ListenerBundle((MediationEmitter) mediationProvider.get(), (NativeEmitter) nativeProvider.get(),
                (ReportEmitter) reportProvider.get(), (AdapterEmitter) adapterProvider.get(),
                (ViewEmitter) viewProvider.get(), (ViewabilityEmitter) adServiceComponent.viewabilityTracker.get(),
                (ExceptionEmitter) exceptionProvider.get(), (TrackerEmitter) trackerProvider.get(),
                (EventEmitter) eventProvider.get(), (SessionEmitter) sessionProvider.get());
    }

    @Override
    public final EmitterBundle getSeventhComponent() {
        // Same ten arguments in the same order as getSixthComponent; only the bundle type differs.
        return new EmitterBundle((MediationEmitter) mediationProvider.get(), (NativeEmitter) nativeProvider.get(),
                (ReportEmitter) reportProvider.get(), (AdapterEmitter) adapterProvider.get(),
                (ViewEmitter) viewProvider.get(), (ViewabilityEmitter) adServiceComponent.viewabilityTracker.get(),
                (ExceptionEmitter) exceptionProvider.get(), (TrackerEmitter) trackerProvider.get(),
                (EventEmitter) eventProvider.get(), (SessionEmitter) sessionProvider.get());
    }

    @Override
    public final ExceptionEmitter exceptionManager() {
        return (ExceptionEmitter) exceptionProvider.get();
    }

    @Override
    public final EventManager eventManager() {
        // adConfig and adRequest come straight from applicationModule and are passed to
        // checkNotNull before use.
        ApplicationModule module = this.applicationModule;
        AdConfig adConfig = module.adConfig;
        Preconditions2.checkNotNull(adConfig);
        AdRequest adRequest = module.adRequest;
        Preconditions2.checkNotNull(adRequest);
        RequestEmitter requestEmitter = (RequestEmitter) requestEmitterProvider.get();
        ViewEmitter viewEmitter = (ViewEmitter) viewProvider.get();
        AdServiceComponent services = this.adServiceComponent;
        RequestContext requestContext = services.moduleConfig.requestContext;
        Preconditions2.checkNotNull(adRequest);
        AdRenderer adRenderer = (AdRenderer) services.adRendererProvider.get();
        RequestInfo requestInfo = module.requestInfo();
        // The clock provider yields a String, which RequestMetadata takes along with the request,
        // unit id, renderer and request info.
        String clockValue = (String) services.clockProvider.get();
        String adUnitId = module.adUnitId;
        RequestMetadata requestMetadata = new RequestMetadata(adRequest, adUnitId, adRenderer, requestInfo,
                clockValue);
        ExecutorHolder executorHolder = (ExecutorHolder) executorHolderProvider.get();
        // Loader listeners: the module config's base listeners plus one ScopedLoader that pairs
        // the content loader with CallbackExecutor's executor service, which is checked first.
        ReadOnlySetBuilder loaderListeners = ReadOnlySet.builderWithCapacity(2);
        loaderListeners.addAll(services.moduleConfig.baseListeners);
        ContentLoader contentLoader = (ContentLoader) services.loaderProvider.get();
        ExecutorServiceHandle executorService = CallbackExecutor.executorService;
        Preconditions2.checkNotNull(executorService);
        loaderListeners.add(new ScopedLoader(contentLoader, executorService));
        ReadOnlySet loaderListenerSet = loaderListeners.build();
        // SetSubscriber wraps the finished read-only set; ViewHolderOwner then gathers the request
        // and view emitters, metadata, executor holder, subscriber and SDK core emitter.
        SetSubscriber subscriber = new SetSubscriber(loaderListenerSet);
        SdkCoreEmitter sdkCoreEmitter = (SdkCoreEmitter) sdkCoreProvider.get();
        ViewHolderOwner viewHolderOwner = new ViewHolderOwner(adConfig, adRequest, requestEmitter, viewEmitter,
                requestContext, requestMetadata, executorHolder, subscriber, sdkCoreEmitter);
        Context context = (Context) services.contextProvider.get();
        DatabaseHandle handle = this.databaseHandle;
        WebViewHolder webViewHolder = handle.webViewHolder;
        ReadOnlySetBuilder eventListeners = ReadOnlySet.builderWithCapacity(3);
        // Event listeners: those databaseHandle returns for the current response parser, plus
        // settings and URL listeners bound through databaseHandle; the listenersFor result is
        // checked before addAll.
        Set set = handle.listenersFor((ResponseParser) responseParserProvider.get());
        Preconditions2.checkNotNull(set);
        eventListeners.addAll(set);
        eventListeners.add(SettingsListenerBinder.bind(handle, (Settings) settingsProvider.get()));
        eventListeners.add(UrlListenerBinder.bind(handle, (UrlSource) urlProvider.get()));
        ReadOnlySet eventListenerSet = eventListeners.build();
        // The group is created with 0 alongside the set; the reward emitter, client connector,
        // session emitter and client metadata are fetched next.
        ListenerGroup listenerGroup = new ListenerGroup(eventListenerSet, 0);
        RewardEmitter rewardEmitter = (RewardEmitter) rewardProvider.get();
        AppComponent3 component = this.appComponent;
        ClientConnector clientConnector = (ClientConnector) component.clientConnectorProvider.get();
        SessionEmitter sessionEmitter = (SessionEmitter) sessionProvider.get();
        ClientMetadata metadata = ((ClientInfo) component.clientInfoProvider.get()).metadata;
        Initializer initializer = handle.initializer;
        // Returns a new EventManager per call; nothing built here is cached between calls.
        return new EventManager(viewHolderOwner, context, webViewHolder, listenerGroup, initializer, rewardEmitter,
                clientConnector, sessionEmitter, metadata);
    }

    @Override
    public final EventDispatcher getEventDispatcher() {
        return (EventDispatcher) remoteConfigProvider.get();
    }

    @Override
    public final RequestSigner getRequestSigner() {
        return (RequestSigner) allComponentsProvider.get();
    }

    @Override
    public final EventLogger getEventLogger() {
        return (EventLogger) viewMode.get();
    }
}
