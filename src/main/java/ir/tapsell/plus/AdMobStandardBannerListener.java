/*
 * Bridges AdMob banner load events to a NativeAdRequestHandler for one standard banner request. A
 * failed load is logged and reported as an AdErrorEvent carrying the zone id, AD_MOB and the AdMob
 * error code and message. A successful load yields either an expired result or a
 * StandardBannerAdResponse that wraps the AdView, depending on the handler's expired flag.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

public final class AdMobStandardBannerListener extends AdListener {
    public final NativeAdRequestHandler callback;

    public final StandardBannerAdRequestParams requestParams;

    public final AdView adView;


    public AdMobStandardBannerListener(NativeAdRequestHandler callback,
                                       StandardBannerAdRequestParams requestParams,
                                       AdView adView) {
        this.callback = callback;
        this.requestParams = requestParams;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdLogger.logError("AdMobStandardBanner", "onAdFailedToLoad " + loadAdError.getCode());

        AdErrorEvent adErrorEvent = new AdErrorEvent(
                requestParams.getAdNetworkZoneId(),
                AdNetworkEnum.AD_MOB,
                loadAdError.getCode(),
                loadAdError.getMessage());
        callback.notifyError(adErrorEvent);

        // The error is always reported first; the follow-up work for the AdView is posted to the
        // TaskExecutor only while the handler has not expired.
        if (!callback.expired) {
            TaskExecutor.post(new DispatchRunnable4(adView, 20));
        }
    }

    @Override
    public final void onAdLoaded() {
        AdLogger.log(false, 3, AdLogger.formatTag("AdMobStandardBanner"), "onAdLoaded", null);

        // A banner that finishes loading after the handler expired is reported as expired with
        // only the zone id, so the caller never receives the view.
        if (callback.expired) {
            callback.notifyExpired(new ZoneResult(requestParams.getAdNetworkZoneId()));
        } else {
            callback.notifyLoaded(new StandardBannerAdResponse(
                    adView, requestParams.getAdNetworkZoneId()));
        }
    }
}
