/*
 * Connects AdMob to the ad-network framework. The constructor tags the instance as AD_MOB and
 * starts MobileAds only when TAPSELL_ADMOB_AUTO_INITIALIZE is enabled. Each load method casts
 * networkConfig's extra to an AdRequest and registers a handler for that ad format under the given
 * id. The request and show checks depend only on whether the MobileAds class exists at runtime.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

public class AdMobNetwork extends AdNetworkBase {

    public AdMobNetwork(Context activity) {
        setAdNetwork(AdNetworkEnum.AD_MOB);
        DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance();
        String adMobId = deviceInfoProvider.adNetworksInfo.adMobId;

        // Checking for the class first keeps MobileAds from being referenced when the Google ads
        // library is absent, which would otherwise fail at class-loading time.
        if (SdkUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
            if (isMetaDataEnabled(activity, "TAPSELL_ADMOB_AUTO_INITIALIZE")) {
                AdLogger.log(false, 3, AdLogger.tag("AdMobImp"), "initializing", null);
                MobileAds.initialize(activity, new AdMobInitListener(0));
            }
        } else {
            AdLogger.error("AdMobImp", "admob imp error");
        }
    }

    /**
     * The activity, parameters and callback are not read; the answer depends only on the MobileAds
     * class check.
     */
    @Override
    public final boolean isAvailableForRequest(Activity activity,
                                         AdRequestParameters adRequestParameters,
                                         AdRequestCallback2 adCallback) {
        AdLogger.log(false, 3, AdLogger.tag("AdMobImp"), "checkClassExistInRequest", null);
        if (!SdkUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
            AdLogger.error("AdMobImp", "admob imp error");
            return false;
        } else return true;
    }


    @Override
    public final void loadInterstitialAd(String appId) {
        // networkConfig must be set before any load call. Its extra must be an AdRequest or null,
        // or this cast throws ClassCastException; each load method below relies on the same cast.
        AdRequest adRequest = (AdRequest) networkConfig.getExtra();
        registerZoneHandler(appId, new AdMobInterstitialImp(adRequest));
    }

    @Override
    public final void loadBannerAd(String appId) {
        AdRequest adRequest = (AdRequest) networkConfig.getExtra();
        // Banner zones are registered with a NativeAdListener built from the same shared
        // AdRequest.
        NativeAdListener nativeAdListener =  new NativeAdListener(adRequest);
        registerZoneHandler(appId, nativeAdListener);

    }

    @Override
    public final void loadRewardedAd(String appId) {
        AdRequest adRequest = (AdRequest) networkConfig.getExtra();
        AdMobRewardedVideoNetwork adMobSDKRewardedVideo = new AdMobRewardedVideoNetwork(adRequest);
        registerZoneHandler(appId, adMobSDKRewardedVideo);
    }

    @Override
    public final void loadNativeAd(String appId) {
        AdRequest adRequest = (AdRequest) networkConfig.getExtra();
        NativeAdRequestHandler adMobSdkNativeHandler = new NativeAdRequestHandler(adRequest);
        registerZoneHandler(appId, adMobSdkNativeHandler);
    }

    @Override
    public final boolean isAvailableForShow(Activity activity, ShowParameter showParameter) {
        AdLogger.log(false, 3, AdLogger.tag("AdMobImp"), "checkClassExistInShowing", null);
        // Unlike the request check, a failure here is also sent to ErrorReporter2 under
        // PLUS_SHOW_ERROR, with the activity as context.
        if (SdkUtils.isClassAvailable("com.google.android.gms.ads.MobileAds")) {
            return true;
        } else {
            AdLogger.error("AdMobImp", "admob imp error");
            ErrorReporter2.report(activity, "admob imp error", "PLUS_SHOW_ERROR");
            return false;
        }
    }
}
