/*
 * Wires signal-related factories from a shared AppComponent3 and one AppRequestInfo, then
 * assembles SignalsBundle objects from them in two ways. The constructor builds each factory once
 * and keeps it in a field. buildSignalsWithDefaults hands seven of those fields to
 * SignalsBundleFactory as LazyValue wrappers, while buildSignalsWithNetwork builds its sources
 * anew on each call and chains them into a SignalsList. Both paths read the component's context,
 * the shared CallbackExecutor.executor and the request parcel, and both finish with the
 * ExecutorConfig from signalsScheduler and the component's logger. getProcessor and
 * getExecutorConfig read the two Provider fields directly.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.zzbvx;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class AdSignalsProvider extends BaseProvider {
  public final AppComponent3 signalsComponent;
  public final AppRequestInfo appRequestInfo;
  /**
   * Provider over the component's baseProvider; its value is the ExecutorConfig passed into every
   * bundle and returned by getExecutorConfig.
   */
  public final Provider signalsScheduler;
  public final ServiceFactory4 signalsCollector;
  public final HttpClientFactory httpClient;
  public final UrlProviderFactory buildUrlProvider;
  public final PreProcessorFactory preProcessor;
  public final AssetsCollector assetsCollector;
  public final GmsSignalsProcessorFactory gmsSignalsProcessor;
  public final HttpRequesterFactory httpRequester;
  /**
   * Provider whose value getProcessor returns, cast there to SignalsProcessor.
   */
  public final Provider processorProvider;

  public AdSignalsProvider(
      AppComponent3 signalsComponent,
      AppRequestInfo appRequestInfo) {
    super(0);
    this.signalsComponent = signalsComponent;
    this.appRequestInfo = appRequestInfo;
    signalsScheduler =
        (Provider) Provider.of(new ProviderHolder(signalsComponent.baseProvider));
    AppInfoProvider appModule =
        new AppInfoProvider(appRequestInfo);
    DeviceInfoProvider packageInfoProvider =
        new DeviceInfoProvider(appRequestInfo);
    // This single FlagSupplier is shared by signalsCollector and gmsSignalsProcessor, so both draw
    // on the same request-derived source.
    FlagSupplier sourceToken =
        new FlagSupplier(appRequestInfo);
    // The collector combines static suppliers, the component's context and executor sources, and
    // the three per-request suppliers built just above from appRequestInfo.
    signalsCollector =
        new ServiceFactory4(
            SignalsSuppliers.contextSupplier,
            signalsComponent.contextSource,
            signalsComponent.executorProvider,
            Preconditions5.executorSource,
            appModule,
            packageInfoProvider,
            sourceToken);
    httpClient =
        new HttpClientFactory(
            SignalsDefaults.httpClientSupplier,
            Preconditions5.executorSource,
            signalsComponent.contextSource);
    // This one PackageProvider feeds buildUrlProvider, gmsSignalsProcessor and httpRequester, so
    // changing it here changes all three.
    PackageProvider proxyAddress =
        new PackageProvider(appRequestInfo);
    buildUrlProvider =
        new UrlProviderFactory(
            SignalsSuppliers.urlSupplier,
            Preconditions5.executorSource,
            proxyAddress);
    preProcessor =
        new PreProcessorFactory(SignalsDefaults.preProcessorSupplier,
            signalsComponent.executorProvider,
            signalsComponent.contextSource);
    assetsCollector =
        new AssetsCollector();
    SignalsDataProvider signalsDataProvider =
        new SignalsDataProvider(appRequestInfo);
    gmsSignalsProcessor = new GmsSignalsProcessorFactory(
        signalsComponent.sharedProvider,
        signalsDataProvider,
        sourceToken,
        SignalsDefaults.gmsSupplier,
        Preconditions5.executorSource,
        proxyAddress,
        signalsComponent.executorProvider);
    httpRequester =
        new HttpRequesterFactory(
            proxyAddress,
            SignalsSuppliers.requestSupplier,
            signalsComponent.sharedProvider,
            signalsComponent.executorProvider,
            Preconditions5.executorSource);
    AssetsProvider assetsProvider =
        new AssetsProvider(appRequestInfo);
    // Each SignalType key below gets its own DependencyProvider built from a static supplier, and
    // none of them depends on appRequestInfo.
    DependencyProvider gmsSignalsProcessorProvider =
        Provider.of(SignalsSuppliers.gmsSignalsProvider);
    DependencyProvider buildUrlProviderProvider =
        Provider.of(SignalsDefaults.buildUrlProvider);
    DependencyProvider httpProviderProvider =
        Provider.of(SignalsDefaults.httpProvider);
    DependencyProvider processorProviderProvider =
        Provider.of(SignalsSuppliers.processorProvider);
    int mapSizeHint = ProviderMap.sizeHint;
    // The argument 4 equals the number of put calls that follow; adding a SignalType entry means
    // adding a put here as well.
    ProviderMapBuilder mapBuilder = new ProviderMapBuilder(4);
    mapBuilder.put(SignalType.GMS_SIGNALS, gmsSignalsProcessorProvider);
    mapBuilder.put(SignalType.BUILD_URL, buildUrlProviderProvider);
    mapBuilder.put(SignalType.HTTP, httpProviderProvider);
    mapBuilder.put(SignalType.PRE_PROCESS, processorProviderProvider);
    ProviderMap providersByType = mapBuilder.build();
    // SignalsFactory receives the per-request AssetsProvider, the component context, the executor
    // source and the map of four type-keyed providers built above.
    DependencyProvider signalsFactoryProvider =
        Provider.of(
            new SignalsFactory(
                assetsProvider,
                signalsComponent.contextSource,
                Preconditions5.executorSource,
                providersByType));
    int setSizeHint = ProviderSet.sizeHint;
    // Built with arguments 0 and 1, and it holds exactly the one signalsFactoryProvider added
    // next.
    ProviderSetBuilder setBuilder = new ProviderSetBuilder(0, 1);
    setBuilder.add(signalsFactoryProvider);
    ProviderSet providerSet = setBuilder.build();
    SetMemoizer ofProviderSetOfProvider =
        new SetMemoizer(providerSet);
    // GmsSignalsFactory gets the provider set through SetMemoizer, and the result is wrapped by
    // Provider.of so that getProcessor reads it from processorProvider.
    processorProvider =
        (Provider) Provider.of(
            new GmsSignalsFactory(
                Preconditions5.executorSource,
                signalsComponent.executorProvider,
                ofProviderSetOfProvider));
  }

  @Override
  public final SignalsBundle buildSignalsWithDefaults() {
    AppComponent3 component = signalsComponent;
    // Intrinsics.checkNotNull throws NullPointerException when the component has no context, so a
    // bundle is never assembled with a null context; the same check guards the executor and the
    // extras list below.
    Context context = component.supplierSource.context;
    Intrinsics.checkNotNull(context);
    ClockProvider clockProvider = new ClockProvider(0);
    DeviceProvider deviceProvider = new DeviceProvider(0);
    Object extraSignals = component.extraSignalSource.get();
    ParamsStrategy paramsStrategy = new ParamsStrategy(0);
    ListeningExecutor executor = CallbackExecutor.executor;
    Intrinsics.checkNotNull(executor);
    AppRequestInfo requestInfo = appRequestInfo;
    String packageName = requestInfo.getPackageName();
    // Package info and extras come from the request parcel and the id from appRequestInfo, so
    // every bundle reflects the single request this provider was built for.
    PackageInfo packageInfo = requestInfo.requestParcel.f;
    int requestId = requestInfo.requestId;
    SignalsParams params =
        new SignalsParams(paramsStrategy, executor, packageName, packageInfo, requestId);
    DefaultsStrategy defaultsStrategy = new DefaultsStrategy(0);
    Intrinsics.checkNotNull(executor);
    List extras = requestInfo.requestParcel.e;
    Intrinsics.checkNotNull(extras);
    Defaults defaults = new Defaults(defaultsStrategy, executor, extras);
    // The seven constructor-built factories are passed as LazyValue wrappers from Provider.lazy
    // rather than as resolved objects.
    LazyValue signalsCollectorLazy = Provider.lazy(signalsCollector);
    LazyValue httpClientLazy = Provider.lazy(httpClient);
    LazyValue buildUrlProviderLazy = Provider.lazy(buildUrlProvider);
    LazyValue preProcessorLazy = Provider.lazy(preProcessor);
    LazyValue assetsCollectorLazy = Provider.lazy(assetsCollector);
    LazyValue gmsSignalsProcessorLazy = Provider.lazy(gmsSignalsProcessor);
    LazyValue httpRequesterLazy = Provider.lazy(httpRequester);
    Intrinsics.checkNotNull(executor);
    // SignalsBundleFactory.create takes its arguments by position, so this order must match it;
    // the last two values are read from signalsScheduler and the component's loggerProvider at
    // call time.
    return SignalsBundleFactory.create(
        context,
        clockProvider,
        deviceProvider,
        extraSignals,
        params,
        defaults,
        signalsCollectorLazy,
        httpClientLazy,
        buildUrlProviderLazy,
        preProcessorLazy,
        assetsCollectorLazy,
        gmsSignalsProcessorLazy,
        httpRequesterLazy,
        executor,
        (ExecutorConfig) signalsScheduler.get(),
        (SignalLogger) component.loggerProvider.get());
  }

  @Override
  public final SignalsBundle buildSignalsWithNetwork() {
    // Unlike buildSignalsWithDefaults, this path creates every source on each call instead of
    // reusing the constructor's factory fields.
    AppComponent3 component = signalsComponent;
    Context context = component.supplierSource.context;
    Intrinsics.checkNotNull(context);
    ListeningExecutor executor = CallbackExecutor.executor;
    Intrinsics.checkNotNull(executor);
    AppRequestInfo requestInfo = appRequestInfo;
    PackageProvider.provide(requestInfo);
    SignalsPolicy policy = new SignalsPolicy();
    SignalsStrategy strategy = new SignalsStrategy();
    Provider executorProvider = component.executorProvider;
    // The collector source gets its own new SignalsPolicy and SignalsStrategy and a
    // ScheduledExecutorService taken from executorProvider.
    SignalSource collectorSource = SignalsCollectorFactory.create(
        policy, strategy, (ScheduledExecutorService) executorProvider.get(), -1);
    DispatcherStrategy dispatcherStrategy = new DispatcherStrategy(0);
    ScheduledExecutorService dispatcherService =
        (ScheduledExecutorService) executorProvider.get();
    ContextModule supplierSource = component.supplierSource;
    Context dispatcherContext = supplierSource.context;
    Intrinsics.checkNotNull(dispatcherContext);
    // The retry source wraps a SignalsDispatcher built from the component context and another
    // value from executorProvider.
    SignalSource retrySource = SignalsRetryFactory.create(
        new SignalsDispatcher(dispatcherStrategy, dispatcherService, dispatcherContext),
        (ScheduledExecutorService) executorProvider.get());
    ParamsStrategy mergeStrategy = new ParamsStrategy(0);
    Context mergeContext = supplierSource.context;
    Intrinsics.checkNotNull(mergeContext);
    ScheduledExecutorService mergeService = (ScheduledExecutorService) executorProvider.get();
    // The parcel flags l and k and the request id go into SignalsMergeFactory, so the wrapper
    // source is configured from this particular request.
    zzbvx requestParcel = requestInfo.requestParcel;
    boolean l = requestParcel.l;
    boolean k = requestParcel.k;
    int requestId = requestInfo.requestId;
    SignalSource wrapperSource = SignalsWrapperFactory.create(
        new SignalsMergeFactory(mergeStrategy, mergeContext, mergeService, executor, requestId, l, k),
        (ScheduledExecutorService) executorProvider.get());
    // The scheduler source is tied to the shared CallbackExecutor.executor through
    // SchedulerParams.
    SignalSource schedulerSource = SchedulerFactory2.create(
        new SchedulerParams(executor),
        (ScheduledExecutorService) executorProvider.get());
    SignalsOptions options = new SignalsOptions(0);
    SignalsStrategy2 dataStrategy = new SignalsStrategy2(0);
    Context dataContext = supplierSource.context;
    Intrinsics.checkNotNull(dataContext);
    SignalsDataFactory dataFactory = new SignalsDataFactory(dataStrategy, executor, dataContext);
    DefaultsStrategy defaultsStrategy = new DefaultsStrategy(0);
    Intrinsics.checkNotNull(executor);
    List extras = requestParcel.e;
    Intrinsics.checkNotNull(extras);
    Defaults defaults = new Defaults(defaultsStrategy, executor, extras);
    ParamsStrategy paramsStrategy = new ParamsStrategy(0);
    Intrinsics.checkNotNull(executor);
    String packageName = requestInfo.getPackageName();
    PackageInfo packageInfo = requestParcel.f;
    int paramsRequestId = requestInfo.requestId;
    SignalsParams params =
        new SignalsParams(paramsStrategy, executor, packageName, packageInfo, paramsRequestId);
    // Here the component's extraSignalSource value is cast to SignalSource, while
    // buildSignalsWithDefaults passes the same value on untyped.
    SignalSource extraSignals = (SignalSource) component.extraSignalSource.get();
    // Throws NullPointerException when the parcel's d field is null, before the shared signals and
    // the step source are created.
    Intrinsics.checkNotNull(requestParcel.d);
    SharedSignals sharedSignals = (SharedSignals) component.sharedProvider.get();
    ScheduledExecutorService stepService = (ScheduledExecutorService) executorProvider.get();
    // SignalsList.of takes six sources by position and then an array of four more, ending with a
    // SignalsStep over the component's shared signals.
    SignalsList collector =
        SignalsList.of(
            collectorSource,
            retrySource,
            wrapperSource,
            schedulerSource,
            options,
            dataFactory,
            new SignalSource[] {
                defaults, params, extraSignals, new SignalsStep(sharedSignals, stepService, executor)
            });
    ExecutorConfig executorConfig = (ExecutorConfig) signalsScheduler.get();
    SignalLogger logger = (SignalLogger) component.loggerProvider.get();
    // Uses the five-argument SignalsBundle constructor directly, not the factory used in
    // buildSignalsWithDefaults.
    return new SignalsBundle(context, executor, collector, executorConfig, logger);
  }

  @Override
  public final SignalsProcessor getProcessor() {
    // Returns the value of processorProvider, whose GmsSignalsFactory was wired in the
    // constructor.
    return (SignalsProcessor) processorProvider.get();
  }

  @Override
  public final ExecutorConfig getExecutorConfig() {
    // This is the same provider value that both build methods pass into the bundle.
    return (ExecutorConfig) signalsScheduler.get();
  }
}
