/*
 * Builds and holds one dependency graph. The constructor turns the app, input, context, config and
 * data-source modules into factories, wraps most of them with Provider.cached, and keeps as fields
 * the ones that later steps or the accessors read. Listener providers for each kind of event
 * (general, market, snapshot, order, alert, balance, summary, portfolio, event, route and others)
 * are gathered with SetBuilder into ProviderSets and handed to the factories that consume them.
 * Construction order follows dependencies, because each factory takes providers built earlier. The
 * accessor methods resolve finished providers and cast the result to the interface type they
 * return.
 */
package ir.tapsell.plus;

public final class ComponentGraph extends BaseComponent {
    /**
     * These fields are read by the accessor methods or by later constructor steps. A final field
     * read in the constructor before the line that assigns it is still null, so any new use must
     * come after that assignment.
     */
    public final AppComponent3 appComponent;
    public final InputComponent inputs;
    /**
     * Made in the constructor with argument 0 and shared by StateListenerFactory,
     * StateSummaryListenerFactory and MarketPortfolioListenerFactory.
     */
    public final ApiClientFactory apiClientFactory;
    public final ConfigSource configSource;
    public final DataSourceModule dataSource;
    public final ContextHolder contextHolder2;
    public final StoreFactory storeFactory;
    public final CacheFactory cacheFactory;
    public final Provider routerProvider;
    public final Provider pipelineProvider;
    public final Provider stateProvider;
    public final Provider setProvider;
    public final Provider sharedProvider;
    public final Provider sharedListenerProvider;
    public final DataFactory dataFactory2;
    public final EventFactory eventFactory;
    public final Provider staticProvider;
    public final Provider orderProvider;
    public final Provider feedProvider;
    public final Provider marketSetProvider;
    public final Provider tradeProvider;
    public final Provider snapshotSetProvider;
    public final Provider flagProvider;
    /**
     * Built from configSource. The same instance goes to HolderCacheFactory,
     * RequestHandlerFactory, HolderWrapper, ProviderFactory, the four lazy factories, BuyFactory
     * and ServiceComponentsFactory.
     */
    public final ValueHolderProvider stateHolder;
    public final Provider orderSetProvider;
    public final Provider alertProvider;
    public final Provider balanceProvider;
    public final Provider portfolioProvider;
    public final ModuleFactory moduleFactory;
    public final DataBinder dataBinder;
    public final Provider ordersProvider;
    /**
     * getPending reads it. The lazy factories and BuyFactory receive it before it holds a value.
     */
    public final OnceValueBuilder lazyBuilder;
    public final Provider buyProvider;
    public final Provider summaryProvider;
    public final Provider watchProvider;
    public final Provider statusProvider;

    public ComponentGraph(
            AppComponent3 appComponent3,
            InputComponent inputComponent,
            ContextModule contextModule,
            ConfigSource configSource,
            DataSourceModule dataSourceModule
    ) {
        super(0);
        this.appComponent = appComponent3;
        this.inputs = inputComponent;
        this.apiClientFactory = new ApiClientFactory(0);
        this.configSource = configSource;
        this.dataSource = dataSourceModule;
        // timerState comes from the app component's timer source and feeds both timedState and the
        // pipeline.
        Provider timerSource = appComponent3.timerSource;
        CachingProvider timerState = Provider.cached(new TimerStateFactory(timerSource));
        // contextHolder2 and storeFactory must exist before cacheSource, which takes both.
        // cacheFactory then wraps cacheSource, and the router is built on cacheFactory, so these
        // steps cannot be reordered.
        this.contextHolder2 = new ContextHolder(contextModule);
        this.storeFactory = new StoreFactory(dataSourceModule);
        CachingProvider cacheSource = Provider.cached(new CacheSourceFactory(this.contextHolder2, this.storeFactory));
        this.cacheFactory = new CacheFactory(dataSourceModule, cacheSource);
        CachingProvider router = Provider.cached(new RouterFactory(dataSourceModule, this.cacheFactory));
        // Fields typed as Provider take the CachingProvider through a cast. The local router is
        // still used for the client router and the pipeline listener.
        this.routerProvider = (Provider) router;
        // One shared ExecutorFactory goes to the client router, TradeFactory and
        // ClientExecutorFactory.
        ExecutorFactory executorFactory = SharedFactories.executorFactory;
        CachingProvider clientRouter = Provider.cached(new ClientRouterFactory(appComponent3.clientConfig, router, executorFactory));
        CachingProvider contextRouter = Provider.cached(new ContextRouterFactory(appComponent3.context, clientRouter));
        ClockSource systemClock = Clocks.systemClock;
        // timedState joins the client router, timerState and the system clock. The pipeline below
        // takes it alongside timerState and the context router.
        CachingProvider timedState = Provider.cached(new TimedStateFactory(clientRouter, timerState, systemClock));
        CachingProvider pipeline = Provider.cached(new PipelineFactory(
                timerState,
                contextRouter,
                appComponent3.sharedState,
                timedState,
                appComponent3.looper
        ));
        this.pipelineProvider = (Provider) pipeline;
        // Every later use of executor passes this one defaultExecutor instance, including each
        // per-source listener factory.
        ExecutorSource executor = ExecutorSources.defaultExecutor;
        // PipelineListenerFactory, PipelineOrderListenerFactory and PipelineRouteListenerFactory
        // each combine pipeline, executor and router. They join the general, order and route sets
        // respectively.
        CachingProvider pipelineListener = Provider.cached(new PipelineListenerFactory(pipeline, executor, router));
        Provider appContext = inputComponent.appContext;
        CachingProvider state = Provider.cached(new StateFactory(appContext, this.contextHolder2, appComponent3.storage));
        this.stateProvider = (Provider) state;
        CachingProvider stateListener = Provider.cached(new StateListenerFactory(this.apiClientFactory, state));
        int initMarker = ProviderSet.initMarker;
        // In every SetBuilder here, the first argument equals the number of addProvider calls that
        // follow and the second the number of addCollectionProvider calls. This one has 1 single
        // provider and 3 collections. When a contributor is added or removed, change the matching
        // count to keep that pattern.
        SetBuilder generalSet = new SetBuilder(1, 3);
        generalSet.addCollectionProvider(inputComponent.generalListeners);
        generalSet.addCollectionProvider(inputComponent.generalExtraListeners);
        generalSet.addCollectionProvider(pipelineListener);
        generalSet.addProvider(stateListener);
        ProviderSet generalListeners = generalSet.build();
        // setProvider exposes the general listener set; DataBinder takes it.
        this.setProvider = (Provider) Provider.cached(new GeneralSetFactory(generalListeners));
        // The shared provider is read by seven Shared*ListenerFactory instances below, each paired
        // with appComponent.sharedState, and by DataBinder.
        CachingProvider shared = Provider.cached(SharedFactories.sharedFactory);
        this.sharedProvider = (Provider) shared;
        AppComponent3 component = this.appComponent;
        Provider sharedState = component.sharedState;
        this.sharedListenerProvider = (Provider) Provider.cached(new SharedListenerFactory(shared, sharedState));
        this.dataFactory2 = new DataFactory(contextModule);
        this.eventFactory = new EventFactory(contextModule);
        ContextWrapper context = component.context;
        CachingProvider contextState = Provider.cached(new ContextStateFactory(context));
        CachingProvider staticState = Provider.cached(SingletonFactories.staticFactory);
        this.staticProvider = (Provider) staticState;
        Provider threadPool = component.threadPool;
        // The order provider built here is later read by RequestInfoFactory, SummaryFactory,
        // WatchFactory and StatusFactory.
        CachingProvider order = Provider.cached(new OrderFactory(
                context,
                component.versionInfo,
                contextState,
                staticState,
                executor,
                component.timing,
                threadPool
        ));
        this.orderProvider = (Provider) order;
        ContextHolder contextHolder = this.contextHolder2;
        CachingProvider requestInfo = Provider.cached(new RequestInfoFactory(
                component.appInfo,
                component.deviceInfo,
                contextHolder,
                this.eventFactory,
                order,
                this.inputs.scheduler
        ));
        // Fresh RequestOptions and RequestExtras objects are made for this graph and passed to
        // FeedFactory directly, not through a provider.
        RequestOptions requestOptions = new RequestOptions();
        RequestExtras requestExtras = new RequestExtras();
        // Six Feed*ListenerFactory objects wrap the feed provider, each with the shared executor.
        // They join the market, snapshot, order, alert, summary and tracking sets.
        CachingProvider feed = Provider.cached(new FeedFactory(
                context,
                executor,
                component.sharedState,
                threadPool,
                this.dataFactory2,
                contextHolder,
                this.inputs.requestMetadata,
                requestInfo,
                requestOptions,
                requestExtras,
                component.tracker,
                this.inputs.requestTracker,
                component.sdkInfo,
                this.inputs.scheduler,
                this.inputs.requestSignals
        ));
        this.feedProvider = (Provider) feed;
        // Some listener factories, such as this one and NetworkListenerFactory, enter their set
        // without a Provider.cached wrapper.
        FeedListenerFactory feedListener = new FeedListenerFactory(feed, executor);
        CachingProvider networkState = Provider.cached(new NetworkStateFactory(contextHolder, component.networkInfo));
        NetworkListenerFactory networkListener = new NetworkListenerFactory(networkState, executor);
        SetBuilder marketSet = new SetBuilder(4, 2);
        marketSet.addProvider(this.inputs.marketListener);
        marketSet.addCollectionProvider(this.inputs.marketListeners);
        marketSet.addCollectionProvider(this.inputs.marketExtraListeners);
        marketSet.addProvider(this.sharedListenerProvider);
        marketSet.addProvider(feedListener);
        marketSet.addProvider(networkListener);
        ProviderSet marketListeners = marketSet.build();
        // marketSetProvider must be assigned here, before MarketSetListenerFactory reads it
        // further down.
        this.marketSetProvider = (Provider) Provider.cached(new SetProviderAdapter(marketListeners));
        AppComponent3 tradeComponent = this.appComponent;
        CachingProvider trade = Provider.cached(new TradeFactory(
                tradeComponent.context,
                tradeComponent.locationInfo,
                tradeComponent.userSettings,
                this.dataFactory2,
                this.contextHolder2,
                tradeComponent.appInfo,
                executorFactory
        ));
        this.tradeProvider = (Provider) trade;
        CachingProvider tradeListener = Provider.cached(new TradeListenerFactory(trade, executor));
        CachingProvider sharedSnapshotListener = Provider.cached(new SharedSnapshotListenerFactory(this.sharedProvider, tradeComponent.sharedState));
        ContextHolder3 configHolder = this.inputs.configHolder;
        // Consent state combines the app's consent info with the input config holder. Its listener
        // enters the snapshot set as a collection provider, not as a single one.
        CachingProvider consentState = Provider.cached(new ConsentStateFactory(tradeComponent.consentInfo, configHolder));
        CachingProvider consentListener = Provider.cached(new ConsentListenerFactory(consentState, executor));
        FeedSnapshotListenerFactory feedSnapshotListener = new FeedSnapshotListenerFactory(feed, executor);
        SetBuilder snapshotSet = new SetBuilder(5, 3);
        snapshotSet.addProvider(this.inputs.snapshotListener);
        snapshotSet.addProvider(this.inputs.snapshotExtraListener);
        snapshotSet.addCollectionProvider(this.inputs.snapshotListeners);
        snapshotSet.addCollectionProvider(this.inputs.snapshotExtraListeners);
        snapshotSet.addProvider(tradeListener);
        snapshotSet.addProvider(sharedSnapshotListener);
        snapshotSet.addCollectionProvider(consentListener);
        snapshotSet.addProvider(feedSnapshotListener);
        ProviderSet snapshotListeners = snapshotSet.build();
        this.snapshotSetProvider = (Provider) Provider.cached(new SetProviderAdapter2(snapshotListeners));
        CachingProvider pipelineOrderListener = Provider.cached(new PipelineOrderListenerFactory(this.pipelineProvider, executor, this.routerProvider));
        CachingProvider tradeOrderListener = Provider.cached(new TradeOrderListenerFactory(trade, executor));
        Provider sharedSource = this.sharedProvider;
        AppComponent3 orderComponent = this.appComponent;
        CachingProvider sharedOrderListener = Provider.cached(new SharedOrderListenerFactory(sharedSource, orderComponent.sharedState));
        CachingProvider sharedNestedListener = Provider.cached(new SharedNestedListenerFactory(sharedSource, orderComponent.sharedState));
        CachingProvider flags = Provider.cached(SingletonFactories.flagFactory);
        this.flagProvider = (Provider) flags;
        FlagListenerFactory flagListener = new FlagListenerFactory(flags, executor);
        SetBuilder nestedSet = new SetBuilder(2, 1);
        nestedSet.addCollectionProvider(this.inputs.nestedListeners);
        nestedSet.addProvider(sharedNestedListener);
        nestedSet.addProvider(flagListener);
        ProviderSet nestedListeners = nestedSet.build();
        // The nested set gathers the input nested listeners, the shared nested listener and the
        // flag listener. NestedListenerFactory then wraps it, so the whole nested set enters the
        // order set as one provider.
        CachingProvider nested = Provider.cached(new NestedSetFactory(nestedListeners, this.contextHolder2));
        NestedListenerFactory nestedListener = new NestedListenerFactory(nested, executor);
        FeedOrderListenerFactory feedOrderListener = new FeedOrderListenerFactory(this.feedProvider, executor);
        // stateHolder is assigned here, before HolderCacheFactory and every later factory that
        // takes holder.
        this.stateHolder = new ValueHolderProvider(configSource);
        CachingProvider holderCache = Provider.cached(new HolderCacheFactory(
                this.stateHolder,
                this.cacheFactory,
                this.appComponent.sharedState,
                executor
        ));
        // OrderSourceFactory pairs the data source module with holderCache and becomes the last
        // single provider in the order set.
        OrderSourceFactory orderSource = new OrderSourceFactory(dataSourceModule, holderCache);
        // Worked count: seven addProvider calls follow (two input listeners, trade, shared,
        // nested, feed, order source) and three addCollectionProvider calls, matching (7, 3).
        SetBuilder orderSet = new SetBuilder(7, 3);
        orderSet.addProvider(this.inputs.orderListener);
        orderSet.addProvider(this.inputs.orderExtraListener);
        orderSet.addCollectionProvider(this.inputs.orderListeners);
        orderSet.addCollectionProvider(this.inputs.orderExtraListeners);
        orderSet.addCollectionProvider(pipelineOrderListener);
        orderSet.addProvider(tradeOrderListener);
        orderSet.addProvider(sharedOrderListener);
        orderSet.addProvider(nestedListener);
        orderSet.addProvider(feedOrderListener);
        orderSet.addProvider(orderSource);
        ProviderSet orderListeners = orderSet.build();
        // orderSetProvider, snapshotSetProvider and balanceProvider are all inputs to
        // RequestHandlerFactory.
        this.orderSetProvider = (Provider) Provider.cached(new OrderSetFactory(orderListeners));
        FeedAlertListenerFactory feedAlertListener = new FeedAlertListenerFactory(this.feedProvider, executor);
        SetBuilder alertSet = new SetBuilder(1, 1);
        alertSet.addCollectionProvider(this.inputs.alertListeners);
        alertSet.addProvider(feedAlertListener);
        ProviderSet alertListeners = alertSet.build();
        this.alertProvider = (Provider) Provider.cached(new AlertSetFactory(alertListeners));
        Provider deviceInfo = this.appComponent.deviceInfo;
        CachingProvider deviceState = Provider.cached(new DeviceStateFactory(this.contextHolder2, deviceInfo));
        DeviceListenerFactory deviceListener = new DeviceListenerFactory(deviceState, executor);
        SetBuilder auxiliarySet = new SetBuilder(1, 1);
        auxiliarySet.addCollectionProvider(this.inputs.auxiliaryListeners);
        auxiliarySet.addProvider(deviceListener);
        auxiliarySet.build();
        Provider balanceState = this.appComponent.sharedState;
        CachingProvider sharedBalanceListener = Provider.cached(new SharedBalanceListenerFactory(this.sharedProvider, balanceState));
        SetBuilder balanceSet = new SetBuilder(1, 1);
        balanceSet.addCollectionProvider(this.inputs.balanceListeners);
        balanceSet.addProvider(sharedBalanceListener);
        ProviderSet balanceListeners = balanceSet.build();
        // balanceProvider is read by RequestHandlerFactory and StatusFactory.
        this.balanceProvider = (Provider) Provider.cached(new BalanceSetFactory(balanceListeners));
        CachingProvider stateSummaryListener = Provider.cached(new StateSummaryListenerFactory(this.apiClientFactory, this.stateProvider));
        FeedSummaryListenerFactory feedSummaryListener = new FeedSummaryListenerFactory(this.feedProvider, executor);
        SetBuilder summarySet = new SetBuilder(6, 4);
        summarySet.addProvider(this.inputs.summaryPrimaryListener);
        summarySet.addCollectionProvider(this.inputs.summaryPrimaryListeners);
        summarySet.addProvider(this.inputs.summarySecondaryListener);
        summarySet.addProvider(this.inputs.summaryExtraListener);
        summarySet.addCollectionProvider(this.inputs.summarySecondaryListeners);
        summarySet.addCollectionProvider(this.inputs.summaryExtraListeners);
        summarySet.addCollectionProvider(this.inputs.summaryAdditionalListeners);
        summarySet.addProvider(this.inputs.summaryAdditionalListener);
        summarySet.addProvider(stateSummaryListener);
        summarySet.addProvider(feedSummaryListener);
        ProviderSet summaryListenerSet = summarySet.build();
        // summaryListeners stays local and reaches only DataBinder.
        CachingProvider summaryListeners = Provider.cached(new SummarySetFactory(summaryListenerSet));
        // Reads marketSetProvider, so it must follow that field's assignment. The resulting
        // listener joins the portfolio set through MarketPortfolioListenerFactory.
        CachingProvider marketSetListener = Provider.cached(new MarketSetListenerFactory(this.marketSetProvider));
        MarketPortfolioListenerFactory marketPortfolioListener = new MarketPortfolioListenerFactory(this.apiClientFactory, marketSetListener);
        Provider portfolioState = this.appComponent.sharedState;
        CachingProvider sharedPortfolioListener = Provider.cached(new SharedPortfolioListenerFactory(this.sharedProvider, portfolioState));
        SetBuilder portfolioSet = new SetBuilder(2, 1);
        portfolioSet.addCollectionProvider(this.inputs.portfolioListeners);
        portfolioSet.addProvider(marketPortfolioListener);
        portfolioSet.addProvider(sharedPortfolioListener);
        ProviderSet portfolioListeners = portfolioSet.build();
        this.portfolioProvider = (Provider) Provider.cached(new PortfolioSetFactory(portfolioListeners));
        SetBuilder detachedSet = new SetBuilder(0, 1);
        detachedSet.addCollectionProvider(this.inputs.detachedListeners);
        detachedSet.build();
        CachingProvider tradeDetachedListener = Provider.cached(new TradeDetachedListenerFactory(this.tradeProvider, executor));
        SetBuilder tradeDetachedSet = new SetBuilder(1, 0);
        tradeDetachedSet.addProvider(tradeDetachedListener);
        tradeDetachedSet.build();
        Provider trackingState = this.appComponent.sharedState;
        CachingProvider sharedTrackingListener = Provider.cached(new SharedTrackingListenerFactory(this.sharedProvider, trackingState));
        FeedTrackingListenerFactory feedTrackingListener = new FeedTrackingListenerFactory(this.feedProvider, executor);
        SetBuilder trackingSet = new SetBuilder(2, 1);
        trackingSet.addCollectionProvider(this.inputs.trackingListeners);
        trackingSet.addProvider(sharedTrackingListener);
        trackingSet.addProvider(feedTrackingListener);
        trackingSet.build();
        CachingProvider tradeExtraListener = Provider.cached(new TradeExtraListenerFactory(this.tradeProvider, executor));
        SetBuilder tradeExtraSet = new SetBuilder(1, 0);
        tradeExtraSet.addProvider(tradeExtraListener);
        tradeExtraSet.build();
        this.moduleFactory = new ModuleFactory(contextModule);
        InputComponent eventInputs = this.inputs;
        EventInputFactory eventInput = new EventInputFactory(
                this.contextHolder2,
                this.moduleFactory,
                eventInputs.eventInput,
                this.eventFactory,
                eventInputs.settings
        );
        SetBuilder eventSet = new SetBuilder(1, 1);
        eventSet.addCollectionProvider(this.inputs.eventListeners);
        eventSet.addProvider(this.inputs.eventExtraListeners);
        ProviderSet eventListeners = eventSet.build();
        EventSetFactory eventSetFactory = new EventSetFactory(eventListeners);
        EventHandler eventHandler = this.inputs.eventHandler;
        // DataBinder ties together the general set, summary set, event input, shared provider,
        // event set and alert set. ServiceComponentsFactory receives it below.
        this.dataBinder = new DataBinder(
                this.dataFactory2,
                this.contextHolder2,
                this.setProvider,
                summaryListeners,
                eventHandler,
                eventInput,
                this.sharedProvider,
                eventSetFactory,
                this.alertProvider
        );
        // dataSourceValue is shared by LooperStateFactory, RequestHandlerFactory,
        // ResponseHandlerFactory and ResponseParserFactory.
        ValueSupplier6 dataSourceValue = new ValueSupplier6(dataSourceModule);
        Provider looper = this.appComponent.looper;
        CachingProvider looperState = Provider.cached(new LooperStateFactory(dataSourceValue, looper));
        CachingProvider pipelineRouteListener = Provider.cached(new PipelineRouteListenerFactory(this.pipelineProvider, executor, this.routerProvider));
        SetBuilder routeSet = new SetBuilder(0, 2);
        routeSet.addCollectionProvider(this.inputs.routeListeners);
        routeSet.addCollectionProvider(pipelineRouteListener);
        ProviderSet routeListeners = routeSet.build();
        InputComponent requestInputs = this.inputs;
        ContextHolder requestContext = this.contextHolder2;
        // The route set combines the input route listeners with the pipeline route listener.
        // RouteSetFactory adds the app context and context holder, and its result feeds
        // RequestHandlerFactory.
        CachingProvider routes = Provider.cached(new RouteSetFactory(requestInputs.appContext, routeListeners, requestContext));
        ValueHolderProvider holder = this.stateHolder;
        AppComponent3 requestComponent = this.appComponent;
        RequestCoordinator requestCoordinator = requestInputs.requestCoordinator;
        ClientConfig clientConfig = requestComponent.clientConfig;
        Provider requestLooper = requestComponent.looper;
        // RequestHandlerFactory is the widest consumer. It takes the order, snapshot and balance
        // sets, routes, looper state, pipeline and static provider, along with configuration,
        // device and scheduling inputs.
        CachingProvider requestHandler = Provider.cached(new RequestHandlerFactory(
                requestInputs.appContext,
                requestCoordinator,
                this.storeFactory,
                dataSourceValue,
                holder,
                requestComponent.tracker,
                this.orderSetProvider,
                this.snapshotSetProvider,
                this.balanceProvider,
                requestContext,
                clientConfig,
                requestInputs.configHolder,
                this.pipelineProvider,
                looperState,
                requestLooper,
                routes,
                requestComponent.deviceInfo,
                requestInputs.scheduler,
                requestComponent.connectivity,
                this.staticProvider
        ));
        // ProviderAdapter puts the data source module in front of requestHandler.
        // ResponseHandlerFactory and ServiceComponentsFactory both take it.
        ProviderAdapter providerAdapter = new ProviderAdapter(dataSourceModule, requestHandler);
        CachingProvider clientExecutor = Provider.cached(new ClientExecutorFactory(clientConfig, executorFactory));
        Provider requestState = requestComponent.sharedState;
        // orders joins a client executor, shared state, app context and looper. It is stored as
        // ordersProvider and read by ResponseHandlerFactory and WatchFactory.
        CachingProvider orders = Provider.cached(new OrdersFactory(clientExecutor, requestState, requestInputs.appContext, requestLooper));
        this.ordersProvider = (Provider) orders;
        Provider responseParser = requestInputs.responseParser;
        // Both response factories read the same input responseParser together with
        // dataSourceValue.
        ResponseHandlerFactory responseHandler = new ResponseHandlerFactory(responseParser, dataSourceValue, orders, providerAdapter);
        ResponseParserFactory responseParserFactory = new ResponseParserFactory(responseParser, dataSourceValue);
        HolderWrapper holderWrapper = new HolderWrapper(holder);
        // wrappedHolder reaches both ProviderFactory and ServiceComponentsFactory.
        CachingProvider wrappedHolder = Provider.cached(new WrappedHolderFactory(holderWrapper));
        ContextHolder3 providerConfig = requestInputs.configHolder;
        CacheFactory cache = this.cacheFactory;
        // providerFactory is not wrapped in Provider.cached. It is passed to BuyFactory and
        // ServiceComponentsFactory.
        ProviderFactory providerFactory = new ProviderFactory(
                requestComponent.versionInfo,
                providerConfig,
                cache,
                holder,
                responseHandler,
                responseParserFactory,
                requestState,
                executor,
                wrappedHolder
        );
        // Starts empty and goes to the four lazy factories and BuyFactory before it holds
        // anything. The value it later receives, the ServiceComponentsFactory provider, itself
        // depends on those factories, and setValueOnce below closes that loop.
        this.lazyBuilder = new OnceValueBuilder(0);
        ModuleFactory module = this.moduleFactory;
        CachingProvider lazyState = Provider.cached(new LazyStateFactory(module, this.lazyBuilder, holder));
        CachingProvider lazyConfig = Provider.cached(new LazyConfigFactory(module, this.lazyBuilder, holder));
        CachingProvider lazySettings = Provider.cached(new LazySettingsFactory(module, this.lazyBuilder, holder, requestComponent.userSettings));
        CachingProvider lazyHolder = Provider.cached(new LazyHolderFactory(this.lazyBuilder, holder));
        ContextWrapper buyContext = requestComponent.context;
        CachingProvider buy = Provider.cached(new BuyFactory(buyContext, holder, providerFactory, this.lazyBuilder));
        this.buyProvider = (Provider) buy;
        ContextHolder3 pairConfig = requestInputs.configHolder;
        PairProvider2 pairProvider = new PairProvider2(configSource, buyContext, pairConfig);
        // Must run after buy, the lazy factories and dataBinder exist, since
        // ServiceComponentsFactory takes them all. getPending reads the value set here.
        OnceValueBuilder.setValueOnce(
                this.lazyBuilder,
                Provider.cached(new ServiceComponentsFactory(
                        this.dataBinder,
                        requestState,
                        holder,
                        providerAdapter,
                        providerFactory,
                        cache,
                        requestCoordinator,
                        lazyState,
                        lazyConfig,
                        lazySettings,
                        lazyHolder,
                        buy,
                        pairProvider,
                        requestComponent.tracker,
                        clientConfig,
                        buyContext,
                        wrappedHolder,
                        this.flagProvider,
                        requestComponent.debugFlags
                ))
        );
        // SummaryFactory and StatusFactory share the snapshot set, market set, input shared
        // source, portfolio set, input shared sink and order provider. Summary adds the context
        // holder and event factory; Status adds the balance set, user settings, device info and
        // app info.
        Provider snapshotSetSource = this.snapshotSetProvider;
        Provider marketSetSource = this.marketSetProvider;
        InputComponent summaryInputs = this.inputs;
        Provider sharedInput = summaryInputs.sharedSource;
        Provider portfolio = this.portfolioProvider;
        ContextHolder summaryContext = this.contextHolder2;
        Provider orderSource2 = this.orderProvider;
        Provider sharedSink = summaryInputs.sharedSink;
        this.summaryProvider = (Provider) Provider.cached(new SummaryFactory(
                snapshotSetSource,
                marketSetSource,
                sharedInput,
                portfolio,
                sharedSink,
                summaryContext,
                this.eventFactory,
                orderSource2
        ));
        // contextStore is used only by WatchFactory, alongside shared state, ordersProvider and
        // the order provider.
        CachingProvider contextStore = Provider.cached(new ContextStoreFactory(summaryInputs.appContext, summaryContext));
        AppComponent3 statusComponent = this.appComponent;
        this.watchProvider = (Provider) Provider.cached(new WatchFactory(
                statusComponent.sharedState,
                this.ordersProvider,
                contextStore,
                orderSource2
        ));
        this.statusProvider = (Provider) Provider.cached(new StatusFactory(
                snapshotSetSource,
                marketSetSource,
                summaryInputs.sharedSource,
                portfolio,
                sharedSink,
                this.balanceProvider,
                statusComponent.userSettings,
                statusComponent.deviceInfo,
                statusComponent.appInfo,
                orderSource2
        ));
    }

    @Override
    public final StoreComponent createStore() {
        throw null;
    }

    @Override
    public final CacheComponent createCache() {
        throw null;
    }

    @Override
    public final SessionComponent createSession() {
        throw null;
    }

    @Override
    public final RequestComponent createRequest() {
        throw null;
    }

    @Override
    public final ResponseComponent createResponse() {
        throw null;
    }

    @Override
    public final EventsComponent createEvents() {
        throw null;
    }

    @Override
    public final RouterComponent createRouter() {
        throw null;
    }

    @Override
    public final ServiceComponents getPending() {
        // Reads lazyBuilder, whose value the constructor set with setValueOnce, and casts it to
        // ServiceComponents.
        return (ServiceComponents) this.lazyBuilder.get();
    }

    @Override
    public final ActiveViewTracker getActive() {
        // Resolves the WatchFactory provider; the cast must match that factory's output or it
        // throws ClassCastException.
        return (ActiveViewTracker) this.watchProvider.get();
    }

    @Override
    public final EventSnapshot getConfig() {
        // The adapter from the input adapter holder, the config source state and the data source
        // holder state are each checked with Checks.requireNonNull before the snapshot is built.
        AdapterConfig adapter = this.inputs.adapterHolder.adapter;
        Checks.requireNonNull(adapter);
        ConfigState configState = this.configSource.state;
        Checks.requireNonNull(configState);
        HolderState holderState = this.dataSource.holderState;
        Checks.requireNonNull(holderState);
        // buyProvider is passed through Provider.lazy instead of being resolved with get() here.
        LazyValue lazyBuy = Provider.lazy(this.buyProvider);
        return new EventSnapshot(adapter, configState, holderState, lazyBuy);
    }

    @Override
    public final HistoryComponent getHistory() {
        // Resolves the SummaryFactory provider as a HistoryComponent.
        return (HistoryComponent) this.summaryProvider.get();
    }

    @Override
    public final OverlayAdEvents getSummary() {
        // Resolves the StatusFactory provider as OverlayAdEvents.
        return (OverlayAdEvents) this.statusProvider.get();
    }
}
