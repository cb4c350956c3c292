/*
 * Starts an ad load and tracks whether one is still in flight. loadAd checks the ad unit and fills
 * the shared RequestConfigBuilder. It then builds a component from the SignalComponent's event
 * bus, with a listener set chosen by a flag, chains the component pipeline's preload into render,
 * and reports the outcome on the executor through an AdServiceHolder. The render future is kept in
 * pendingFuture. isReady is true while that future is unfinished, and in that state loadAd refuses
 * a new request. setListener must be called before loadAd for that load's component to receive the
 * delegate.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class AdLoader implements RemoteAdLoader {

    public final Context context;
    public final Executor executor;
    public final SignalComponent component;
    public final AdEventSink eventSink;
    public final ExtraEventSink extraEventSink;
    /**
     * Null until setListener is called. It is read at each loadAd, so a later change affects only
     * later loads.
     */
    public AdListenerDelegate listener;
    public final AdPersistence persistence;
    /**
     * One builder is shared by every load, and loadAd overwrites all four of its inputs before
     * each build.
     */
    public final RequestConfigBuilder configBuilder;
    /**
     * Null before the first accepted load. Each accepted load replaces it, and isReady reads it.
     */
    public TaggedFuture pendingFuture;

    public AdLoader(Context context, Executor executor, SignalComponent signalComponent, AdEventSink eventSink, ExtraEventSink extraEventSink, RequestConfigBuilder configBuilder) {
        this.context = context;
        this.executor = executor;
        this.component = signalComponent;
        this.eventSink = eventSink;
        this.configBuilder = configBuilder;
        this.extraEventSink = extraEventSink;
        // The persistence object is taken once, at construction, from the component passed in.
        this.persistence = signalComponent.getPersistence();
    }

    @Override // ir.tapsell.plus.RemoteAdLoader
    public final boolean loadAd(zzm zzmVar, String str, Options2 options, LoadCallback callback) {
        Executor executor = this.executor;
        // A null ad unit is reported asynchronously through LoadErrorRunnable on the executor, not
        // through the callback, and the method returns false.
        if (str == null) {
            com.google.android.gms.ads.internal.util.client.zzm.zzg("Ad unit ID should not be null for interstitial ad.");
            executor.execute(new LoadErrorRunnable(this));
            return false;
        }
        // While an earlier render future is unfinished, nothing is scheduled and false is
        // returned.
        if (isReady()) {
            return false;
        }
        boolean markRequestState = ((Boolean) zzbe.zzc().getFlag(AdFlags.MARK_REQUEST_STATE)).booleanValue();
        SignalComponent signalComponent = this.component;
        // The request state is activated only when the flag is on and the request's zzf is set.
        if (markRequestState && zzmVar.zzf) {
            signalComponent.getRequestState().setActive(true);
        }
        // The options must be a SizedOptions, or this cast throws ClassCastException.
        zzs zzsVar = ((SizedOptions) options).adSize;
        // The extras carry the request's zzz and the current time from zzv.zzC(), each under its
        // ResponseEvent key.
        final Bundle bundleA = BundleUtil.bundleOf(new Pair<>(ResponseEvent.PUBLIC_API_CALL.key(), zzmVar.zzz), new Pair<>(ResponseEvent.DYNAMITE_ENTER.key(), zzv.zzC().now()));
        RequestConfigBuilder configBuilder = this.configBuilder;
        configBuilder.adUnitId = str;
        configBuilder.adSize = zzsVar;
        configBuilder.request = zzmVar;
        configBuilder.extras = bundleA;
        ServiceHandle serviceHandle = configBuilder.build();
        // The format is derived from the built handle. Both the generator here and the trace
        // logger below use ad type 4.
        int format = AdFormats.formatOf(serviceHandle);
        Context context = this.context;
        AdResponseBuilder responseBuilder = AdSignalGeneratorFactory.createConfiguredGenerator(context, format, 4, zzmVar);
        boolean reducedListeners = ((Boolean) zzbe.zzc().getFlag(AdFlags.REDUCED_LISTENER_SETUP)).booleanValue();
        AdEventSink eventSink = this.eventSink;
        BaseComponent baseComponent;
        // The reduced path registers only load and failure listeners on eventSink and ignores
        // extraEventSink entirely.
        if (reducedListeners) {
            ComponentBuilder componentBuilder = signalComponent.getEventBus();
            ConfigModuleBuilder moduleBuilder = new ConfigModuleBuilder(0);
            moduleBuilder.context = context;
            moduleBuilder.config = serviceHandle;
            ConfigModule configModule = new ConfigModule(moduleBuilder);
            ((InterstitialComponentBuilder) componentBuilder).configModule = configModule;
            ListenerSetBuilder listeners = new ListenerSetBuilder();
            listeners.addAdLoadListener(eventSink, executor);
            listeners.addAdFailedListener(eventSink, executor);
            ListenerSet listenerSet = new ListenerSet(listeners);
            InterstitialComponentBuilder interstitialBuilder = (InterstitialComponentBuilder) componentBuilder;
            interstitialBuilder.listenerSet = listenerSet;
            interstitialBuilder.callbackModule = new CallbackModule(this.listener);
            baseComponent = interstitialBuilder.build();
        } else {
            ListenerSetBuilder listeners = new ListenerSetBuilder();
            ExtraEventSink extraEventSink = this.extraEventSink;
            // extraEventSink is optional. When present, its click, impression and ad-event
            // listeners are added before those of eventSink.
            if (extraEventSink != null) {
                listeners.addClickListener(extraEventSink, executor);
                listeners.addImpressionListener(extraEventSink, executor);
                listeners.addAdEventListener(extraEventSink, executor);
            }
            ComponentBuilder componentBuilder = signalComponent.getEventBus();
            ConfigModuleBuilder moduleBuilder = new ConfigModuleBuilder(0);
            moduleBuilder.context = context;
            moduleBuilder.config = serviceHandle;
            ConfigModule configModule = new ConfigModule(moduleBuilder);
            ((InterstitialComponentBuilder) componentBuilder).configModule = configModule;
            listeners.addAdLoadListener(eventSink, executor);
            listeners.addClickListener(eventSink, executor);
            listeners.addImpressionListener(eventSink, executor);
            listeners.addAdEventListener(eventSink, executor);
            listeners.addAppEventListener(eventSink, executor);
            listeners.addOverlayListener(eventSink, executor);
            listeners.addAdFailedListener(eventSink, executor);
            listeners.addVideoListener(eventSink, executor);
            listeners.addRewardListener(eventSink, executor);
            ListenerSet listenerSet = new ListenerSet(listeners);
            InterstitialComponentBuilder interstitialBuilder = (InterstitialComponentBuilder) componentBuilder;
            interstitialBuilder.listenerSet = listenerSet;
            interstitialBuilder.callbackModule = new CallbackModule(this.listener);
            baseComponent = interstitialBuilder.build();
        }
        TraceLogger traceLogger;
        // Tracing is set up only when the flag is on. Otherwise a null logger is handed to
        // AdServiceHolder.
        if (((Boolean) TraceFlags.ENABLED.get()).booleanValue()) {
            traceLogger = baseComponent.getTraceLogger();
            traceLogger.setAdType(4);
            traceLogger.setRequestAgent(zzmVar.zzp);
            traceLogger.setRequestSource(zzmVar.zzm);
        } else {
            traceLogger = null;
        }
        final AdRequestPipeline pipeline = baseComponent.getPipeline();
        // The preload result feeds render. The returned future must be a TaggedFuture, or the cast
        // on the next line fails.
        ListenableFuture listenableFutureRenderAd = pipeline.renderAd(pipeline.preloadAd());
        this.pendingFuture = (TaggedFuture) listenableFutureRenderAd;
        // The outcome is delivered on the executor, together with the callback, trace logger,
        // response builder and component.
        FutureUtils.addCallback(listenableFutureRenderAd, new AdServiceHolder(this, callback, traceLogger, responseBuilder, baseComponent), executor);
        return true;
    }

    public final void setListener(AdListenerDelegate listener) {
        this.listener = listener;
    }

    @Override // ir.tapsell.plus.RemoteAdLoader
    public final boolean isReady() {
        TaggedFuture future = this.pendingFuture;
        // False when no load has started or the last one finished. True only while the render
        // future is still pending.
        return (future == null || future.delegate.isDone()) ? false : true;
    }
}
