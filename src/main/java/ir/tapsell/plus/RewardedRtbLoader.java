/*
 * Connects RTB rewarded requests to an adapter. loadRewardedAd forwards the bid response, server
 * parameters and ad request to the adapter. buildBidResponse wraps the adapter in a component and
 * returns that component's ad listener.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.zze;

public final class RewardedRtbLoader implements RtbAdLoader {
    public final Context context;
    public final RewardedComponentFactory componentFactory;

    public RewardedRtbLoader(Context context, RewardedComponentFactory componentFactory) {
        this.context = context;
        this.componentFactory = componentFactory;
    }

    @Override // ir.tapsell.plus.RtbAdLoader
    public final void loadRewardedAd(AdRequestContext requestContext, AdResponseConfig responseConfig, ContextHolder2 adapterContainer) throws AdapterException {
        try {
            ((AdapterInfo) adapterContainer.adapter).setAdapterData(responseConfig.adapterData);
            int i = requestContext.request.details.format.code;
            // Format code 3 selects the rewarded interstitial call; any other code loads a plain
            // rewarded ad.
            if (i == 3) {
                ((AdapterInfo) adapterContainer.adapter).loadRewardedInterstitialAd(responseConfig.bidResponse, responseConfig.serverParameters.toString(), requestContext.request.details.adRequest, new ResultCallbackWrapper<>(this.context), new RewardedAdCallback(adapterContainer), (AdListenerCallback) adapterContainer.listener);
                return;
            }
            ((AdapterInfo) adapterContainer.adapter).loadRewardedAd(responseConfig.bidResponse, responseConfig.serverParameters.toString(), requestContext.request.details.adRequest, new ResultCallbackWrapper<>(this.context), new RewardedAdCallback(adapterContainer), (AdListenerCallback) adapterContainer.listener);
        } catch (RemoteException e) {
            zze.zzb("Remote exception loading a rewarded RTB ad", e);
            // A RemoteException is logged and rethrown as AdapterException, so callers deal with a
            // single checked type.
            throw new AdapterException(e);
        }
    }

    @Override // ir.tapsell.plus.RtbAdLoader
    public final Object buildBidResponse(AdRequestContext requestContext, AdResponseConfig responseConfig, ContextHolder2 adapterContainer) throws AdapterException, AdRenderException {
        // The wrapper always uses AdFormat.REWARDED, whatever the request's format code is.
        RewardedAdapterWrapper adapterWrapper = new RewardedAdapterWrapper(responseConfig, (AdapterInfo) adapterContainer.adapter, AdFormat.REWARDED);
        AdapterModule adapterModule = new AdapterModule(adapterWrapper, null, 0);
        ServiceContainer2 container = this.componentFactory.create(new AdRequestBundle(requestContext, responseConfig, adapterContainer.params), adapterModule);
        // The handle can only be set after the container exists, because the container is built
        // from a module that already holds this wrapper.
        adapterWrapper.adapterHandle = container.getAdapterHandle();
        ((BidListener) adapterContainer.listener).setTracker(container.getTracker());
        // The listener receives the container's tracker before the ad listener is returned.
        return container.getAdListener();
    }
}
