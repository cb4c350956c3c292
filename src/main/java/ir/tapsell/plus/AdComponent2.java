/*
 * Builds a fixed object graph in one constructor and then hands out a few of its members through
 * overridden accessors. The constructor reads shared objects from the parent component (yv7) and
 * from the module arguments, then creates each object after everything it takes as an argument.
 * Providers are assembled into keyed maps and counted sets, which are passed into larger
 * aggregates such as the signal collector, the ad dispatcher, the renderer registry and, last, the
 * renderer session provider. All fields are final and set only in the constructor, so the order of
 * statements there is the dependency order. The accessors read from adLoaderProvider,
 * rendererSessionProvider, configHolder, contextHolder and contextProvider. Only b creates a new
 * object on each call.
 */
package ir.tapsell.plus;

/**
 * Subtype of nw8 that implements a, b, zzb, zzf, zzg and zzh. Each of these reads state that the
 * constructor has already built.
 */
public final class AdComponent2 extends nw8 {
    public final AdComponent2 self = this;
    /**
     * Supplies most dependencies through its fields and static yv7 accessors. It is also passed to
     * every tw7 that b() creates, and its r0 field is added straight into the signal set.
     */
    public final yv7 parentComponent;
    /**
     * Holds the monetization argument. The same object seeds sessionStore, settingsProvider,
     * adRenderProvider, sessionFactoryHolder and several holders. zzg reads its b field.
     */
    public final ba8 contextHolder;
    /**
     * Holds the listenerHolder argument. It feeds the ii8 loader and many single-argument listener
     * objects, and zzf returns its o field.
     */
    public final hi8 configHolder;
    public final ma8 sessionStore;
    public final ww8 eventBus;
    /**
     * Every field typed grb is assigned the result of grb.b(...), cast to grb, in the constructor.
     * The other fields hold objects constructed directly, or values wrapped by irb.b or vrb.a.
     */
    public final grb contextProvider;
    public final grb handlerProvider;
    public final grb cacheProvider;
    public final q69 bannerLoader;
    public final s59 connectionPool;
    public final qw8 tokenStore;
    public final grb timerProvider;
    public final grb requestFactory;
    public final grb threadProvider;
    public final grb rendererProvider;
    public final grb signalProvider;
    public final grb viewProvider;
    public final grb storageProvider;
    public final l19 overlayBuilder;
    public final grb clockProvider;
    public final cc9 throttleController;
    public final grb networkProvider;
    public final grb settingsProvider;
    public final rrb privacyConsentHandler;
    public final af9 topicsHelper;
    public final my7 measurementManager;
    public final grb adRenderProvider;
    public final grb adConfigProvider;
    public final grb requestHandler;
    public final r9a adRendererProvider;
    public final irb nativeRenderProvider;
    public final grb videoProvider;
    public final grb htmlProvider;
    public final grb providedSetFactory;
    public final grb viewBinder;
    public final e19 adCacheProvider;
    public final oi8 providerSupplier;
    public final grb connectionHolder;
    public final i39 pageLoader;
    public final p59 cookieWebViewProvider;
    public final grb adProvider;
    public final grb feedController;
    public final os9 adFetcher;
    public final kt9 impressionTracker;
    public final ps9 adValidator;
    public final ct9 executorBackedProvider;
    public final ts9 videoController;
    public final nt9 cacheFactory;
    public final pt9 adServiceProvider;
    public final qt9 taskSchedulerFactory;
    public final us9 rewardController;
    public final it9 schedulerProviderFactory;
    public final mt9 requestScheduler;
    public final dt9 configFactory;
    public final jt9 cacheController;
    public final rs9 configController;
    public final ot9 networkMonitor;
    public final vs9 scheduledWorkerFactory;
    public final xs9 timedTaskFactory;
    public final ws9 scheduledExecutorSupplier;
    public final ht9 schedulerFactory;
    public final ft9 privacyController;
    public final ns9 locationProvider;
    public final ms9 adPolicyController;
    public final lt9 schedulerSupplier;
    public final ss9 slotController;
    public final et9 userAgentProvider;
    public final gt9 adSizeController;
    public final qs9 timedTaskProvider;
    public final grb sessionStateProvider;
    public final ka8 sessionFactoryHolder;
    public final grb wrappedSupplier;
    public final grb nativeViewProvider;
    public final w98 adDispatcher;
    public final grb bannerProvider;
    public final grb adLoaderProvider;
    public final la8 adBindingHolder;
    public final grb adTypeProvider;
    public final grb adLoadProvider;
    public final grb mediaProvider;
    public final oj9 adLoaderRegistry;
    public final grb eventProvider;
    /**
     * Assigned irb.b(null) in the constructor. It fills one argument slot of the t68 built for
     * rendererSessionProvider.
     */
    public final irb nullHolder;
    public final qb9 nativeAdWrapperProvider;
    public final a89 adRequestBuilder;
    public final grb rendererSessionProvider;
    public final f19 crashHandler;
    public final ji8 webViewFactory;
    public final a78 imageLoader;
    public final d19 pixelCollector;
    public final ri8 vastParser;
    public final pw8 browserLauncher;
    public final ja8 lifecycleObserverProvider;
    public final b78 cookieStore;
    public final grb mraidProvider;
    public final k19 actionHandler;
    public final qi8 fileCache;
    public final wi8 bitmapCache;
    public final z68 mraidBridge;
    public final grb viewBinderProvider;
    public final j19 shareController;
    public final ni8 downloadManager;
    public final aj8 screenshotTaker;
    public final ij8 permissionChecker;
    public final zi8 activityTracker;
    public final grb audioProvider;
    public final grb vastProvider;
    public final grb nativeProvider;
    public final grb dependencyProvider;
    public final g19 deepLinkHandler;
    public final si8 audioController;
    public final ki8 configPreferences;
    public final grb dependencyFactory;
    public final grb viewabilityProvider;
    public final li8 viewabilityTracker;
    public final kj8 orientationListener;
    public final pi8 batteryMonitor;
    public final grb gridProvider;
    public final hj8 networkStateListener;
    public final mi8 lifecycleObserver;

    /**
     * Ten arguments. Monetization and listenerHolder are both kept as fields and reused widely.
     * requestInfo and adInfo are wrapped with irb.b before use. rendererModule, consentModule,
     * adapterModule, listenerModule and configModule each feed a specific group of objects further
     * down.
     */
    public AdComponent2(yv7 parent, y68 rendererModule, q9a consentModule, a98 adapterModule, c19 listenerModule, hi8 listenerHolder, ba8 monetization, pj9 configModule, f5a requestInfo, i4a adInfo) {
        super(0);
        this.parentComponent = parent;
        this.contextHolder = monetization;
        this.configHolder = listenerHolder;
        // sessionStore and eventBus come first because dozens of later objects take one or both of
        // them. Moving them down would reference fields that are still null.
        this.sessionStore = new ma8(monetization);
        this.eventBus = new ww8(this.sessionStore);
        this.contextProvider = (grb) grb.b(new fda(parent.r));
        this.handlerProvider = (grb) grb.b(new q59(this.sessionStore));
        // parent.h is read once and reused as the context argument by many constructors below.
        // That keeps every consumer on the same instance.
        qu7 context = parent.h;
        this.cacheProvider = (grb) grb.b(new h09(context, parent.p, parent.Q, this.sessionStore, this.handlerProvider, this.eventBus, parent.D));
        // One executor value, the static y39.j, is shared by every task, loader and listener below
        // that takes an executor argument.
        hba executor = y39.j;
        irb componentInstance = parent.C;
        iv7 deviceInfo = parent.k;
        this.bannerLoader = new q69(componentInstance, context, deviceInfo, this.sessionStore, executor, this.eventBus, this.contextProvider, this.cacheProvider);
        this.connectionPool = new s59(context);
        this.tokenStore = new qw8(this.sessionStore);
        this.timerProvider = (grb) grb.b(y39.b);
        this.requestFactory = (grb) grb.b(new jy8(context, this.connectionPool, deviceInfo, this.tokenStore, this.timerProvider));
        this.threadProvider = (grb) grb.b(b95.n0);
        this.rendererProvider = (grb) grb.b(a95.J);
        int mapDefault = nrb.b;
        // Two-entry map keyed by the eca constants SIGNALS and RENDERER. mz8 receives this map
        // together with requestFactory, so sy8 gets one selector over both providers.
        mrb signalSourceMap = new mrb(2);
        signalSourceMap.a(eca.SIGNALS, this.threadProvider);
        signalSourceMap.a(eca.RENDERER, this.rendererProvider);
        nrb signalSources = signalSourceMap.c();
        mz8 sourceSelector = new mz8(this.requestFactory, signalSources);
        this.signalProvider = (grb) grb.b(new sy8(executor, sourceSelector));
        int setDefault = urb.c;
        // In each trb builder, the first size argument equals the number of b(...) calls and the
        // second the number of a(...) calls that follow. Here that is two b calls and no a calls.
        // Keep these counts in step whenever an entry is added or removed.
        trb cacheSetBuilder = new trb(2, 0);
        cacheSetBuilder.b(b95.q0);
        cacheSetBuilder.b(a95.M);
        urb cacheSet = cacheSetBuilder.c();
        rrb cacheSource = grb.b(new p09(this.cacheProvider, cacheSet, parent.g));
        this.viewProvider = (grb) grb.b(new d09(cacheSource, executor));
        this.storageProvider = (grb) grb.b(new n19(parent.R, componentInstance));
        // overlayBuilder later joins the network set through a(...), not b(...). It counts toward
        // that builder's second size argument.
        this.overlayBuilder = new l19(listenerModule, this.storageProvider, executor);
        this.clockProvider = (grb) grb.b(p49.b);
        yb9 throttleSettings = new yb9(context);
        this.throttleController = new cc9(throttleSettings, parent.f);
        ou7 buildInfo = parent.S;
        jc9 throttleConfig = new jc9(this.throttleController, buildInfo);
        rc9 clockThrottle = new rc9(this.clockProvider, throttleConfig);
        rrb throttledSignals = grb.b(new wb9(clockThrottle, executor));
        // Two b entries (viewProvider, throttledSignals) and two a entries (signalProvider,
        // overlayBuilder) match trb(2, 2). The resulting set feeds nca and then networkProvider,
        // which many later objects take.
        trb networkSetBuilder = new trb(2, 2);
        networkSetBuilder.a(this.signalProvider);
        networkSetBuilder.b(this.viewProvider);
        networkSetBuilder.a(this.overlayBuilder);
        networkSetBuilder.b(throttledSignals);
        urb networkSet = networkSetBuilder.c();
        nca networkSignals = new nca(networkSet);
        this.networkProvider = (grb) grb.b(new mca(executor, parent.e, networkSignals));
        mz7 npaHandler = new mz7(parent.s0);
        grb inspector = parent.x;
        ez7 inspectorDataHandler = new ez7(inspector);
        mrb measurementHandlerMap = new mrb(2);
        measurementHandlerMap.a("setAppMeasurementNPA", npaHandler);
        measurementHandlerMap.a("setInspectorServerData", inspectorDataHandler);
        nrb measurementHandlers = measurementHandlerMap.c();
        this.settingsProvider = (grb) grb.b(new da8(monetization, context));
        // cookieHandler reads settingsProvider, so settingsProvider has to be built on the line
        // above before this handler.
        oz7 cookieHandler = new oz7(this.settingsProvider);
        kz7 renderInBrowserHandler = new kz7(parent.f0);
        rrb contentUrlHandler = grb.b(new qy7(buildInfo));
        sy7 contentVerticalHandler = new sy7(buildInfo);
        iz7 consentConfigHandler = new iz7(context);
        uy7 inspectorGestureHandler = new uy7(inspector);
        qz7 testModeHandler = new qz7(inspector);
        // privacyConsentHandler is both stored in a field and registered under
        // setPrivacyPreservingApiConsent in the map below. Both references point to the same
        // object.
        this.privacyConsentHandler = vrb.a(a95.A);
        this.topicsHelper = new af9(context);
        cz7 topicsHandler = new cz7(this.topicsHelper);
        // Nine-entry map, matching the capacity of 9. The keys are the literal strings below, and
        // each value is a handler built in the preceding lines. It becomes the second argument of
        // my7.
        mrb commandHandlerMap = new mrb(9);
        commandHandlerMap.a("setCookie", cookieHandler);
        commandHandlerMap.a("setRenderInBrowser", renderInBrowserHandler);
        commandHandlerMap.a("contentUrlOptedOutSetting", contentUrlHandler);
        commandHandlerMap.a("contentVerticalOptedOutSetting", contentVerticalHandler);
        commandHandlerMap.a("setAppMeasurementConsentConfig", consentConfigHandler);
        commandHandlerMap.a("setInspectorGesture", inspectorGestureHandler);
        commandHandlerMap.a("setTestMode", testModeHandler);
        commandHandlerMap.a("setPrivacyPreservingApiConsent", this.privacyConsentHandler);
        commandHandlerMap.a("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        nrb commandHandlers = commandHandlerMap.c();
        this.measurementManager = new my7(measurementHandlers, commandHandlers);
        gj9 configDependencies = new gj9(parent.t0, parent.i, parent.z);
        this.adRenderProvider = (grb) grb.b(new ca8(monetization, this.handlerProvider));
        // adConfigProvider depends on adRenderProvider, built just above, plus configModule and
        // the gj9 dependencies. It is later passed to aj9, pi9, jea and oj9.
        this.adConfigProvider = (grb) grb.b(new qj9(configModule, parent.g, configDependencies, this.adRenderProvider, parent.H));
        this.requestHandler = (grb) grb.b(new t9a(context, parent.Q));
        this.adRendererProvider = new r9a(consentModule, this.requestHandler);
        this.nativeRenderProvider = (irb) irb.b(requestInfo);
        this.videoProvider = (grb) grb.b(new dz8(this.requestFactory, this.nativeRenderProvider));
        this.htmlProvider = (grb) grb.b(new ly8(this.videoProvider, executor));
        this.providedSetFactory = (grb) grb.b(new qz8(this.cacheProvider, parent.p));
        this.viewBinder = (grb) grb.b(new vz8(this.providedSetFactory, executor));
        this.adCacheProvider = new e19(listenerModule, this.storageProvider, executor);
        this.providerSupplier = new oi8(listenerHolder);
        this.connectionHolder = (grb) grb.b(new j39(parent.x, this.sessionStore, this.handlerProvider));
        this.pageLoader = new i39(this.connectionHolder, executor);
        this.cookieWebViewProvider = new p59(this.settingsProvider);
        this.adProvider = (grb) grb.b(new r59(this.settingsProvider, this.cookieWebViewProvider));
        this.feedController = (grb) grb.b(new n59(this.networkProvider, this.settingsProvider));
        jp9 fetchTask = new jp9(parent.T, this.sessionStore, context, parent.P);
        this.adFetcher = new os9(fetchTask, parent.e);
        trb busSetBuilder = new trb(1, 0);
        busSetBuilder.b(this.eventBus);
        urb busSet = busSetBuilder.c();
        vv9 eventTask = new vv9(executor, context, busSet);
        grb backgroundProvider = parent.e;
        this.impressionTracker = new kt9(eventTask, backgroundProvider);
        sp9 validationTask = new sp9(executor, parent.j, parent.s, parent.U);
        this.adValidator = new ps9(validationTask, backgroundProvider);
        vt9 executorTask = new vt9(context, executor);
        this.executorBackedProvider = new ct9(executorTask, backgroundProvider);
        grb sharedSource = parent.X;
        this.videoController = new ts9(parent.V, parent.W, sharedSource, backgroundProvider);
        this.cacheFactory = new nt9(parent.Y, parent.Z, sharedSource, backgroundProvider);
        this.adServiceProvider = new pt9(parent.T, backgroundProvider);
        this.taskSchedulerFactory = new qt9(parent.a0, parent.b0, sharedSource, backgroundProvider);
        this.rewardController = new us9(parent.c0, backgroundProvider);
        this.schedulerProviderFactory = new it9(parent.d0, parent.e0, sharedSource, backgroundProvider);
        yw9 schedulingTask = new yw9(parent.t, executor, context);
        this.requestScheduler = new mt9(schedulingTask, backgroundProvider);
        zt9 configTask = new zt9();
        this.configFactory = new dt9(configTask, backgroundProvider);
        dv9 cacheTask = new dv9(parent.f0);
        this.cacheController = new jt9(cacheTask, yv7.P(parent));
        this.configController = new rs9(parent.g0, parent.h0, yv7.X(parent), yv7.P(parent));
        jx9 monitorTask = new jx9(executor, yv7.Z(parent));
        this.networkMonitor = new ot9(monitorTask, yv7.P(parent));
        // adInfo is wrapped with irb.b here, inline. It is not stored in a field.
        jr9 workerTask = new jr9(irb.b(adInfo));
        this.scheduledWorkerFactory = new vs9(workerTask, yv7.P(parent));
        vr9 timedTask = new vr9(executor, parent.u, this.sessionStore, this.eventBus);
        this.timedTaskFactory = new xs9(timedTask, yv7.P(parent));
        rr9 executorSupplierTask = new rr9(executor);
        this.scheduledExecutorSupplier = new ws9(executorSupplierTask, yv7.P(parent));
        wu9 schedulerTask = new wu9(executor, yv7.N(parent));
        this.schedulerFactory = new ht9(schedulerTask, yv7.P(parent));
        lu9 privacyTask = new lu9(executor, this.sessionStore);
        this.privacyController = new ft9(privacyTask, yv7.P(parent));
        yo9 locationTask = new yo9(executor, this.sessionStore, parent.N);
        this.locationProvider = new ns9(locationTask, yv7.P(parent));
        this.adPolicyController = new ms9(parent.i0, parent.j0, yv7.X(parent));
        gw9 supplierTask = new gw9(yv7.Z(parent), executor, this.sessionStore, yv7.S(parent));
        this.schedulerSupplier = new lt9(supplierTask, yv7.P(parent));
        this.slotController = new ss9(parent.k0, parent.l0, yv7.X(parent), yv7.P(parent));
        hu9 userAgentTask = new hu9(executor, yv7.Z(parent));
        this.userAgentProvider = new et9(userAgentTask, yv7.Z(parent));
        this.adSizeController = new gt9(parent.n0, parent.o0, yv7.X(parent), yv7.P(parent));
        yp9 timedProviderTask = new yp9(executor, yv7.Z(parent));
        this.timedTaskProvider = new qs9(timedProviderTask, yv7.P(parent));
        rrb sessionSource = grb.b(new f78(yv7.Y(parent), yv7.b0(parent), this.sessionStore));
        this.sessionStateProvider = (grb) grb.b(new j78(yv7.Y(parent), sessionSource));
        this.sessionFactoryHolder = new ka8(monetization, this.sessionStateProvider);
        pq9 sessionSignals = new pq9(yv7.Z(parent), this.sessionFactoryHolder, yv7.R(parent), this.sessionStateProvider, this.requestHandler, this.sessionStore, this.cacheProvider, yv7.I(parent), yv7.T(parent));
        ro9 storeSignals = new ro9(yv7.Y(parent), this.sessionStore);
        mp9 busSignals = new mp9(busSet);
        ea8 monetizationSource = new ea8(monetization);
        cw9 monetizationSignals = new cw9(monetizationSource);
        zv9 cookieSignals = new zv9(this.cookieWebViewProvider, this.adProvider, yv7.Z(parent), this.cacheProvider);
        fx9 requestInfoSignals = new fx9(this.nativeRenderProvider);
        cq9 sessionStoreSignals = new cq9(executor, this.sessionStore, yv7.b0(parent));
        rrb mediaSource = grb.b(new m59(yv7.M(parent), yv7.Z(parent), this.sessionStore, yv7.T(parent), executor));
        fp9 mediaSignals = new fp9(mediaSource, executor, yv7.P(parent));
        this.wrappedSupplier = (grb) grb.b(new am9(yv7.U(parent)));
        uw9 settingsSignals = new uw9(executor, yv7.P(parent), this.eventBus, parent.m, this.settingsProvider, this.sessionStore, this.wrappedSupplier, yv7.U(parent), parent.q);
        jw9 handlerSignals = new jw9(this.handlerProvider);
        mq9 parentSignals = new mq9(yv7.Z(parent), parent.P, yv7.P(parent), executor);
        ky9 topicsSignals = new ky9(yv7.G(parent), yv7.Z(parent), executor, yv7.P(parent), this.topicsHelper, this.sessionStore, yv7.S(parent));
        // 38 single sources and 2 collection sources
        trb signalSetBuilder = urb.a(38, 2);
        signalSetBuilder.b(this.adFetcher);
        signalSetBuilder.b(this.impressionTracker);
        signalSetBuilder.b(this.adValidator);
        signalSetBuilder.b(this.executorBackedProvider);
        signalSetBuilder.b(this.videoController);
        signalSetBuilder.b(this.cacheFactory);
        signalSetBuilder.b(this.adServiceProvider);
        signalSetBuilder.b(this.taskSchedulerFactory);
        signalSetBuilder.b(this.rewardController);
        signalSetBuilder.b(this.schedulerProviderFactory);
        signalSetBuilder.b(this.requestScheduler);
        signalSetBuilder.b(this.configFactory);
        signalSetBuilder.b(this.cacheController);
        signalSetBuilder.b(this.configController);
        signalSetBuilder.b(this.networkMonitor);
        signalSetBuilder.b(this.scheduledWorkerFactory);
        signalSetBuilder.b(this.timedTaskFactory);
        signalSetBuilder.a(this.scheduledExecutorSupplier);
        signalSetBuilder.b(this.schedulerFactory);
        signalSetBuilder.b(this.privacyController);
        signalSetBuilder.b(this.locationProvider);
        signalSetBuilder.b(this.adPolicyController);
        signalSetBuilder.b(this.schedulerSupplier);
        signalSetBuilder.b(this.slotController);
        signalSetBuilder.a(this.userAgentProvider);
        signalSetBuilder.b(this.adSizeController);
        signalSetBuilder.b(this.timedTaskProvider);
        signalSetBuilder.b(sessionSignals);
        signalSetBuilder.b(storeSignals);
        signalSetBuilder.b(busSignals);
        signalSetBuilder.b(monetizationSignals);
        signalSetBuilder.b(cookieSignals);
        signalSetBuilder.b(requestInfoSignals);
        signalSetBuilder.b(sessionStoreSignals);
        signalSetBuilder.b(mediaSignals);
        // The parent's r0 value enters the set directly, not wrapped. It is the only entry here
        // that is taken from the parent component's fields.
        signalSetBuilder.b(this.parentComponent.r0);
        signalSetBuilder.b(settingsSignals);
        signalSetBuilder.b(handlerSignals);
        signalSetBuilder.b(parentSignals);
        signalSetBuilder.b(topicsSignals);
        urb signalSourceSet = signalSetBuilder.c();
        rx9 signalCollector = new rx9(yv7.Z(parent), executor, signalSourceSet, this.contextProvider, yv7.L(parent));
        this.nativeViewProvider = (grb) grb.b(new u78(yv7.Y(parent), yv7.I(parent), this.sessionStore, this.handlerProvider));
        rrb nativeViewSource = grb.b(new h78(this.nativeViewProvider));
        // A set with no b entries and one a entry, matching urb.a(0, 1). Its only member is
        // nativeViewSource.
        trb nativeViewSetBuilder = urb.a(0, 1);
        nativeViewSetBuilder.a(nativeViewSource);
        urb nativeViewSet = nativeViewSetBuilder.c();
        rrb nativeViewCollector = grb.b(new vh8(nativeViewSet));
        // adDispatcher joins networkProvider, cookieWebViewProvider, connectionPool, adProvider,
        // feedController, timerProvider, signalCollector, sessionStore and nativeViewCollector.
        // Every one of these must already exist at this point.
        this.adDispatcher = new w98(this.networkProvider, yv7.S(parent), this.cookieWebViewProvider, this.connectionPool, p49.d, this.adProvider, this.feedController, yv7.G(parent), this.timerProvider, signalCollector, this.sessionStore, nativeViewCollector);
        oc9 bannerSource = new oc9(yv7.Z(parent), this.adDispatcher, this.clockProvider, this.throttleController, yv7.G(parent));
        this.bannerProvider = (grb) grb.b(new ec9(bannerSource, yv7.G(parent)));
        rrb bannerSignals = grb.b(new ub9(this.bannerProvider, executor));
        // Five b entries and two a entries (adCacheProvider, providerSupplier) match urb.a(5, 2).
        // The result feeds ii8, whose product a() returns.
        trb loaderSetBuilder = urb.a(5, 2);
        loaderSetBuilder.b(this.adRendererProvider);
        loaderSetBuilder.b(this.htmlProvider);
        loaderSetBuilder.b(this.viewBinder);
        loaderSetBuilder.a(this.adCacheProvider);
        loaderSetBuilder.a(this.providerSupplier);
        loaderSetBuilder.b(this.pageLoader);
        loaderSetBuilder.b(bannerSignals);
        urb loaderSources = loaderSetBuilder.c();
        this.adLoaderProvider = (grb) grb.b(new ii8(listenerHolder, loaderSources));
        this.adBindingHolder = new la8(monetization);
        this.adTypeProvider = (grb) grb.b(y39.e);
        this.adLoadProvider = (grb) grb.b(new jea(this.adConfigProvider, yv7.S(parent), this.sessionFactoryHolder, yv7.R(parent), this.settingsProvider, this.adBindingHolder, this.adTypeProvider, yv7.Y(parent), yv7.M(parent)));
        // selfInstance wraps this component. uk9, uj9, yj9 and kk9 each receive it, so those
        // loaders hold a reference to the graph they belong to.
        hrb selfInstance = irb.a(this.self);
        uk9 thirdPartyLoader = new uk9(this.settingsProvider, yv7.K(parent), selfInstance);
        // dl9 is constructed twice with the same networkProvider and yv7.O(parent). The calls
        // differ only in parent.l versus parent.w0 and in the loader. ow8 receives both instances
        // plus sessionStore.
        dl9 thirdPartyAdapter = new dl9(this.networkProvider, yv7.O(parent), parent.l, thirdPartyLoader);
        uj9 fallbackLoader = new uj9(this.settingsProvider, yv7.K(parent), selfInstance);
        dl9 fallbackAdapter = new dl9(this.networkProvider, yv7.O(parent), parent.w0, fallbackLoader);
        ow8 thirdPartyRenderer = new ow8(thirdPartyAdapter, fallbackAdapter, this.sessionStore);
        yj9 rewardedLoader = new yj9(this.settingsProvider, selfInstance);
        wk9 rewardedSupplier = new wk9(this.wrappedSupplier, yv7.U(parent));
        xw8 rtbRewardedRenderer = new xw8(this.networkProvider, yv7.O(parent), rewardedLoader, rewardedSupplier);
        this.mediaProvider = (grb) grb.b(new gy6(yv7.Z(parent), yv7.P(parent), parent.v0, this.contextProvider));
        q98 mediaConfig = new q98(parent.F0);
        rrb firstPartySource = grb.b(new jx8(a95.w, this.settingsProvider, yv7.M(parent), this.mediaProvider, yv7.S(parent), yv7.W(parent), this.requestFactory, mediaConfig, yv7.V(parent), yv7.H(parent)));
        kk9 firstPartyRenderer = new kk9(this.settingsProvider, yv7.S(parent), this.sessionStore, yv7.K(parent), selfInstance, firstPartySource, a95.u, yv7.V(parent), this.cacheProvider);
        na8 recursiveSource = new na8(monetization);
        bj8 recursiveListener = new bj8(listenerHolder);
        aj9 recursiveRenderer = new aj9(yv7.J(parent), recursiveSource, recursiveListener, this.adBindingHolder, this.adConfigProvider, this.adRenderProvider);
        // Four-entry map keyed by the renderer names below. m58 wraps it, and the same
        // rendererRegistry instance is passed to both pi9 and oj9.
        mrb rendererMap = nrb.a(4);
        rendererMap.b("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMap.b("RtbRendererRewarded", rtbRewardedRenderer);
        rendererMap.b("FirstPartyRenderer", firstPartyRenderer);
        rendererMap.b("RecursiveRenderer", recursiveRenderer);
        nrb renderers = rendererMap.c();
        rrb rendererRegistry = grb.b(new m58(renderers));
        pi9 rendererLoader = new pi9(executor, yv7.P(parent), rendererRegistry, this.adConfigProvider, this.adLoadProvider);
        // oj9 takes thirteen arguments, among them rendererLoader, which already holds the same
        // rendererRegistry, adConfigProvider and adLoadProvider.
        this.adLoaderRegistry = new oj9(yv7.Z(parent), this.networkProvider, this.adConfigProvider, this.adLoaderProvider, this.adLoadProvider, yv7.c0(parent), rendererRegistry, executor, yv7.P(parent), this.adRenderProvider, this.contextProvider, rendererLoader, this.cacheProvider);
        e78 sessionEvents = new e78(rendererModule, this.sessionStateProvider);
        rrb videoEvents = grb.b(new ny8(this.videoProvider, executor));
        // Two b entries, sessionEvents and videoEvents. Together they become the rh8 source behind
        // eventProvider.
        trb eventSetBuilder = urb.a(2, 0);
        eventSetBuilder.b(sessionEvents);
        eventSetBuilder.b(videoEvents);
        urb eventSources = eventSetBuilder.c();
        this.eventProvider = (grb) grb.b(new rh8(eventSources));
        this.nullHolder = (irb) irb.b(null);
        c79 requestContext = new c79(yv7.Z(parent));
        this.nativeAdWrapperProvider = new qb9(parent.y0);
        pv7 rendererType = b95.a0;
        nv7 viewType = a95.v;
        ya9 nativeAdLoader = new ya9(yv7.Z(parent), executor, rendererType, parent.x0, this.nativeAdWrapperProvider, parent.z0, viewType, yv7.a0(parent));
        this.adRequestBuilder = new a89(executor, requestContext, nativeAdLoader, yv7.a0(parent), yv7.Z(parent), yv7.S(parent));
        t59 settingsTask = new t59(this.settingsProvider, executor);
        // networkConfig, the static y39.k, is the first argument of c59, l89 and f89, so all three
        // factories get the same value.
        jba networkConfig = y39.k;
        c59 networkLoader = new c59(networkConfig, executor, settingsTask, nativeAdLoader);
        d69 networkAdapter = new d69(yv7.Z(parent), this.sessionStore, networkLoader, executor, yv7.P(parent), this.clockProvider, this.contextProvider);
        // Single-entry map keyed by the string Network. It holds networkAdapter and becomes the
        // first argument of h79.
        orb adapterMapBuilder = prb.a(1);
        adapterMapBuilder.b("Network", networkAdapter);
        prb adapters = adapterMapBuilder.c();
        d78 sessionListener = new d78(rendererModule, this.sessionStateProvider);
        rrb videoListener = grb.b(new py8(this.videoProvider, executor));
        rrb adapterSource = grb.b(new z88(yv7.Z(parent), this.sessionStore, yv7.S(parent), yv7.G(parent), parent.s, yv7.a0(parent)));
        rrb adapterListener = grb.b(new i98(adapterModule, adapterSource));
        rrb parentAdapterListener = grb.b(new g98(adapterModule, parent.y));
        rrb providedListener = grb.b(new uz8(this.providedSetFactory, executor));
        h19 storageListener = new h19(listenerModule, this.storageProvider, executor);
        xi8 holderListener = new xi8(listenerHolder);
        h39 connectionListener = new h39(this.connectionHolder, executor);
        e79 contextListenerSource = new e79(yv7.Z(parent), yv7.Q(parent));
        rrb contextListener = grb.b(new o59(contextListenerSource, executor));
        rrb loggingSource = grb.b(new w49(yv7.Z(parent), yv7.L(parent)));
        rrb loggingListener = grb.b(new k59(loggingSource));
        // Eight b entries and two a entries (storageListener, holderListener) match urb.a(8, 2).
        // The resulting be8 listenerSet is shared by adapterRegistry and nativeRequest.
        trb listenerSetBuilder = urb.a(8, 2);
        listenerSetBuilder.b(sessionListener);
        listenerSetBuilder.b(videoListener);
        listenerSetBuilder.b(adapterListener);
        listenerSetBuilder.b(parentAdapterListener);
        listenerSetBuilder.b(providedListener);
        listenerSetBuilder.a(storageListener);
        listenerSetBuilder.a(holderListener);
        listenerSetBuilder.b(connectionListener);
        listenerSetBuilder.b(contextListener);
        listenerSetBuilder.b(loggingListener);
        urb listeners = listenerSetBuilder.c();
        be8 listenerSet = new be8(listeners);
        h79 adapterRegistry = new h79(adapters, executor, listenerSet);
        da9 adapterContext = new da9(yv7.Z(parent), yv7.P(parent));
        l89 adapterFactory = new l89(networkConfig, executor, adapterContext);
        r99 adapterRequest = new r99(executor, adapterFactory, this.networkProvider);
        aa9 nativeContext = new aa9(yv7.Z(parent), yv7.P(parent));
        ib9 nativeLoader = new ib9(yv7.Z(parent), parent.A0, parent.B0, viewType, this.nativeAdWrapperProvider, executor, rendererType);
        f89 nativeFactory = new f89(networkConfig, executor, nativeContext, nativeLoader);
        x99 nativeRequest = new x99(listenerSet, nativeFactory, this.networkProvider, this.sessionStore, yv7.S(parent), yv7.a0(parent), this.contextProvider, yv7.Z(parent), executor);
        // This is the widest aggregate, taking fourteen arguments. It must come after all of them,
        // including adapterRegistry, adapterRequest and nativeRequest on the preceding lines.
        // zzb() returns its value.
        this.rendererSessionProvider = (grb) grb.b(new t68(this.bannerLoader, this.sessionStore, this.networkProvider, this.measurementManager, this.adLoaderRegistry, this.eventProvider, this.nullHolder, this.adRequestBuilder, this.adDispatcher, executor, adapterRegistry, this.adRenderProvider, adapterRequest, nativeRequest));
        // From here on, most objects follow one of three shapes. Some take listenerModule,
        // storageProvider and executor. Some take listenerHolder alone. Others take rendererModule
        // and sessionStateProvider.
        this.crashHandler = new f19(listenerModule, this.storageProvider, executor);
        this.webViewFactory = new ji8(listenerHolder);
        this.imageLoader = new a78(rendererModule, this.sessionStateProvider);
        this.pixelCollector = new d19(listenerModule, this.storageProvider, executor);
        this.vastParser = new ri8(listenerHolder);
        // browserLauncher wraps the static a95.E through grb.b instead of building a new source.
        rrb browserSource = grb.b(a95.E);
        this.browserLauncher = new pw8(browserSource);
        this.lifecycleObserverProvider = new ja8(monetization);
        this.cookieStore = new b78(rendererModule, this.sessionStateProvider);
        this.mraidProvider = (grb) grb.b(new my8(this.videoProvider, executor));
        this.actionHandler = new k19(listenerModule, this.storageProvider, executor);
        this.fileCache = new qi8(listenerHolder);
        this.bitmapCache = new wi8(listenerHolder);
        this.mraidBridge = new z68(rendererModule, this.sessionStateProvider);
        this.viewBinderProvider = (grb) grb.b(new ky8(this.videoProvider, executor));
        this.shareController = new j19(listenerModule, this.storageProvider, executor);
        this.downloadManager = new ni8(listenerHolder);
        this.screenshotTaker = new aj8(listenerHolder);
        this.permissionChecker = new ij8(listenerHolder);
        this.activityTracker = new zi8(listenerHolder);
        this.audioProvider = (grb) grb.b(new c78(rendererModule, this.sessionStateProvider));
        this.vastProvider = (grb) grb.b(new g78(this.nativeViewProvider));
        this.nativeProvider = (grb) grb.b(new oy8(this.videoProvider, executor));
        this.dependencyProvider = (grb) grb.b(new b09(this.providedSetFactory, executor));
        this.deepLinkHandler = new g19(listenerModule, this.storageProvider, executor);
        this.audioController = new si8(listenerHolder);
        this.configPreferences = new ki8(listenerHolder);
        this.dependencyFactory = (grb) grb.b(new vb9(this.bannerProvider, executor));
        i19 viewabilityListener = new i19(listenerModule, this.storageProvider, executor);
        yi8 viewabilityHolder = new yi8(listenerHolder);
        // A set of two a entries and no b entries. hh8 receives it to build viewabilityProvider.
        trb viewabilitySetBuilder = urb.a(0, 2);
        viewabilitySetBuilder.a(viewabilityListener);
        viewabilitySetBuilder.a(viewabilityHolder);
        urb viewabilityListeners = viewabilitySetBuilder.c();
        this.viewabilityProvider = (grb) grb.b(new hh8(viewabilityListeners));
        this.viewabilityTracker = new li8(listenerHolder);
        this.orientationListener = new kj8(listenerHolder);
        this.batteryMonitor = new pi8(listenerHolder);
        ui8 gridListener = new ui8(listenerHolder);
        // A single a entry, gridListener. It feeds xc8 for gridProvider and is the last set
        // assembled before the constructor ends.
        trb gridSetBuilder = urb.a(0, 1);
        gridSetBuilder.a(gridListener);
        urb gridListeners = gridSetBuilder.c();
        this.gridProvider = (grb) grb.b(new xc8(gridListeners));
        this.networkStateListener = new hj8(listenerHolder);
        this.lifecycleObserver = new mi8(listenerHolder);
    }

    @Override
    public final xa8 a() {
        return (xa8) this.adLoaderProvider.zzb();
    }

    @Override
    public final jw8 b(b68 applicationModule, kw8 kw82) {
        // Nothing is cached here: every call constructs a new tw7 from the parent component, this
        // component and the two arguments.
        return new tw7(this.parentComponent, this.self, applicationModule, kw82);
    }

    @Override
    public final s68 zzb() {
        return (s68) this.rendererSessionProvider.zzb();
    }

    @Override
    public final y4a zzf() {
        // Reads field o of the listenerHolder argument at call time. Nothing is copied in the
        // constructor.
        return this.configHolder.o;
    }

    @Override
    public final l8a zzg() {
        // Reads field b of the monetization argument when called. It passes the value through
        // qrb.b before returning it.
        l8a serviceHandle = this.contextHolder.b;
        qrb.b(serviceHandle);
        return serviceHandle;
    }

    @Override
    public final eda zzh() {
        return (eda) this.contextProvider.zzb();
    }
}
