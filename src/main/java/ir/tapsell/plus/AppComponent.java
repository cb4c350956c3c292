/*
 * Wires the object graph for one ad session. The constructor takes the app-level module, the core
 * ad module, config and the view session and builds a tree of providers from them. For each event
 * kind it gathers listeners into a ProviderSet, and each set feeds one emitter factory. The getter
 * and create methods then pull instances from these providers when called. createViewController
 * and buildListenerSetEmitter instead assemble the presenter and the view-state listeners by hand
 * from current values. Both throw NullPointerException through Kotlin's Intrinsics.checkNotNull
 * when a required value such as config.adRequest is null.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.Collections;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fields hold the providers that the getters and create methods read later. Most intermediate
 * providers stay as constructor locals and are used only by the factories built on them.
 */
public final class AppComponent extends ComponentBase {
    public final AppComponent3 appModule;
    public final AdComponent coreModule;
    /**
     * Created once per component, and this same reference goes to all three api-client factories:
     * the event listener, the view-state entry and the overlay listener.
     */
    public final ApiClientFactory sessionTracker;
    /**
     * View session passed to most view-related factories. createViewController and
     * buildListenerSetEmitter also read it directly for its view, options, extras, frame and
     * wrapListeners.
     */
    public final ViewState2 adSession;
    /**
     * Read by createViewController for target, adRequest, unitId and requestExtras. It is also
     * wrapped by ContextHolder, ContextProviderA, ContextProviderB and ConfigContextProvider.
     */
    public final ApplicationModule config;
    /**
     * Read only by the session snapshot factory.
     */
    public final SessionCache eventTracker;
    /**
     * Read only by the state snapshot factory. The session snapshot factory also consumes that
     * factory's output.
     */
    public final StateHolder lifecycleTracker;
    /**
     * ContextHolder over config. It is shared by the ad-state, measurement-options, request,
     * renderer, web-view, reporter, metadata, close-tracking, payload, presenter, hub and snapshot
     * factories.
     */
    public final ContextHolder adapterFactory;
    public final ScopedProvider adStateProvider;
    public final ScopedProvider measurementOptionsProvider;
    public final ScopedProvider measurementSessionProvider;
    public final AdViewProvider adViewProvider;
    public final ScopedProvider eventEmitterProvider;
    public final ScopedProvider eventRegistryProvider;
    public final ScopedProvider registryLoadListenerProvider;
    public final ContextProviderA resourceLoader;
    public final ContextProviderB webViewFactory;
    public final ScopedProvider sharedStateProvider;
    public final ScopedProvider signalCollectorProvider;
    public final ViewStateSource viewStateSource;
    public final ScopedProvider adRendererProvider;
    public final ScopedProvider loadEmitterProvider;
    public final ScopedProvider webViewManagerProvider;
    public final ScopedProvider impressionEmitterProvider;
    public final ScopedProvider reporterSourceProvider;
    public final ScopedProvider viewMonitorProvider;
    public final ScopedProvider clickEmitterProvider;
    public final ScopedProvider openEmitterProvider;
    public final ScopedProvider closeEmitterProvider;
    public final ScopedProvider leftAppEmitterProvider;
    public final ScopedProvider interactionTrackerProvider;
    public final ScopedProvider apiClientEntryProvider;
    public final ScopedProvider overlayDispatcherProvider;
    public final ScopedProvider videoEmitterProvider;
    public final ScopedProvider renderEmitterProvider;
    public final ScopedProvider reportEmitterProvider;
    /**
     * Starts empty as DelegateProvider(0) and gets its target through DelegateProvider.setDelegate
     * near the end of the constructor. createViewController passes it on through
     * ScopedProvider.lazy.
     */
    public final DelegateProvider presenterDelegate;
    public final ScopedProvider listenerHubProvider;
    public final ScopedProvider bindingHolderProvider;

    /**
     * Order matters throughout. Each factory receives providers created on earlier lines, and a
     * field read in a later step must already be assigned there.
     */
    public AppComponent(AppComponent3 appModule, AdComponent coreModule, ApplicationModule config,
                        ViewState2 adSession) {
        super(0);
        this.appModule = appModule;
        this.coreModule = coreModule;
        this.sessionTracker = new ApiClientFactory(0);
        // Used only to build the forwarding listener in the event set.
        ForwarderFactory forwarderFactory = new ForwarderFactory(0);
        this.adSession = adSession;
        this.config = config;
        this.eventTracker = new SessionCache(0);
        this.lifecycleTracker = new StateHolder(0);
        // Must exist before the ad-state, measurement-options and request-building factories,
        // which take it as an argument.
        this.adapterFactory = new ContextHolder(config);
        ScopedProvider contextProvider = coreModule.contextProvider;
        SettingsSource settingsSource = appModule.settingsSource;
        // Kept in a field as well as a local, because the api-client entry factory needs it much
        // later in the constructor.
        InstanceProvider adState = ScopedProvider.scoped(new AdStateFactory(contextProvider, this.adapterFactory, settingsSource));
        this.adStateProvider = (ScopedProvider) adState;
        // Joins the shared ApiClientFactory with ad state. It is added to the event set as a
        // single provider.
        InstanceProvider apiClientListener = ScopedProvider.scoped(new ApiClientListenerFactory(this.sessionTracker, adState));
        // Measurement chain: store and options feed the client together with version info and
        // clockFactory. The client feeds the view and the tracker, and all of these plus the app
        // executor and app info feed the session.
        InstanceProvider measurementStore = ScopedProvider.scoped(new MeasurementStoreFactory(appModule.storeSource));
        InstanceProvider measurementOptions = ScopedProvider.scoped(new MeasurementOptionsFactory(this.adapterFactory));
        this.measurementOptionsProvider = (ScopedProvider) measurementOptions;
        ClockFactory clockFactory = SingletonFactories.clockFactory;
        InstanceProvider measurementClient = ScopedProvider.scoped(
                new MeasurementClientFactory(appModule.versionInfoProvider, measurementOptions, clockFactory));
        InstanceProvider measurementView = ScopedProvider.scoped(
                new MeasurementViewFactory(appModule.contextModule, measurementClient));
        TrackerFactory trackerFactory = TrackerFactories.trackerFactory;
        InstanceProvider measurementTracker = ScopedProvider.scoped(
                new MeasurementTrackerFactory(measurementClient, measurementStore, trackerFactory));
        InstanceProvider measurementSession = ScopedProvider.scoped(
                new MeasurementSessionFactory(measurementStore, measurementView, appModule.executorProvider,
                        measurementTracker, appModule.appInfoProvider));
        // Session kept in a field for the measurement click and event listeners,
        // createSessionEventHub and the binding holder.
        this.measurementSessionProvider = (ScopedProvider) measurementSession;
        // Every Registry listener factory below receives appModule.executorProvider. The renderer,
        // web-view, measurement, metadata, pinger, viewability, close and size listeners receive
        // this executor instead.
        TaskExecutorProvider executor = TaskExecutorProviders.defaultProvider;
        // Added to the event set as a collection provider, not as a single one.
        InstanceProvider measurementLoadListener = ScopedProvider.scoped(
                new MeasurementLoadListenerFactory(measurementSession, executor, measurementOptions));
        // Shared by the forwarder, renderer, reporter, view monitor, connectivity, binder and
        // attach factories.
        this.adViewProvider = new AdViewProvider(adSession);
        ViewForwarderFactory viewForwarder = new ViewForwarderFactory(this.adViewProvider);
        ForwardingListenerFactory forwardingListener = new ForwardingListenerFactory(forwarderFactory, viewForwarder);
        int setCount = ProviderSet.count;
        // The two arguments equal the number of addProvider and addCollectionProvider calls made
        // on the builder, here 2 and 3. Every ProviderSetBuilder in this constructor follows that
        // pattern, for example (8, 3) for clicks.
        ProviderSetBuilder eventSet = new ProviderSetBuilder(2, 3);
        // Core-module listeners are added before this component's own ones, and every set that
        // includes core listeners keeps that order.
        eventSet.addCollectionProvider(coreModule.eventListenerSet);
        eventSet.addCollectionProvider(coreModule.extraEventListenerSet);
        eventSet.addProvider(apiClientListener);
        eventSet.addCollectionProvider(measurementLoadListener);
        eventSet.addProvider(forwardingListener);
        ProviderSet eventListeners = eventSet.build();
        // Emitter over the five event sources just added. AdPresenterFactory and
        // createViewController both read it through this field.
        this.eventEmitterProvider = (ScopedProvider) ScopedProvider.scoped(new AdEventEmitterFactory(eventListeners));
        // This one registry provider feeds the registry listeners for loads, impressions, clicks,
        // metadata, left-app, app events, overlays and reports, and also the presenter.
        InstanceProvider eventRegistry = ScopedProvider.scoped(SingletonFactories.eventRegistryFactory);
        this.eventRegistryProvider = (ScopedProvider) eventRegistry;
        AppComponent3 app = this.appModule;
        ScopedProvider executorProvider = app.executorProvider;
        this.registryLoadListenerProvider = (ScopedProvider) ScopedProvider.scoped(
                new RegistryLoadListenerFactory(eventRegistry, executorProvider));
        this.resourceLoader = new ContextProviderA(config);
        this.webViewFactory = new ContextProviderB(config);
        ContextModule contextModule = app.contextModule;
        InstanceProvider displayMetrics = ScopedProvider.scoped(new DisplayMetricsFactory(contextModule));
        InstanceProvider sharedState = ScopedProvider.scoped(ModuleFactories.sharedStateFactory);
        this.sharedStateProvider = (ScopedProvider) sharedState;
        ScopedProvider backgroundExecutorProvider = app.backgroundExecutorProvider;
        // Draws on display metrics, shared state, both the default and background executors, and
        // signal config. requestBuilder consumes it, and the binding holder reads it through the
        // field.
        InstanceProvider signalCollector = ScopedProvider.scoped(
                new SignalCollectorFactory(contextModule, app.signalSource, displayMetrics, sharedState, executor,
                        app.signalConfigProvider, backgroundExecutorProvider));
        this.signalCollectorProvider = (ScopedProvider) signalCollector;
        AdComponent core = this.coreModule;
        ScopedProvider requestParamsProvider = core.requestParamsProvider;
        ContextHolder holder = this.adapterFactory;
        // Combines SDK config, flags, holder, webViewFactory, signals and the core request params.
        // Only the renderer consumes it.
        InstanceProvider requestBuilder = ScopedProvider.scoped(
                new RequestBuilderFactory(app.sdkConfigProvider, app.flagsProvider, holder, this.webViewFactory,
                        signalCollector, requestParamsProvider));
        this.viewStateSource = new ViewStateSource(adSession);
        // Takes fifteen inputs. It backs six listener factories (load, impression, click, open,
        // report and the view entry) and the entry added last in buildListenerSetEmitter.
        InstanceProvider adRenderer = ScopedProvider.scoped(
                new AdRendererFactory(contextModule, executor, app.executorProvider, backgroundExecutorProvider,
                        this.resourceLoader, holder, core.adConfigProvider, requestBuilder, this.viewStateSource,
                        this.adViewProvider, app.appStateProvider, core.adFormatProvider,
                        app.rendererSettingsProvider, core.requestParamsProvider, core.rendererOptionsProvider));
        this.adRendererProvider = (ScopedProvider) adRenderer;
        // Not passed through ScopedProvider.scoped, unlike the renderer it wraps. The same holds
        // for the other Renderer listener factories.
        RendererLoadListenerFactory rendererLoadListener = new RendererLoadListenerFactory(adRenderer, executor);
        // Built from holder and viewability settings. Its one listener joins the load set.
        InstanceProvider viewabilityTracker = ScopedProvider.scoped(
                new ViewabilityTrackerFactory(holder, app.viewabilitySettingsProvider));
        ViewabilityListenerFactory viewabilityListener = new ViewabilityListenerFactory(viewabilityTracker, executor);
        ProviderSetBuilder loadSet = new ProviderSetBuilder(4, 2);
        loadSet.addProvider(core.loadListener);
        loadSet.addCollectionProvider(core.loadListenerSet);
        loadSet.addCollectionProvider(core.extraLoadListenerSet);
        // Reads the field assigned earlier, so the registry load listener must be created before
        // this set.
        loadSet.addProvider(this.registryLoadListenerProvider);
        loadSet.addProvider(rendererLoadListener);
        loadSet.addProvider(viewabilityListener);
        ProviderSet loadListeners = loadSet.build();
        this.loadEmitterProvider = (ScopedProvider) ScopedProvider.scoped(new AdLoadEmitterFactory(loadListeners));
        // Backs the web-view listeners for impressions, clicks, render and reports. It shares
        // clockFactory with the measurement client.
        InstanceProvider webViewManager = ScopedProvider.scoped(
                new WebViewManagerFactory(app.contextModule, app.webViewSettingsProvider, app.connectivityProvider,
                        this.resourceLoader, this.adapterFactory, app.sdkConfigProvider, clockFactory));
        this.webViewManagerProvider = (ScopedProvider) webViewManager;
        InstanceProvider webViewImpressionListener = ScopedProvider.scoped(
                new WebViewImpressionListenerFactory(webViewManager, executor));
        InstanceProvider registryImpressionListener = ScopedProvider.scoped(
                new RegistryImpressionListenerFactory(this.eventRegistryProvider, app.executorProvider));
        RequestInfoProvider requestInfoProvider = core.requestInfoProvider;
        // Combines the app ping client with core request info. Its listener joins the impression
        // set as a collection provider.
        InstanceProvider impressionPinger = ScopedProvider.scoped(
                new ImpressionPingerFactory(app.pingClientProvider, requestInfoProvider));
        InstanceProvider pingerImpressionListener = ScopedProvider.scoped(
                new PingerImpressionListenerFactory(impressionPinger, executor));
        RendererImpressionListenerFactory rendererImpressionListener =
                new RendererImpressionListenerFactory(adRenderer, executor);
        ProviderSetBuilder impressionSet = new ProviderSetBuilder(5, 3);
        impressionSet.addProvider(core.impressionListener);
        impressionSet.addProvider(core.secondaryImpressionListener);
        impressionSet.addCollectionProvider(core.impressionListenerSet);
        impressionSet.addCollectionProvider(core.extraImpressionListenerSet);
        impressionSet.addProvider(webViewImpressionListener);
        impressionSet.addProvider(registryImpressionListener);
        impressionSet.addCollectionProvider(pingerImpressionListener);
        impressionSet.addProvider(rendererImpressionListener);
        ProviderSet impressionListeners = impressionSet.build();
        this.impressionEmitterProvider = (ScopedProvider) ScopedProvider.scoped(
                new AdImpressionEmitterFactory(impressionListeners));
        VersionInfoProvider versionInfoProvider = app.versionInfoProvider;
        AdViewProvider viewProvider = this.adViewProvider;
        ScopedProvider connectivityProvider = app.connectivityProvider;
        // Built before the view monitor, which takes it as its last argument. getReporterSource
        // exposes it.
        InstanceProvider reporterSource = ScopedProvider.scoped(
                new ReporterSourceFactory(app.contextModule, versionInfoProvider, holder, viewProvider,
                        connectivityProvider));
        this.reporterSourceProvider = (ScopedProvider) reporterSource;
        InstanceProvider viewMonitor = ScopedProvider.scoped(
                new ViewMonitorFactory(app.contextModule, viewProvider, holder, versionInfoProvider, reporterSource));
        this.viewMonitorProvider = (ScopedProvider) viewMonitor;
        // Both listeners here are keyed to adSession and join the click set.
        ViewMonitorListenerFactory viewMonitorListener = new ViewMonitorListenerFactory(adSession, viewMonitor);
        ViewConnectivityFactory viewConnectivity = new ViewConnectivityFactory(viewProvider, connectivityProvider, holder);
        ViewConnectivityListenerFactory viewConnectivityListener =
                new ViewConnectivityListenerFactory(adSession, viewConnectivity);
        InstanceProvider webViewClickListener = ScopedProvider.scoped(
                new WebViewClickListenerFactory(webViewManager, executor));
        ScopedProvider registry = this.eventRegistryProvider;
        InstanceProvider registryClickListener = ScopedProvider.scoped(
                new RegistryClickListenerFactory(registry, executorProvider));
        InstanceProvider registryMetadataListener = ScopedProvider.scoped(
                new RegistryMetadataListenerFactory(registry, executorProvider));
        ProviderSetBuilder metadataSet = new ProviderSetBuilder(1, 1);
        metadataSet.addCollectionProvider(core.metadataListenerSet);
        metadataSet.addProvider(registryMetadataListener);
        ProviderSet metadataListeners = metadataSet.build();
        // Consumes the metadata set plus adapterFactory. It is then the target of both the
        // metadata click listener and the metadata app-event listener.
        InstanceProvider metadataEmitter = ScopedProvider.scoped(
                new AdMetadataEmitterFactory(metadataListeners, this.adapterFactory));
        MetadataClickListenerFactory metadataClickListener = new MetadataClickListenerFactory(metadataEmitter, executor);
        RendererClickListenerFactory rendererClickListener =
                new RendererClickListenerFactory(this.adRendererProvider, executor);
        InstanceProvider measurementClickListener = ScopedProvider.scoped(
                new MeasurementClickListenerFactory(this.measurementSessionProvider, executor,
                        this.measurementOptionsProvider));
        // Eight single providers and three collections. They mix core, view, connectivity,
        // web-view, registry, metadata, renderer and measurement listeners.
        ProviderSetBuilder clickSet = new ProviderSetBuilder(8, 3);
        clickSet.addProvider(core.clickListener);
        clickSet.addProvider(core.secondaryClickListener);
        clickSet.addCollectionProvider(core.clickListenerSet);
        clickSet.addCollectionProvider(core.extraClickListenerSet);
        clickSet.addProvider(viewMonitorListener);
        clickSet.addProvider(viewConnectivityListener);
        clickSet.addProvider(webViewClickListener);
        clickSet.addProvider(registryClickListener);
        clickSet.addProvider(metadataClickListener);
        clickSet.addProvider(rendererClickListener);
        clickSet.addCollectionProvider(measurementClickListener);
        ProviderSet clickListeners = clickSet.build();
        // Kept as a local as well, because the interaction tracker factory needs it together with
        // appEventEmitter.
        InstanceProvider clickEmitter = ScopedProvider.scoped(new AdClickEmitterFactory(clickListeners));
        this.clickEmitterProvider = (ScopedProvider) clickEmitter;
        RendererOpenListenerFactory rendererOpenListener =
                new RendererOpenListenerFactory(this.adRendererProvider, executor);
        ProviderSetBuilder openSet = new ProviderSetBuilder(1, 1);
        openSet.addCollectionProvider(core.openListenerSet);
        openSet.addProvider(rendererOpenListener);
        ProviderSet openListeners = openSet.build();
        this.openEmitterProvider = (ScopedProvider) ScopedProvider.scoped(new AdOpenEmitterFactory(openListeners));
        ScopedProvider flagsProvider = this.appModule.flagsProvider;
        // Combines adapterFactory with app flags. The close listener built from it joins the close
        // set.
        InstanceProvider closeTracker = ScopedProvider.scoped(new CloseTrackerFactory(this.adapterFactory, flagsProvider));
        CloseListenerFactory closeListener = new CloseListenerFactory(closeTracker, executor);
        ProviderSetBuilder closeSet = new ProviderSetBuilder(1, 1);
        closeSet.addCollectionProvider(core.closeListenerSet);
        closeSet.addProvider(closeListener);
        ProviderSet closeListeners = closeSet.build();
        this.closeEmitterProvider = (ScopedProvider) ScopedProvider.scoped(new AdCloseEmitterFactory(closeListeners));
        InstanceProvider registryLeftAppListener = ScopedProvider.scoped(
                new RegistryLeftAppListenerFactory(this.eventRegistryProvider, this.appModule.executorProvider));
        ProviderSetBuilder leftAppSet = new ProviderSetBuilder(1, 1);
        leftAppSet.addCollectionProvider(core.leftAppListenerSet);
        leftAppSet.addProvider(registryLeftAppListener);
        ProviderSet leftAppListeners = leftAppSet.build();
        this.leftAppEmitterProvider = (ScopedProvider) ScopedProvider.scoped(
                new AdLeftAppEmitterFactory(leftAppListeners));
        InstanceProvider registryAppEventListener = ScopedProvider.scoped(
                new RegistryAppEventListenerFactory(this.eventRegistryProvider, this.appModule.executorProvider));
        MetadataAppEventListenerFactory metadataAppEventListener =
                new MetadataAppEventListenerFactory(metadataEmitter, executor);
        ProviderSetBuilder appEventSet = new ProviderSetBuilder(2, 1);
        appEventSet.addCollectionProvider(core.appEventListenerSet);
        appEventSet.addProvider(registryAppEventListener);
        appEventSet.addProvider(metadataAppEventListener);
        ProviderSet appEventListeners = appEventSet.build();
        // Used only by the interaction tracker factory and not stored in a field.
        InstanceProvider appEventEmitter = ScopedProvider.scoped(new AppEventEmitterFactory(appEventListeners));
        InstanceProvider interactionTracker = ScopedProvider.scoped(
                new InteractionTrackerFactory(this.adapterFactory, clickEmitter, appEventEmitter));
        this.interactionTrackerProvider = (ScopedProvider) interactionTracker;
        ApiClientFactory apiClientFactory = this.sessionTracker;
        // Pairs the shared ApiClientFactory with ad state. It is added to the view set and read
        // again in buildListenerSetEmitter.
        this.apiClientEntryProvider = (ScopedProvider) ScopedProvider.scoped(
                new ApiClientEntryFactory(apiClientFactory, this.adStateProvider));
        // Lets the api-client overlay listener reach the load emitter. The loadEmitterProvider
        // field must be assigned before this line.
        InstanceProvider loadEmitterWrapper = ScopedProvider.scoped(new LoadEmitterWrapperFactory(this.loadEmitterProvider));
        ApiClientOverlayListenerFactory apiClientOverlayListener =
                new ApiClientOverlayListenerFactory(apiClientFactory, loadEmitterWrapper);
        InstanceProvider registryOverlayListener = ScopedProvider.scoped(
                new RegistryOverlayListenerFactory(this.eventRegistryProvider, this.appModule.executorProvider));
        ProviderSetBuilder overlaySet = new ProviderSetBuilder(2, 1);
        overlaySet.addCollectionProvider(core.overlayListenerSet);
        overlaySet.addProvider(apiClientOverlayListener);
        overlaySet.addProvider(registryOverlayListener);
        ProviderSet overlayListeners = overlaySet.build();
        this.overlayDispatcherProvider = (ScopedProvider) ScopedProvider.scoped(
                new OverlayEventDispatcherFactory(overlayListeners));
        // Holds only the core video listener set; this component adds none of its own.
        ProviderSetBuilder videoSet = new ProviderSetBuilder(0, 1);
        videoSet.addCollectionProvider(core.videoListenerSet);
        ProviderSet videoListeners = videoSet.build();
        this.videoEmitterProvider = (ScopedProvider) ScopedProvider.scoped(new VideoEventEmitterFactory(videoListeners));
        InstanceProvider webViewRenderListener = ScopedProvider.scoped(
                new WebViewRenderListenerFactory(this.webViewManagerProvider, executor));
        // Holds only the web-view render listener, with no core listeners.
        ProviderSetBuilder renderSet = new ProviderSetBuilder(1, 0);
        renderSet.addProvider(webViewRenderListener);
        ProviderSet renderListeners = renderSet.build();
        this.renderEmitterProvider = (ScopedProvider) ScopedProvider.scoped(new RenderEventEmitterFactory(renderListeners));
        InstanceProvider registryReportListener = ScopedProvider.scoped(
                new RegistryReportListenerFactory(this.eventRegistryProvider, this.appModule.executorProvider));
        RendererReportListenerFactory rendererReportListener =
                new RendererReportListenerFactory(this.adRendererProvider, executor);
        ProviderSetBuilder reportSet = new ProviderSetBuilder(2, 1);
        reportSet.addCollectionProvider(core.reportListenerSet);
        reportSet.addProvider(registryReportListener);
        reportSet.addProvider(rendererReportListener);
        ProviderSet reportListeners = reportSet.build();
        // The report emitter receives two separate sets: this wrapped one for core, registry and
        // renderer listeners, and the web-view set. It also receives both the default and the
        // background executor.
        ReportListenerSetFactory reportListenerSet = new ReportListenerSetFactory(reportListeners);
        InstanceProvider webViewReportListener = ScopedProvider.scoped(
                new WebViewReportListenerFactory(this.webViewManagerProvider, executor));
        ProviderSetBuilder webViewReportSet = new ProviderSetBuilder(1, 0);
        webViewReportSet.addProvider(webViewReportListener);
        ProviderSet webViewReportListeners = webViewReportSet.build();
        this.reportEmitterProvider = (ScopedProvider) ScopedProvider.scoped(
                new ReportEventEmitterFactory(reportListenerSet, webViewReportListeners, executor,
                        this.appModule.backgroundExecutorProvider));
        // InteractionListenerFactory, ViewMonitorEntryFactory and ViewStateEntryFactory also
        // expose static provide methods, which buildListenerSetEmitter calls directly with
        // resolved values.
        InteractionListenerFactory interactionListener = new InteractionListenerFactory(adSession, interactionTracker);
        ViewMonitorEntryFactory viewMonitorEntry = new ViewMonitorEntryFactory(adSession, this.viewMonitorProvider);
        ViewStateEntryFactory viewStateEntry = new ViewStateEntryFactory(adSession, core.contextProvider,
                this.appModule.versionInfoProvider, this.adapterFactory, core.requestInfoProvider);
        RendererEntryFactory rendererEntry = new RendererEntryFactory(this.adRendererProvider, executor);
        // Eight singles and five collections. buildListenerSetEmitter makes thirteen add or addAll
        // calls in matching positions, fetching each value directly instead.
        ProviderSetBuilder viewSet = new ProviderSetBuilder(8, 5);
        viewSet.addProvider(core.visibilityListener);
        viewSet.addCollectionProvider(core.visibilityListenerSet);
        viewSet.addProvider(core.attachListener);
        viewSet.addProvider(core.detachListener);
        viewSet.addCollectionProvider(core.attachListenerSet);
        viewSet.addCollectionProvider(core.detachListenerSet);
        viewSet.addCollectionProvider(core.scrollListenerSet);
        viewSet.addProvider(core.scrollListener);
        viewSet.addCollectionProvider(interactionListener);
        viewSet.addProvider(viewMonitorEntry);
        viewSet.addProvider(viewStateEntry);
        viewSet.addProvider(this.apiClientEntryProvider);
        viewSet.addProvider(rendererEntry);
        ProviderSet viewListeners = viewSet.build();
        // Fills the presenter factory slot where createViewController passes
        // buildListenerSetEmitter().
        ViewStateEmitterFactory viewStateEmitter = new ViewStateEmitterFactory(adSession, viewListeners);
        ConfigContextProvider configContext = new ConfigContextProvider(config);
        // Builds the payload from holder, config context, device info, webViewFactory and the
        // identifier. createViewController builds a RequestPayload itself from the same kinds of
        // inputs.
        RequestPayloadFactory requestPayload = new RequestPayloadFactory(this.adapterFactory, configContext,
                core.deviceInfoProvider, this.webViewFactory, core.identifierProvider);
        ProviderSetBuilder unloadSet = new ProviderSetBuilder(1, 1);
        unloadSet.addCollectionProvider(core.unloadListenerSet);
        unloadSet.addProvider(core.unloadListener);
        ProviderSet unloadListeners = unloadSet.build();
        UnloadEmitterFactory unloadEmitter = new UnloadEmitterFactory(unloadListeners);
        PresenterSettingsProvider presenterSettings = core.presenterSettingsProvider;
        // The nine inputs are in the same order as the AdViewPresenter arguments in
        // createViewController. Only the view binder consumes this factory.
        AdPresenterFactory presenter = new AdPresenterFactory(this.resourceLoader, this.adapterFactory,
                this.eventEmitterProvider, viewStateEmitter, presenterSettings, requestPayload,
                this.eventRegistryProvider, unloadEmitter, this.openEmitterProvider);
        ViewLayoutProvider viewLayout = new ViewLayoutProvider(adSession);
        ViewFrameProvider viewFrame = new ViewFrameProvider(adSession);
        // Needed because of a cycle: the view binder takes this delegate, while the binding
        // factory the delegate is later bound to takes viewBinderWrapper, which wraps the view
        // binder. Neither could otherwise be built first.
        this.presenterDelegate = new DelegateProvider(0);
        BindingOptionsProvider bindingOptions = core.bindingOptionsProvider;
        DelegateProvider delegate = this.presenterDelegate;
        ViewBinderFactory viewBinder = new ViewBinderFactory(presenter, contextProvider, viewLayout,
                this.viewStateSource, this.adViewProvider, viewFrame, bindingOptions, this.closeEmitterProvider,
                delegate, this.appModule.executorProvider);
        ViewBinderWrapperFactory viewBinderWrapper = new ViewBinderWrapperFactory(adSession, viewBinder);
        BindingExtrasProvider bindingExtras = core.bindingExtrasProvider;
        // The delegate is bound after the binder that depends on it has been created.
        DelegateProvider.setDelegate(delegate, new DelegateBindingFactory(contextProvider, bindingExtras,
                requestInfoProvider, viewBinderWrapper, this.appModule.connectivityProvider));
        InteractionEntryFactory interactionEntry = new InteractionEntryFactory(adSession, this.interactionTrackerProvider);
        ViewStateSizeFactory viewStateSize = new ViewStateSizeFactory(adSession, this.appModule.contextModule,
                core.requestInfoProvider);
        // Built from the view-state size factory. Its listener runs on the default executor and
        // joins the hub set.
        InstanceProvider sizeTracker = ScopedProvider.scoped(new SizeTrackerFactory(viewStateSize));
        SizeListenerFactory sizeListener = new SizeListenerFactory(adSession, sizeTracker, executor);
        ViewAttachFactory viewAttach = new ViewAttachFactory(this.adViewProvider, this.appModule.executorProvider);
        ViewAttachListenerFactory viewAttachListener = new ViewAttachListenerFactory(adSession, viewAttach);
        InstanceProvider measurementEventListener = ScopedProvider.scoped(
                new MeasurementEventListenerFactory(this.measurementSessionProvider, executor,
                        this.measurementOptionsProvider));
        // One single provider and four collections. Interaction, attach and measurement listeners
        // are each added as collections.
        ProviderSetBuilder hubSet = new ProviderSetBuilder(1, 4);
        hubSet.addCollectionProvider(core.sizeListenerSet);
        hubSet.addCollectionProvider(interactionEntry);
        hubSet.addProvider(sizeListener);
        hubSet.addCollectionProvider(viewAttachListener);
        hubSet.addCollectionProvider(measurementEventListener);
        ProviderSet hubListeners = hubSet.build();
        // Combines core context, the hub set and adapterFactory. It is stored for getListenerHub,
        // createSessionEventHub and the binding holder.
        InstanceProvider listenerHub = ScopedProvider.scoped(
                new AdListenerHubFactory(core.contextProvider, hubListeners, this.adapterFactory));
        this.listenerHubProvider = (ScopedProvider) listenerHub;
        // The state snapshot is passed both to the session snapshot and separately to the binding
        // holder.
        InstanceProvider stateSnapshot = ScopedProvider.scoped(
                new StateSnapshotFactory(this.lifecycleTracker, core.contextProvider, this.appModule.versionInfoProvider,
                        this.adapterFactory, this.appModule.snapshotSettingsProvider));
        InstanceProvider sessionSnapshot = ScopedProvider.scoped(
                new SessionSnapshotFactory(this.eventTracker, core.contextProvider, stateSnapshot));
        ViewStateEventListenerFactory viewStateEventListener =
                new ViewStateEventListenerFactory(adSession, core.viewStateEventSource);
        ProviderSetBuilder exposureSet = new ProviderSetBuilder(1, 1);
        exposureSet.addCollectionProvider(core.exposureListenerSet);
        exposureSet.addProvider(viewStateEventListener);
        ProviderSet exposureListeners = exposureSet.build();
        // Used only by the binding holder factory.
        InstanceProvider exposureEmitter = ScopedProvider.scoped(new ExposureEmitterFactory(exposureListeners));
        // Takes eighteen inputs, gathering emitters, snapshots, executors, config, flags,
        // connectivity, signals and shared state built above. getAdBindingHolder exposes it.
        this.bindingHolderProvider = (ScopedProvider) ScopedProvider.scoped(
                new AdBindingHolderFactory(this.impressionEmitterProvider, this.loadEmitterProvider,
                        core.bindingStateProvider, this.overlayDispatcherProvider, core.adStateEmitterProvider,
                        this.appModule.executorProvider, listenerHub, this.measurementSessionProvider,
                        sessionSnapshot, stateSnapshot, this.appModule.appStateProvider, exposureEmitter,
                        this.appModule.sdkConfigProvider, this.appModule.flagsProvider,
                        this.appModule.connectivityProvider, this.leftAppEmitterProvider,
                        this.signalCollectorProvider, this.sharedStateProvider));
    }

    @Override
    public final AdImpressionEmitter getImpressionEmitter() {
        throw null;
    }

    @Override
    public final AdClickEmitter getClickEmitter() {
        // The cast relies on AdClickEmitterFactory producing an AdClickEmitter.
        return (AdClickEmitter) clickEmitterProvider.get();
    }

    @Override
    public final AdEventEmitter getEventEmitter() {
        return (AdEventEmitter) eventEmitterProvider.get();
    }

    @Override
    public final AdLoadEmitter getLoadEmitter() {
        throw null;
    }

    @Override
    public final AdCloseEmitter getCloseEmitter() {
        throw null;
    }

    @Override
    public final FullscreenEventHub createFullscreenEventHub() {
        // Same arguments as createInlineEventHub; only the hub type differs. Each call builds a
        // fresh ListenerSetEmitter through buildListenerSetEmitter, while the other nine values
        // come from providers.
        return new FullscreenEventHub((AdImpressionEmitter) impressionEmitterProvider.get(),
                (AdLeftAppEmitter) leftAppEmitterProvider.get(), (AdClickEmitter) clickEmitterProvider.get(),
                (AdLoadEmitter) loadEmitterProvider.get(), buildListenerSetEmitter(),
                (AdStateEmitter) coreModule.adStateEmitterProvider.get(),
                (OverlayEventDispatcher) overlayDispatcherProvider.get(),
                (VideoEventEmitter) videoEmitterProvider.get(), (RenderEventEmitter) renderEmitterProvider.get(),
                (ReportEventEmitter) reportEmitterProvider.get());
    }

    @Override
    public final InlineEventHub createInlineEventHub() {
        // Identical inputs to createFullscreenEventHub, including a newly built ListenerSetEmitter
        // on each call.
        return new InlineEventHub((AdImpressionEmitter) impressionEmitterProvider.get(),
                (AdLeftAppEmitter) leftAppEmitterProvider.get(), (AdClickEmitter) clickEmitterProvider.get(),
                (AdLoadEmitter) loadEmitterProvider.get(), buildListenerSetEmitter(),
                (AdStateEmitter) coreModule.adStateEmitterProvider.get(),
                (OverlayEventDispatcher) overlayDispatcherProvider.get(),
                (VideoEventEmitter) videoEmitterProvider.get(), (RenderEventEmitter) renderEmitterProvider.get(),
                (ReportEventEmitter) reportEmitterProvider.get());
    }

    /**
     * Builds the presenter directly from current values instead of through the AdPresenterFactory
     * wired in the constructor. It then pairs the presenter with this session's view, click
     * handler and close emitter. Target, request, view options, view and click handler each go
     * through Intrinsics.ensureNotNull first.
     */
    @Override
    public final AdViewController createViewController() {
        ApplicationModule config = this.config;
        AdTarget target = config.target;
        Intrinsics.checkNotNull(target);
        AdRequestInfo adRequest = config.adRequest;
        Intrinsics.checkNotNull(adRequest);
        AdEventEmitter eventEmitter = (AdEventEmitter) eventEmitterProvider.get();
        // Takes the place of the viewStateEmitter that the constructor gives AdPresenterFactory.
        ListenerSetEmitter listenerSetEmitter = buildListenerSetEmitter();
        AdComponent component = this.coreModule;
        // Read directly from the core listener module where the factory path uses
        // presenterSettingsProvider.
        AdConfiguration adConfiguration = component.listenerModule.adConfiguration;
        Intrinsics.checkNotNull(adRequest);
        DeviceInfo deviceInfo = (DeviceInfo) component.deviceInfoProvider.get();
        RequestExtras requestExtras = config.requestExtras();
        String identifier = (String) component.identifierProvider.get();
        String unitId = config.unitId;
        // Carries the request, unitId, device info, extras and identifier in that order.
        // config.requestExtras() is called here on each invocation.
        RequestPayload payload = new RequestPayload(adRequest, unitId, deviceInfo, requestExtras, identifier);
        EventRegistry eventRegistry = (EventRegistry) eventRegistryProvider.get();
        // Sized 2 for one addAll and one add. The result matches the unload set's one collection
        // plus one single entry.
        FrozenSetBuilder unloadListeners = FrozenSet.builderWithSize(2);
        unloadListeners.addAll(component.listenerModule.presenterListeners);
        ImpressionReporter impressionReporter = (ImpressionReporter) component.impressionReporterProvider.get();
        TaskExecutor defaultExecutor = TaskExecutors.defaultExecutor;
        Intrinsics.checkNotNull(defaultExecutor);
        // The impression reporter is paired with the default executor, which is null-checked
        // first.
        unloadListeners.add(new ListenerEntry(impressionReporter, defaultExecutor));
        FrozenSet unloadListenerSet = unloadListeners.build();
        UnloadEmitter unloadEmitter = new UnloadEmitter(unloadListenerSet);
        AdOpenEmitter openEmitter = (AdOpenEmitter) openEmitterProvider.get();
        // Arguments follow the AdPresenterFactory wiring position by position, with target and
        // adRequest standing where the config-based providers sit there.
        AdViewPresenter presenter = new AdViewPresenter(target, adRequest, eventEmitter, listenerSetEmitter,
                adConfiguration, payload, eventRegistry, unloadEmitter, openEmitter);
        // The view fields are read only after the presenter exists, so a null view or options
        // still throws before any controller is built.
        Context context = (Context) component.contextProvider.get();
        ViewState2 session = this.adSession;
        AdViewOptions viewOptions = session.viewOptions;
        Intrinsics.checkNotNull(viewOptions);
        View view = session.view;
        Intrinsics.checkNotNull(view);
        ClickHandler clickHandler = component.clickModule.clickHandler;
        Intrinsics.checkNotNull(clickHandler);
        AdCloseEmitter closeEmitter = (AdCloseEmitter) closeEmitterProvider.get();
        // Unlike the other providers read here, the delegate is passed through ScopedProvider.lazy
        // instead of being resolved with get.
        LazyValue lazyPresenter = ScopedProvider.lazy(presenterDelegate);
        Executor executor = (Executor) appModule.executorProvider.get();
        AdViewExtras extras = session.extras;
        AdFrame frame = session.frame;
        return new AdViewControllerImpl(presenter, context, viewOptions, view, extras, frame, clickHandler,
                closeEmitter, lazyPresenter, executor);
    }

    @Override
    public final AdListenerHub getListenerHub() {
        return (AdListenerHub) listenerHubProvider.get();
    }

    @Override
    public final AdBindingHolder getAdBindingHolder() {
        return (AdBindingHolder) bindingHolderProvider.get();
    }

    @Override
    public final ReporterSource getReporterSource() {
        return (ReporterSource) reporterSourceProvider.get();
    }

    @Override
    public final SessionEventHub createSessionEventHub() {
        // Collects three emitters, the listener hub and the measurement session from their
        // providers, in constructor order.
        AdImpressionEmitter impressionEmitter = (AdImpressionEmitter) impressionEmitterProvider.get();
        AdClickEmitter clickEmitter = (AdClickEmitter) clickEmitterProvider.get();
        AdCloseEmitter closeEmitter = (AdCloseEmitter) closeEmitterProvider.get();
        AdListenerHub listenerHub = (AdListenerHub) listenerHubProvider.get();
        MeasurementSession measurementSession = (MeasurementSession) measurementSessionProvider.get();
        return new SessionEventHub(impressionEmitter, clickEmitter, closeEmitter, listenerHub, measurementSession);
    }

    public final ListenerSetEmitter buildListenerSetEmitter() {
        // Sized 13 for the eight single add calls plus the five addAll calls below.
        FrozenSetBuilder listeners = FrozenSet.builderWithSize(13);
        AdComponent component = this.coreModule;
        // Entries follow the same order as the constructor's view set, resolved now instead of
        // through providers.
        listeners.add((ListenerEntry) component.visibilityListener.get());
        listeners.addAll((Iterable) component.visibilityListenerSet.get());
        listeners.add((ListenerEntry) component.attachListener.get());
        listeners.add((ListenerEntry) component.detachListener.get());
        ListenerConfig listenerConfig = (ListenerConfig) component.listenerConfigProvider.get();
        TaskExecutor defaultExecutor = TaskExecutors.defaultExecutor;
        Intrinsics.checkNotNull(defaultExecutor);
        // Listeners derived from core module state and listener config, run on the default
        // executor.
        listeners.addAll(ListenerConfigs.listeners(component.moduleState, listenerConfig, defaultExecutor));
        ListenerModule listenerModule = component.listenerModule;
        listeners.addAll(listenerModule.primaryListeners);
        ListenerModuleChecks.check(listenerModule);
        listeners.addAll(Collections.EMPTY_SET);
        listeners.add((ListenerEntry) component.scrollListener.get());
        InteractionTracker interactionTracker = (InteractionTracker) interactionTrackerProvider.get();
        ViewState2 session = this.adSession;
        // Calls the static provider with the resolved tracker rather than wiring
        // InteractionListenerFactory as in the constructor.
        listeners.addAll(InteractionListenerFactory.provideListeners(session, interactionTracker));
        listeners.add(ViewMonitorEntryFactory.provideEntry(session, (ViewMonitor) viewMonitorProvider.get()));
        Context context = (Context) component.contextProvider.get();
        VersionInfoParcel versionInfo = appModule.versionModule.versionInfo;
        Intrinsics.checkNotNull(versionInfo);
        AdRequestInfo adRequest = config.adRequest;
        Intrinsics.checkNotNull(adRequest);
        RequestInfo requestInfo = component.requestModule.requestInfo;
        Intrinsics.checkNotNull(requestInfo);
        // Needs version info, adRequest and request info to be non-null. Each is checked first, so
        // a missing value throws NullPointerException before the entry is created.
        listeners.add(ViewStateEntryFactory.provideEntry(session, context, versionInfo, adRequest, requestInfo));
        listeners.add((ListenerEntry) apiClientEntryProvider.get());
        AdRenderer renderer = (AdRenderer) adRendererProvider.get();
        // Wraps the renderer with the default executor, as RendererEntryFactory does with its
        // executor in the view set.
        listeners.add(new ListenerEntry(renderer, defaultExecutor));
        // The frozen set goes to adSession, which produces the returned emitter.
        return session.wrapListeners(listeners.build());
    }
}
