/*
 * Ad network binding for the Unity Ads SDK under UNITY_ADS. The constructor initialises the SDK
 * with the Unity id from shared settings. The request and show checks return false when the SDK's
 * initialization listener class is missing, and the show check also reports the error.
 * Interstitial and rewarded zones both register a UnityFullScreenAdapter, while banner zones get a
 * UnityBannerAdapter.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

public class UnityAdImp extends AdNetworkBase {
    @Override // ir.tapsell.plus.AdNetworkBase
    public final boolean checkSdkInRequest(Activity activity, final AdRequestParameters adRequestParameters, final AdRequestCallback2 adRequestCallback) {
        if (!SdkUtils.isClassAvailable("com.unity3d.ads.IUnityAdsInitializationListener")) {
            AdLogger.logError("UnityAdImp", "unity ads imp error");
            return false;
        }
        return true;
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final boolean checkSdkInShowing(Activity activity, ShowParameter showParameter) {
        if (!SdkUtils.isClassAvailable("com.unity3d.ads.IUnityAdsInitializationListener")) {
            AdLogger.logError("UnityAdImp", "unity ads imp error");
            // Reported under PLUS_SHOW_ERROR only on the show path, the same as in the Mintegral
            // binding.
            ErrorReporter2.report(activity, "unity ads imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final void loadInterstitialAd(String str) {
        addAdapter(str, new UnityFullScreenAdapter(0));
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final void loadRewardedAd(String str) {
        addAdapter(str, new UnityFullScreenAdapter(0));
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final void loadBannerAd(String str) {
        addAdapter(str, new UnityBannerAdapter());
    }

    public final void initialize(Context context, String str) {
        // Initialisation needs both the SDK class on the classpath and the
        // TAPSELL_UNITY_ADS_AUTO_INITIALIZE flag enabled. With the flag off, the method returns
        // without logging.
        if (SdkUtils.isClassAvailable("com.unity3d.ads.IUnityAdsInitializationListener")) {
            if (!isFlagEnabled(context, "TAPSELL_UNITY_ADS_AUTO_INITIALIZE")) {
                return;
            }
            UnityAds.initialize(context, str, new UnityInitListener());
        } else {
            AdLogger.logError("UnityAdImp", "unity ads imp error");
        }
    }

    public UnityAdImp(Context context) {
        setAdNetwork(AdNetworkEnum.UNITY_ADS);
        initialize(context, DeviceInfoProvider.getInstance().settings.unityAdId);
    }
}
