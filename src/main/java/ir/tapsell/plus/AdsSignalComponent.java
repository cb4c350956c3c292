/*
 * Builds a signal-generation object graph entirely in the constructor and exposes two results
 * through the overridden zza and zzb. Most factories pass through DependencyProvider.wrap and are
 * handed to later factories as constructor arguments, so each statement can only use objects built
 * above it. Five SetBuilder groups collect sources: a two-entry signals/renderer set, a four-entry
 * set for SignalSet, a forty-entry set for PollingWorker, a one-entry carrier set and a five-entry
 * set for ItemSource. The last statement joins the signal factory, signalBundle, an AdDispatcher
 * and ItemSource into signalFutureProvider, which zzb reads.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzav;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaw;
import com.google.android.gms.ads.nonagon.signalgeneration.zzax;
import com.google.android.gms.ads.nonagon.signalgeneration.zzay;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaz;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzs;
import com.google.android.gms.ads.nonagon.signalgeneration.zzx;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Extends zzx and overrides its zza and zzb. Every other member is a public final field fixed once
 * by the constructor.
 */
public final class AdsSignalComponent extends zzx {
    /**
     * Parent component whose shared providers (context source, settings, executor service, the
     * shared scheduler provider and many two-provider pairs) are read throughout the constructor.
     */
    public final AppComponent3 appComponent;
    public final PackageNameProvider packageNameProvider;
    public final DependencyProvider preconditionsProvider;
    public final ApplicationProvider applicationProvider;
    public final DependencyProvider applicationContextProvider;
    public final DependencyProvider signalParamsProvider;
    public final DependencyProvider signalReporterProvider;
    public final DependencyProvider signalFactoryProvider;
    /**
     * Built from the default executor and a SignalAssembler. It is used only as an input to zzaz
     * when signalFutureProvider is built.
     */
    public final zzbc signalBundle;
    public final SessionPool sessionPool;
    public final DependencyProvider tokenProvider;
    public final DependencyProvider cookieWebViewProvider;
    public final FeedController feedController;
    public final AdFetcher adFetcher;
    public final ImpressionTracker impressionTracker;
    public final AdValidator adValidator;
    public final ExecutorBackedProvider2 executorBackedProvider;
    public final VideoController2 videoController;
    public final CacheFactory cacheFactory;
    public final AdServiceProvider adServiceProvider;
    public final TaskSchedulerFactory taskSchedulerFactory;
    public final RewardController rewardController;
    public final SchedulerProviderFactory schedulerProviderFactory;
    public final RequestScheduler requestScheduler;
    public final CacheController cacheController;
    public final ConfigController configController;
    public final NetworkMonitor networkMonitor;
    public final ScheduledWorkerFactory scheduledWorkerFactory;
    public final TimedTaskFactory timedTaskFactory;
    public final ScheduledExecutorSupplier scheduledExecutorSupplier;
    public final SchedulerFactory3 schedulerFactory;
    public final PrivacyController privacyController;
    public final LocationSignalProvider locationSignalProvider;
    public final AdPolicyController adPolicyController;
    public final SchedulerSupplier schedulerSupplier;
    public final SlotController slotController;
    public final UserAgentProvider userAgentProvider;
    public final AdSizeController adSizeController;
    public final Provider4 deviceProvider;
    public final TimedTaskProvider timedTaskProvider;
    public final BidRouter bidRouter;
    public final HistoryRouter historyRouter;
    public final SetSupplier4 setSupplier;
    public final ScopedRegistry scopedRegistry;
    public final AppInfoProvider appInfoProvider;
    public final EmptyOptionalSource emptyOptionalSource;
    /**
     * The provider that zza reads; it wraps a ReportSource over the parent's report config.
     */
    public final DependencyProvider reportProvider;
    /**
     * The provider that zzb reads; it is assigned by the constructor's final statement.
     */
    public final DependencyProvider signalFutureProvider;

    /**
     * The parameters feed these objects: signalGenerationModule feeds zzav, zzaw and zzax;
     * configHolder feeds ConfigLoader and ActionSource; providerContext feeds
     * SingleProviderSetFactory only; serviceBuilder feeds ApplicationProvider, UserAgentSource,
     * SupplierStringProvider and ContextHolder3.
     */
    public AdsSignalComponent(AppComponent3 appComponent3, zzau signalGenerationModule, ConfigHolder configHolder,
                              ProviderContext providerContext,
                              ServiceBuilder serviceBuilder) {
        // Assigned first because component, component2 and component3 below are all read back from
        // this field and refer to the same parent.
        this.appComponent = appComponent3;
        ContextSource contextSource = appComponent3.contextSource;
        this.packageNameProvider = new PackageNameProvider(contextSource);
        // This wrapped module factory is not stored; it only reaches SignalSourceFactory on the
        // next statements.
        Listener2 moduleSignalListener = DependencyProvider.wrap(new zzav(signalGenerationModule));
        Listener2 defaultFactoryListener = DependencyProvider.wrap(Preconditions5.defaultFactory);
        // The cast assumes that the value DependencyProvider.wrap returns, held here as a
        // Listener2, is a DependencyProvider. Every stored provider field relies on the same cast,
        // and a ClassCastException would be thrown otherwise.
        this.preconditionsProvider = (DependencyProvider) defaultFactoryListener;
        Listener2 signalSourceListener = DependencyProvider.wrap(new SignalSourceFactory(appComponent3.contextSource,
                this.packageNameProvider, appComponent3.userSettings, moduleSignalListener, defaultFactoryListener));
        Listener2 signalsListener = DependencyProvider.wrap(ProviderSet.signalsFactory);
        Listener2 rendererListener = DependencyProvider.wrap(RendererProviders.rendererFactory);
        int mapSizeHint = BuiltResult.sizeHint;
        // Sized for the two entries put below. The SIGNALS and RENDERER keys map to their wrapped
        // factories, and the built map is paired with signalSourceListener in ProviderMapHolder.
        MapBuilder mapBuilder = new MapBuilder(2);
        mapBuilder.put(ProviderKind.SIGNALS, signalsListener);
        mapBuilder.put(ProviderKind.RENDERER, rendererListener);
        BuiltResult builtResult = mapBuilder.build();
        ProviderMapHolder providerMapHolder = new ProviderMapHolder(signalSourceListener, builtResult);
        // The one default executor source handed to most factories built from here to the end of
        // the constructor.
        DefaultExecutorProvider defaultExecutorProvider = Preconditions5.defaultExecutor;
        DependencyProvider singletonSetProvider =
                (DependencyProvider) DependencyProvider.wrap(new SingletonSetProvider(defaultExecutorProvider, providerMapHolder));
        // Built from serviceBuilder before anything that needs it: the application context
        // provider, SignalReporter, FeedComponent, BidRouter, AdDispatcher and many more take this
        // same instance.
        this.applicationProvider = new ApplicationProvider(serviceBuilder);
        Listener2 appContextListener = DependencyProvider.wrap(new ApplicationContextProvider(this.applicationProvider));
        this.applicationContextProvider = (DependencyProvider) appContextListener;
        Listener2 signalParamsListener = DependencyProvider.wrap(new zzaw(signalGenerationModule));
        this.signalParamsProvider = (DependencyProvider) signalParamsListener;
        // Mixes parent-component providers with this component's application and signal-parameter
        // providers. The same reporter later reaches ContextualSignalProvider, BidRouter,
        // AppInfoProvider, zzs and AdActionSource.
        Listener2 signalReporterListener = DependencyProvider.wrap(new SignalReporter(appComponent3.contextSource,
                appComponent3.adEventProvider, appComponent3.deviceSettings, this.applicationProvider, appContextListener,
                signalParamsListener, appComponent3.reporterOptionsProvider));
        this.signalReporterProvider = (DependencyProvider) signalReporterListener;
        int setSizeHint = SetHolder.sizeHint;
        // The two SetBuilder counts match the calls that follow: the number of add calls, then the
        // number of addSingle calls. The values are 2 and 0 here, 2 and 2 at the next builder, 38
        // and 2 for the large set, then 0 and 1, then 5 and 0. Keep them in step when changing a
        // set.
        SetBuilder setBuilder = new SetBuilder(2, 0);
        setBuilder.add(ProviderSet.signalsSetFactory);
        setBuilder.add(RendererProviders.rendererSetFactory);
        SetHolder setHolder = setBuilder.build();
        // Combines the reporter, the two-entry set just built and the parent's context provider.
        // ResultMapper then pairs the result with the default executor, so it can join the
        // SignalSet group below.
        Listener2 contextualSignalListener = DependencyProvider.wrap(new ContextualSignalProvider(signalReporterListener, setHolder, appComponent3.contextProvider));
        Listener2 resultMapperListener = DependencyProvider.wrap(new ResultMapper(contextualSignalListener, defaultExecutorProvider));
        Listener2 scopeListener = DependencyProvider.wrap(new ScopeProvider(appComponent3.scopeConfigProvider, appComponent3.scopeOptionsProvider));
        SingleProviderSetFactory singleProviderSetFactory = new SingleProviderSetFactory(providerContext, scopeListener, defaultExecutorProvider);
        Listener2 pairFactoryListener = DependencyProvider.wrap(BitOperations.pairFactory);
        // A settings chain in which each layer wraps the previous one plus one more source: shared
        // prefs, then the settings store provider, then request settings, then the pair factory,
        // and finally PairMapper with the default executor.
        SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(appComponent3.contextSource);
        SettingsStore settingsStore = new SettingsStore(sharedPrefsStore, appComponent3.settingsStoreProvider);
        SettingsWrapper settingsWrapper = new SettingsWrapper(settingsStore, appComponent3.requestSettings);
        PairProvider pairProvider = new PairProvider(pairFactoryListener, settingsWrapper);
        Listener2 pairMapperListener = DependencyProvider.wrap(new PairMapper(pairProvider, defaultExecutorProvider));
        // Collects the four sources consumed by SignalSet: singletonSetProvider and
        // singleProviderSetFactory through addSingle, and the two mappers through add.
        SetBuilder setBuilder2 = new SetBuilder(2, 2);
        setBuilder2.addSingle(singletonSetProvider);
        setBuilder2.add(resultMapperListener);
        setBuilder2.addSingle(singleProviderSetFactory);
        setBuilder2.add(pairMapperListener);
        SetHolder setHolder2 = setBuilder2.build();
        SignalSet signalSet = new SignalSet(setHolder2);
        AppComponent3 component = this.appComponent;
        DependencyProvider executorService = component.executorServiceProvider;
        // Given both executors and the SignalSet. Its wrapped form feeds cookieWebViewProvider,
        // signalFactoryProvider and, through AdDispatcher and zzaz, the final signal future.
        Listener2 signalFactoryListener = DependencyProvider.wrap(new SignalFactory(defaultExecutorProvider, executorService, signalSet));
        this.signalFactoryProvider = (DependencyProvider) signalFactoryListener;
        // component is this.appComponent again, and most later context arguments use this one
        // local taken from its contextSource.
        ContextSource context = component.contextSource;
        ContextSupplier2 contextSupplier = new ContextSupplier2(context, defaultExecutorProvider);
        NativeAdWrapperProvider nativeAdWrapperProvider =
                new NativeAdWrapperProvider(component.nativeAdProvider);
        SignalPolicy signalPolicy = ProviderSet.signalPolicy;
        SignalConfig signalConfig = RendererProviders.signalConfig;
        // Gathers the default executor, the signal policy and config constants, the native ad
        // wrapper and three parent providers. It is used only by SignalAssembler.
        SignalRegistry signalRegistry =
                new SignalRegistry(context, defaultExecutorProvider, signalPolicy,
                        component.registryProvider, nativeAdWrapperProvider, component.registryOptionsProvider, signalConfig, component.reportConfigProvider);
        BackgroundExecutor backgroundExecutor = Preconditions5.backgroundExecutor;
        // Receives three executor sources (the parent's executor service, the default and the
        // background one) plus the context supplier and the registry. It is used only to build
        // signalBundle.
        SignalAssembler signalAssembler =
                new SignalAssembler(executorService, defaultExecutorProvider, backgroundExecutor,
                        contextSupplier, signalRegistry);
        this.signalBundle = new zzbc(defaultExecutorProvider, signalAssembler);
        // A single wrapped UserAgentSource is shared: sessionPool, tokenProvider,
        // cookieWebViewProvider and DispatchProvider all receive this same instance, and
        // TokenProvider also receives sessionPool, so sessionPool must be assigned first.
        Listener2 userAgentListener = DependencyProvider.wrap(new UserAgentSource(serviceBuilder, context));
        this.sessionPool = new SessionPool(userAgentListener);
        this.tokenProvider = (DependencyProvider) DependencyProvider.wrap(new TokenProvider(userAgentListener, this.sessionPool));
        this.cookieWebViewProvider = (DependencyProvider) DependencyProvider.wrap(new CookieWebViewSupplier(signalFactoryListener, userAgentListener));
        ApplicationProvider applicationProvider = this.applicationProvider;
        DependencyProvider feedConfigProvider = component.feedConfigProvider;
        DependencyProvider feedOptionsProvider = component.feedOptionsProvider;
        FeedComponent feedComponent = new FeedComponent(feedConfigProvider, applicationProvider, context, feedOptionsProvider);
        // From here most sources pair a worker object with executorService, and each one becomes
        // an entry of the forty-entry set built below.
        this.feedController = new FeedController(feedComponent, executorService);
        // Reused later by SetSupplier4, so the load task and that supplier share one wrapped
        // instance.
        Listener2 adLoadListener = DependencyProvider.wrap(new zzax(signalGenerationModule));
        AdLoadTask adLoadTask = new AdLoadTask(defaultExecutorProvider, context, adLoadListener);
        this.adFetcher = new AdFetcher(adLoadTask, executorService);
        DependencyProvider signalSupplierProvider = component.signalSupplierProvider;
        SignalSupplier signalSupplier = new SignalSupplier(defaultExecutorProvider, signalSupplierProvider,
                component.signalSupplierOptionsProvider, component.impressionOptionsProvider);
        this.impressionTracker = new ImpressionTracker(signalSupplier, executorService);
        ConfigFetcher configFetcher = new ConfigFetcher(context, defaultExecutorProvider);
        this.adValidator = new AdValidator(configFetcher, executorService);
        // The same provider goes to all eight two-provider controllers: executor-backed, video, ad
        // service, reward, config, ad policy, slot and ad size.
        DependencyProvider sharedScheduler = component.sharedSchedulerProvider;
        this.executorBackedProvider = new ExecutorBackedProvider2(component.executorBackedFirstProvider,
                component.executorBackedSecondProvider, sharedScheduler, executorService);
        this.videoController = new VideoController2(component.videoFirstProvider, component.videoSecondProvider, sharedScheduler, executorService);
        this.cacheFactory = new CacheFactory(feedConfigProvider, executorService);
        this.adServiceProvider = new AdServiceProvider(component.adServiceFirstProvider, component.adServiceSecondProvider, sharedScheduler, executorService);
        this.taskSchedulerFactory = new TaskSchedulerFactory(component.taskSchedulerProvider, executorService);
        this.rewardController = new RewardController(component.rewardFirstProvider, component.rewardSecondProvider, sharedScheduler, executorService);
        NetworkProvider networkProvider = new NetworkProvider(component.networkInfoProvider, defaultExecutorProvider, context);
        this.schedulerProviderFactory = new SchedulerProviderFactory(networkProvider, executorService);
        TimerSource timerSource = new TimerSource();
        this.requestScheduler = new RequestScheduler(timerSource, executorService);
        TrackerSource trackerSource = new TrackerSource(component.trackerProvider);
        this.cacheController = new CacheController(trackerSource, executorService);
        this.configController = new ConfigController(component.configFirstProvider, component.configSecondProvider, sharedScheduler, executorService);
        DeviceInfo deviceInfo = new DeviceInfo(defaultExecutorProvider, context);
        this.networkMonitor = new NetworkMonitor(deviceInfo, executorService);
        // This one OptionalHolder.empty value backs both OptionalSource here and
        // EmptyOptionalSource further down.
        OptionalHolder emptyOptional = OptionalHolder.empty;
        OptionalSource optionalSource = new OptionalSource(emptyOptional);
        this.scheduledWorkerFactory = new ScheduledWorkerFactory(optionalSource, executorService);
        // Reads a field assigned near the top of the constructor, so this line has to stay after
        // that assignment.
        DependencyProvider signalParamsProvider = this.signalParamsProvider;
        TrackingParamsProvider trackingParamsProvider = new TrackingParamsProvider(defaultExecutorProvider,
                component.trackingProvider, applicationProvider, signalParamsProvider);
        this.timedTaskFactory = new TimedTaskFactory(trackingParamsProvider, executorService);
        ListSource listSource = new ListSource();
        this.scheduledExecutorSupplier = new ScheduledExecutorSupplier(listSource, executorService);
        HistoryFetcher historyFetcher = new HistoryFetcher(defaultExecutorProvider, component.historyProvider);
        this.schedulerFactory = new SchedulerFactory3(historyFetcher, executorService);
        SessionStore sessionStore = new SessionStore(defaultExecutorProvider, applicationProvider);
        this.privacyController = new PrivacyController(sessionStore, executorService);
        SessionProvider sessionProvider = new SessionProvider(defaultExecutorProvider, applicationProvider, component.sessionConfigProvider);
        this.locationSignalProvider = new LocationSignalProvider(sessionProvider, executorService);
        // Unlike its neighbours, this controller is not given executorService.
        this.adPolicyController = new AdPolicyController(component.adPolicyFirstProvider, component.adPolicySecondProvider, sharedScheduler);
        UserSettings userSettings = component.userSettings;
        ServiceSupplier serviceSupplier = new ServiceSupplier(context, defaultExecutorProvider, applicationProvider, userSettings);
        this.schedulerSupplier = new SchedulerSupplier(serviceSupplier, executorService);
        this.slotController = new SlotController(component.slotFirstProvider, component.slotSecondProvider, sharedScheduler, executorService);
        AdIdSource adIdSource = new AdIdSource(defaultExecutorProvider, context);
        this.userAgentProvider = new UserAgentProvider(adIdSource, context);
        this.adSizeController = new AdSizeController(component.adSizeFirstProvider, component.adSizeSecondProvider, sharedScheduler, executorService);
        this.deviceProvider = new Provider4(defaultExecutorProvider, context);
        this.timedTaskProvider = new TimedTaskProvider(this.deviceProvider, executorService);
        DependencyProvider contextProvider = component.contextProvider;
        DeviceSettings deviceSettings = component.deviceSettings;
        // ConsentFetcher feeds ConsentSource. The resulting consentSourceListener is shared by
        // SupplierStringProvider and BidRouter.
        Listener2 consentFetcherListener = DependencyProvider.wrap(new ConsentFetcher(contextProvider, deviceSettings, applicationProvider));
        Listener2 consentSourceListener = DependencyProvider.wrap(new ConsentSource(contextProvider, consentFetcherListener));
        SupplierStringProvider supplierStringProvider =
                new SupplierStringProvider(serviceBuilder, consentSourceListener);
        Listener2 currencyListener =
                DependencyProvider.wrap(new CurrencyProvider(context, deviceSettings));
        DependencyProvider signalReporterProvider = this.signalReporterProvider;
        DependencyProvider accountConfigProvider = component.accountConfigProvider;
        // Takes nine inputs: context, the consent-based string provider, the consent source,
        // currency, application, reporter and three parent configs. The account config passed here
        // also goes to AccountProvider.
        this.bidRouter = new BidRouter(context, supplierStringProvider,
                component.bidConfigProvider,
                consentSourceListener,
                currencyListener,
                applicationProvider, signalReporterProvider, component.bidOptionsProvider,
                accountConfigProvider);
        this.historyRouter = new HistoryRouter(contextProvider, applicationProvider);
        this.setSupplier = new SetSupplier4(adLoadListener);
        ContextHolder3 contextHolder3 = new ContextHolder3(serviceBuilder);
        this.scopedRegistry = new ScopedRegistry(contextHolder3);
        // Reuses the sessionPool and tokenProvider fields, so both must already be assigned at
        // this point.
        this.appInfoProvider = new AppInfoProvider(this.sessionPool, this.tokenProvider,
                context, signalReporterProvider);
        this.emptyOptionalSource = new EmptyOptionalSource(emptyOptional);
        Encryption encryption = new Encryption(defaultExecutorProvider,
                applicationProvider, deviceSettings);
        // AccountProvider is wrapped and then paired with both executors in AccountRouter, which
        // enters the large set.
        Listener2 accountListener = DependencyProvider.wrap(new AccountProvider(component.accountSourceProvider,
                context, applicationProvider,
                accountConfigProvider, defaultExecutorProvider));
        AccountRouter accountRouter = new AccountRouter(accountListener, defaultExecutorProvider,
                executorService);
        Listener2 wrappedSupplierListener =
                DependencyProvider.wrap(new WrappedSupplier(signalSupplierProvider));
        // Shares userAgentListener and signalSupplierProvider with earlier objects, and also gets
        // a wrapped copy of the same supplier provider through WrappedSupplier.
        DispatchProvider dispatchProvider =
                new DispatchProvider(defaultExecutorProvider, executorService, signalParamsProvider,
                        component.dispatchConfigProvider,
                        userAgentListener, applicationProvider, wrappedSupplierListener, signalSupplierProvider,
                        component.dispatchOptionsProvider);
        RouterSupplier routerSupplier = new RouterSupplier(this.applicationContextProvider);
        TokenStore tokenStore = new TokenStore(context, feedOptionsProvider, executorService, defaultExecutorProvider);
        ConsentManager consentManager = new ConsentManager(context);
        PacketFactory packetFactory = new PacketFactory(component.requestSettings, context, defaultExecutorProvider,
                executorService, consentManager, applicationProvider, userSettings);
        // Forty entries: thirty-eight through add and two through addSingle
        // (scheduledExecutorSupplier and userAgentProvider). The built set goes only to
        // PollingWorker.
        SetBuilder setBuilder3 = new SetBuilder(38, 2);
        setBuilder3.add(this.feedController);
        setBuilder3.add(this.adFetcher);
        setBuilder3.add(this.impressionTracker);
        setBuilder3.add(this.adValidator);
        setBuilder3.add(this.executorBackedProvider);
        setBuilder3.add(this.videoController);
        setBuilder3.add(this.cacheFactory);
        setBuilder3.add(this.adServiceProvider);
        setBuilder3.add(this.taskSchedulerFactory);
        setBuilder3.add(this.rewardController);
        setBuilder3.add(this.schedulerProviderFactory);
        setBuilder3.add(this.requestScheduler);
        setBuilder3.add(this.cacheController);
        setBuilder3.add(this.configController);
        setBuilder3.add(this.networkMonitor);
        setBuilder3.add(this.scheduledWorkerFactory);
        setBuilder3.add(this.timedTaskFactory);
        setBuilder3.addSingle(this.scheduledExecutorSupplier);
        setBuilder3.add(this.schedulerFactory);
        setBuilder3.add(this.privacyController);
        setBuilder3.add(this.locationSignalProvider);
        setBuilder3.add(this.adPolicyController);
        setBuilder3.add(this.schedulerSupplier);
        setBuilder3.add(this.slotController);
        setBuilder3.addSingle(this.userAgentProvider);
        setBuilder3.add(this.adSizeController);
        setBuilder3.add(this.timedTaskProvider);
        setBuilder3.add(this.bidRouter);
        setBuilder3.add(this.historyRouter);
        setBuilder3.add(this.setSupplier);
        setBuilder3.add(this.scopedRegistry);
        setBuilder3.add(this.appInfoProvider);
        setBuilder3.add(this.emptyOptionalSource);
        setBuilder3.add(encryption);
        setBuilder3.add(accountRouter);
        // The only entry taken straight from the parent component rather than built in this
        // constructor.
        setBuilder3.add(this.appComponent.extraSignalSource);
        setBuilder3.add(dispatchProvider);
        setBuilder3.add(routerSupplier);
        setBuilder3.add(tokenStore);
        setBuilder3.add(packetFactory);
        SetHolder signalSourceSet = setBuilder3.build();
        // component2 is again this.appComponent, read afresh from the field.
        AppComponent3 component2 = this.appComponent;
        DependencyProvider reportConfigProvider = component2.reportConfigProvider;
        Listener2 reportListener = DependencyProvider.wrap(new ReportSource(reportConfigProvider));
        this.reportProvider = (DependencyProvider) reportListener;
        // Receives the forty-entry set and the report listener that also backs zza. The worker is
        // passed only into AdDispatcher.
        PollingWorker pollingWorker = new PollingWorker(component2.contextSource, defaultExecutorProvider, signalSourceSet,
                reportListener, component2.pollingOptionsProvider);
        // Carrier chain: CarrierSource is cached by CarrierCache, placed alone in a one-entry set,
        // wrapped by ServiceChain and handed to AdDispatcher.
        Listener2 carrierSourceListener = DependencyProvider.wrap(new CarrierSource(component2.contextProvider,
                component2.bidOptionsProvider, this.applicationProvider, this.applicationContextProvider));
        Listener2 carrierCacheListener = DependencyProvider.wrap(new CarrierCache(carrierSourceListener));
        SetBuilder setBuilder4 = new SetBuilder(0, 1);
        setBuilder4.addSingle(carrierCacheListener);
        SetHolder carrierSet = setBuilder4.build();
        Listener2 serviceChainListener = DependencyProvider.wrap(new ServiceChain(carrierSet));
        AppComponent3 component3 = this.appComponent;
        UserSettings dispatchUserSettings = component3.userSettings;
        DispatchPolicy dispatchPolicy = BitOperations.dispatchPolicy;
        ApplicationProvider dispatchApplicationProvider = this.applicationProvider;
        RequestSettings requestSettings = component3.requestSettings;

        // Receives twelve inputs that combine stored fields with the polling worker and service
        // chain. It is not stored and reaches only zzaz.
        AdDispatcher adDispatcher =
                new AdDispatcher(this.signalFactoryProvider, dispatchUserSettings, this.sessionPool, this.packageNameProvider,
                        dispatchPolicy, this.tokenProvider, this.cookieWebViewProvider, requestSettings,
                        this.preconditionsProvider, pollingWorker, dispatchApplicationProvider, serviceChainListener);
        DependencyProvider reporterProvider = this.signalReporterProvider;
        // zzs is built from the reporter, the parent's signal token provider and the application
        // context provider, and zzay then pairs it with the default executor.
        Listener2 zzsListener = DependencyProvider.wrap(new zzs(reporterProvider, component3.signalTokenProvider, this.applicationContextProvider));
        Listener2 zzayListener = DependencyProvider.wrap(new zzay(zzsListener, defaultExecutorProvider));
        ContextSource requestContext = component3.contextSource;
        // RequestComposer feeds ConfigLoader together with configHolder. ActionSource also reads
        // configHolder.
        Listener2 requestListener = DependencyProvider.wrap(new RequestComposer(requestContext, dispatchApplicationProvider,
                component3.userSettings, requestSettings, component3.signalSupplierOptionsProvider, component3.reportConfigProvider));
        Listener2 configLoaderListener = DependencyProvider.wrap(new ConfigLoader(configHolder, requestListener));
        Listener2 actionListener = DependencyProvider.wrap(new ActionSource(configHolder,
                component3.actionConfigProvider));
        Listener2 adActionListener = DependencyProvider.wrap(new AdActionSource(reporterProvider,
                component3.adEventProvider));
        // Wraps the ad action source with the default executor before it joins the item set.
        Listener2 threadPolicyListener = DependencyProvider.wrap(new ThreadPolicy(adActionListener, defaultExecutorProvider));
        Listener2 scheduleListener = DependencyProvider.wrap(new ScheduleSource(requestContext, component3.pollingOptionsProvider));
        Listener2 scheduleHolderListener = DependencyProvider.wrap(new ScheduleHolder(scheduleListener));
        // Five entries, all added with add, and consumed only by ItemSource.
        SetBuilder setBuilder5 = new SetBuilder(5, 0);
        setBuilder5.add(zzayListener);
        setBuilder5.add(configLoaderListener);
        setBuilder5.add(actionListener);
        setBuilder5.add(threadPolicyListener);
        setBuilder5.add(scheduleHolderListener);
        SetHolder itemSet = setBuilder5.build();
        Listener2 itemListener = DependencyProvider.wrap(new ItemSource(itemSet));
        // Must run last, because zzaz takes signalFactoryProvider, signalBundle, adDispatcher and
        // itemListener, which are all built above.
        this.signalFutureProvider = (DependencyProvider) DependencyProvider.wrap(new zzaz(this.signalFactoryProvider, this.signalBundle, adDispatcher, itemListener));
    }

    @Override
    public final ReportData zza() {
        // Each call asks reportProvider; if it yields anything other than ReportData, the cast
        // throws ClassCastException.
        return (ReportData) this.reportProvider.get();
    }

    @Override
    public final ListenableFuture zzb() {
        // Each call asks signalFutureProvider and casts the result to a ListenableFuture.
        return (ListenableFuture) this.signalFutureProvider.get();
    }
}
