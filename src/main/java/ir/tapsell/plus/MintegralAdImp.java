/*
 * Ad network binding for the MBridge SDK under the MINTEGRAL network. The constructor checks that
 * the SDK class is on the classpath and, if it is, queues a background task that initialises the
 * SDK with the id and key from shared settings. The request and show paths repeat the class check
 * and return false when it fails. Each load method registers a new format-specific adapter for the
 * given zone id through addAdapter.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.Map;

public class MintegralAdImp extends AdNetworkBase {
    /**
     * The application context is cast to Application for both SDK calls, and the consent status is
     * set before init runs.
     */
    public static void initSdk(Context context, String str, String str2) {
        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        Map mbConfigurationMap = mBridgeSDK.getMBConfigurationMap(str, str2);
        mBridgeSDK.setConsentStatus((Application) context.getApplicationContext(), 1);
        mBridgeSDK.init(mbConfigurationMap, (Application) context.getApplicationContext(), new SdkInitListener());
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final boolean checkSdkInRequest(Activity activity, final AdRequestParameters adRequestParameters, final AdRequestCallback2 adRequestCallback) {
        AdLogger.log(false, 3, AdLogger.createTag("MintegralImp"), "checkClassExistInRequest", null);
        if (!SdkUtils.isClassAvailable("com.mbridge.msdk.MBridgeSDK")) {
            AdLogger.logError("MintegralImp", "mintegral imp error");
            return false;
        }
        return true;
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final boolean checkSdkInShowing(Activity activity, ShowParameter showParameter) {
        AdLogger.log(false, 3, AdLogger.createTag("MintegralImp"), "checkClassExistInShowing", null);
        if (!SdkUtils.isClassAvailable("com.mbridge.msdk.MBridgeSDK")) {
            AdLogger.logError("MintegralImp", "mintegral imp error");
            // Unlike the request check, the show check also reports the failure under
            // PLUS_SHOW_ERROR, so a missing SDK shows up beyond the log.
            ErrorReporter2.report(activity, "mintegral imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final void loadInterstitialAd(String str) {
        addAdapter(str, new MintegralInterstitialAdapter(0));
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final void loadRewardedAd(String str) {
        addAdapter(str, new MintegralRewardedAdapter(0));
    }

    @Override // ir.tapsell.plus.AdNetworkBase
    public final void loadBannerAd(String str) {
        addAdapter(str, new MintegralBannerAdapter(0));
    }

    public final void initializeAsync(Context context, String str, String str2) {
        TaskExecutor.execute(new MintegralInitTask(this, context, str, str2));
    }

    public MintegralAdImp(Context context) {
        setAdNetwork(AdNetworkEnum.MINTEGRAL);
        // When the class is absent, the constructor only logs and skips initialisation, so
        // construction still completes; later request and show checks then return false.
        if (!SdkUtils.isClassAvailable("com.mbridge.msdk.MBridgeSDK")) {
            AdLogger.logError("MintegralImp", "mintegral imp error");
        } else {
            initializeAsync(context, DeviceInfoProvider.getInstance().settings.mintegralId, DeviceInfoProvider.getInstance().settings.mintegralKey);
        }
    }
}
