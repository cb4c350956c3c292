/*
 * Takes the outcome of an app-open ad load for an AppOpenAdLoader and fans it out. Both paths hold
 * the loader's monitor while they clear its pendingRequest, notify listeners and the delegate, and
 * then record the outcome through the shared signalRecord builder. That record goes to the
 * EventTracer when the tracing switch is on and a tracer exists, and otherwise to the loader's
 * AdEventLogger.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.zze;

public final class AppOpenAdCallback implements ResultListener {

    public final AdLoadListener delegate;
    public final EventTracer eventSink;
    public final AdResponseBuilder signalRecord;
    public final AppOpenAdLoader loader;
    public final ServiceHolder2 loaderConfig;

    public AppOpenAdCallback(AppOpenAdLoader loader, AdLoadListener delegate, EventTracer eventSink, AdResponseBuilder signalRecord, ServiceHolder2 loaderConfig) {
        this.delegate = delegate;
        this.eventSink = eventSink;
        this.signalRecord = signalRecord;
        this.loaderConfig = loaderConfig;
        this.loader = loader;
    }

    @Override
    public final void onSuccess(final Object obj) {
        BaseViewHolder viewHolder = (BaseViewHolder) obj;
        synchronized (loader) {
            loader.pendingRequest = null;
            // When the flag is on, the loader's adListener is stored on the adapter configuration
            // before the delegate hears of the load.
            if ((Boolean) zzbe.zzc().get(AdFlags.APP_OPEN_LISTENER_ENABLED)) {
                MediationAdapter adapter = viewHolder.serverResponse.adapter;
                AdListenerProxy adListener = loader.adListener;
                adapter.configuration.listener = adListener;
            }
            delegate.onAdLoaded(viewHolder);
            // On the tracing path, request and response details go on the tracer and the builder
            // is added as an event. The else path puts the same details on the builder and logs
            // the built record.
            if ((Boolean) FeatureSwitches.TRACING_ENABLED.get() && eventSink != null) {
                eventSink.setRequestDetails(viewHolder.request.details);
                eventSink.setResponseDetails(viewHolder.response.details);
                AdResponseBuilder adResponseBuilder = signalRecord;
                adResponseBuilder.setSuccess(true);
                eventSink.addEvent(adResponseBuilder);
                eventSink.flush();
            } else {
                AdEventLogger adLogger = loader.eventLogger;
                AdResponseBuilder adResponseBuilder = signalRecord;
                adResponseBuilder.setRequestDetails(viewHolder.request.details);
                adResponseBuilder.setResponseDetails(viewHolder.response.details);
                adResponseBuilder.setSuccess(true);
                adLogger.log(adResponseBuilder.build());
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Logging is gated by its own flag and runs outside the loader lock, as does the error
        // conversion below.
        if (((Boolean) zzbe.zzc().get(AdFlags.LOG_APP_OPEN_LOAD_FAILURES)).booleanValue()) {
            zze.zzb("App open ad failed to load", throwable);
        }
        // Without a component, the throwable is converted with a null mapper. With one, the
        // component configuration's errorMapper shapes the ad error.
        AppOpenAdComponent component = (AppOpenAdComponent) loader.componentHolder.getComponent();
        com.google.android.gms.ads.internal.client.zze adError = null;
        if (component == null) {
            adError = ErrorConverter.toAdError(throwable, null);
        } else {
            adError = ErrorConverter.toAdError(throwable, component.getConfiguration().errorMapper);
        }

        synchronized (loader) {
            loader.pendingRequest = null;
            // With a component, its listener gets the failure, and a DeliverAdTask is queued on
            // the loader's executor if the listener flag is on. Without one, the loader's
            // adListener is told directly, and a component is built from loaderConfig only to
            // notify its failure listeners.
            if (component != null) {
                component.getListener().onAdFailedToLoad(adError);
                if ((Boolean) zzbe.zzc().get(AdFlags.APP_OPEN_LISTENER_ENABLED)) {
                    this.loader.executor.execute(new DeliverAdTask(this, adError));
                }
            } else {
                loader.adListener.onAdFailedToLoad(adError);
                ((AppOpenAdComponent) loader.createComponentBuilder(loaderConfig)
                        .build()).getConfiguration().listeners.notifyFailure();
            }
            // Reports adError.zza and the throwable under a fixed tag, then tells the delegate the
            // load failed.
            ErrorReporter.report(adError.zza, throwable, "AppOpenAdLoader.onFailure");
            delegate.onLoadFailed();
            // Mirrors onSuccess. The error goes on the tracer or on the builder, and the throwable
            // and success=false go on the builder.
            if ((Boolean) FeatureSwitches.TRACING_ENABLED.get() && eventSink != null) {
                eventSink.setError(adError);
                AdResponseBuilder adResponseBuilder = signalRecord;
                adResponseBuilder.setThrowable(throwable);
                adResponseBuilder.setSuccess(false);
                eventSink.addEvent(adResponseBuilder);
                eventSink.flush();
            } else {
                AdEventLogger adLogger = loader.eventLogger;
                AdResponseBuilder adResponseBuilder = signalRecord;
                adResponseBuilder.setError(adError);
                adResponseBuilder.setThrowable(throwable);
                adResponseBuilder.setSuccess(false);
                adLogger.log(adResponseBuilder.build());
            }
        }
    }
}
