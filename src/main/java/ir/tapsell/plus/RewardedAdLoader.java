/*
 * Loads a rewarded ad in several steps: it fills the held RewardedAdConfig with the request's
 * service handle, extras and request info, builds a rewarded component around that config, and
 * chains the pipeline's preload into its render step. The config is a single field object, so each
 * loadAd call overwrites the values the previous call set.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class RewardedAdLoader extends AdLoaderBase {
    public final SignalComponent signalComponent;
    public final RewardedAdConfig config;
    public final RewardedListenerProvider listenerProvider;
    public final ListenerHolder listenerHolder;
    public final RequestTracker2 requestTracker;
    public final RewardedCallback callback;

    public RewardedAdLoader(SignalComponent signalComponent, RewardedAdConfig config, RewardedListenerProvider listenerProvider, ListenerHolder listenerHolder, RequestTracker2 requestTracker2, RewardedCallback callback) {
        // The base class receives 0.
        super(0);
        this.signalComponent = signalComponent;
        this.config = config;
        this.listenerProvider = listenerProvider;
        this.listenerHolder = listenerHolder;
        this.requestTracker = requestTracker2;
        this.callback = callback;
    }

    @Override // ir.tapsell.plus.AdLoaderBase
    public final ListenableFuture loadAd(ServiceHandle serviceHandle, Bundle bundle, AdResponseConfig responseConfig, AdRequestContext requestContext) {
        RewardedAdConfig config = this.config;
        config.serviceHandle = serviceHandle;
        config.extras = bundle;
        // Request info combines the request context, the response config and the shared tracker.
        config.requestInfo = new AdRequestInfo(requestContext, responseConfig, this.requestTracker);
        // The callback is attached only while the rewarded-callback flag is on.
        if (((Boolean) zzbe.zzc().a(AdFlags.REWARDED_CALLBACK_ENABLED)).booleanValue()) {
            config.callback = this.callback;
        }
        ComponentBuilder builder = this.signalComponent.createRewardedBuilder();
        ((RewardedBuilder) builder).assets = new ServiceBuilder(config);
        // The assets, request params and listener are set before build() so that the built
        // component carries them.
        RewardedBuilder rewardedBuilder = (RewardedBuilder) builder;
        rewardedBuilder.requestParams = this.listenerHolder;
        rewardedBuilder.listener = this.listenerProvider;
        AdRequestPipeline pipeline = rewardedBuilder.build().getLoader();
        // The result of preloadAd is handed to renderAd, and renderAd's future is what this method
        // returns.
        return pipeline.renderAd(pipeline.preloadAd());
    }
}
