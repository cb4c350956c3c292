/*
 * Builds futures that fetch ad signals for a request and turn them into parsed content, plus a
 * future that requests an ad dictionary for a JSON signal. getSignals and getSignalsAsync differ
 * only in the primary loader, fallback loader and parser they pass to runSignalPipeline.
 * runSignalPipeline chains every step on the shared executor. Within this class, the stored
 * context, version info and identity provider are read only by fetchAdDictionary.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

import j$.util.Objects;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class AdSignalService {
    public final Context context;

    public final AdExecutorService executor;

    public final AdIdentityProvider adIdentityProvider;
    public final VersionInfoParcel versionInfo;

    public final SignalSource signalSource;

    public final RequestBuilder requestBuilder;

    public AdSignalService(
            AdExecutorService executor,
            SignalSource signalSource,
            RequestBuilder requestBuilder,
            AdIdentityProvider adIdentityProvider,
            Context context,
            VersionInfoParcel versionInfo) {
        this.executor = executor;
        this.signalSource = signalSource;
        this.requestBuilder = requestBuilder;
        this.adIdentityProvider = adIdentityProvider;
        this.context = context;
        this.versionInfo = versionInfo;
    }

    public final ListenableFuture getSignals(zzbvx AdData) {
        // A new reader is made for each call, bound to this particular request.
        StreamResponseReader responseReader = new StreamResponseReader(AdData);
        SignalSource signalSource = this.signalSource;
        // Fails at call time if signalSource is null, instead of later when the lambda runs on the
        // executor.
        Objects.requireNonNull(signalSource);
        // The primary step calls fetchSignals, an AdSignalLoader bound to this service is passed
        // as the fallback loader, and the per-request reader parses the response.
        return this.runSignalPipeline(
                AdData,
                adData -> signalSource.fetchSignals(adData),
                new AdSignalLoader(this),
                responseReader);
    }

    public final ListenableFuture fetchAdDictionary(JSONObject adSignal) {
        // The factory is bound to this service's context, version info and identity provider. It
        // yields a builder for the AFMA_getAdDictionary request that uses DictionaryLoader(0).
        RequestClientFactory clientFactory = zzv.zzg();
        AdDictionaryBuilder requestBuilder =
                clientFactory
                        .forContext(this.context, this.versionInfo, this.adIdentityProvider)
                        .createRequest(
                                "AFMA_getAdDictionary",
                                RequestMethod.STANDARD,
                                new DictionaryLoader(0));
        // Wrapping the JSON in an already-completed future lets the request builder be applied
        // through the same transformAsync path, on this executor.
        ListenableFutureImpl futureJson =
                ListenableFutureImpl.from(DataPipeline.immediate(adSignal));
        return (ListenableFutureImpl) DataPipeline.transformAsync(
                futureJson, requestBuilder, this.executor);
    }

    public final ListenableFuture getSignalsAsync(zzbvx adData) {
        return this.runSignalPipeline(
                adData,
                new FutureRequestAdapter(this),
                new AsyncSignalLoader(this),
                new SignalPipelineLoader(0));
    }

    public final ListenableFutureImpl runSignalPipeline(
            zzbvx AdData,
            AsyncLoader signalLoader,
            AsyncLoader signalLoaderFallback,
            ContentLoader responseParser) {
        String requestData = AdData.d;
        zzv.zzq();
        // When zzs.zzC returns true for the request's d field, the primary loader is never called.
        // The chain then starts already failed with SignalFailure(1, 0), so the catch step below
        // routes it to the fallback handler.
        boolean useFallback = zzs.zzC(requestData);
        AdExecutorService executor = this.executor;
        // Step order is: primary loader, with ExecutionException handed to ExecutionUnwrapper(0);
        // then FutureFromRequestFactory(0); then responseParser. A SignalFailure raised by any of
        // these steps goes to SignalFailureHandler, which is built with the fallback loader, the
        // request and the same parser.
        ListenableFutureImpl adContent =
                (ListenableFutureImpl) DataPipeline.catchingAsync(
                        (ListenableFutureImpl) DataPipeline.transformAsync(
                                (ListenableFutureImpl) DataPipeline.transformAsync(
                                        ListenableFutureImpl.from(
                                                useFallback
                                                        ? DataPipeline.immediateFailed(new SignalFailure(1, 0))
                                                        : DataPipeline.catchingAsync(
                                                                signalLoader.loadAsync(AdData),
                                                                ExecutionException.class,
                                                                new ExecutionUnwrapper(0),
                                                                executor)),
                                        new FutureFromRequestFactory(0),
                                        executor),
                                responseParser,
                                executor),
                        SignalFailure.class,
                        new SignalFailureHandler(this, signalLoaderFallback, AdData, responseParser),
                        executor);
        return adContent;
    }
}
