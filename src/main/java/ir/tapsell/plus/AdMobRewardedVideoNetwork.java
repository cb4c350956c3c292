/*
 * Handles AdMob rewarded video for one zone handler. A request stores the listener and hands the
 * load to TaskExecutor, so the method returns before any ad arrives. A show call first runs the
 * base class logic. It then requires the response to be a NativeAdResult holding a non-null
 * RewardedAd, attaches a FullScreenCallback and queues the display task. Any failed check is
 * reported through reportShowError and ends the call.
 */
package ir.tapsell.plus;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class AdMobRewardedVideoNetwork extends RewardedVideoNetworkBase {
    /**
     * Supplied by AdMobNetwork.loadRewardedAd from the network config's extra and reused for every
     * request this handler makes.
     */
    public final AdRequest adRequest;

    public AdMobRewardedVideoNetwork(AdRequest adRequest) {
        super(0);
        this.adRequest = adRequest;
    }

    @Override
    public final void requestRewardedVideoAd(GeneralAdRequestParams adRequestParams,
                                          AdNetworkListener adNetworkListener) {
        // Assigned before the task is queued, so it is already set when the task, which receives
        // this handler, runs.
        listener = adNetworkListener;
        String message = "requestRewardedVideoAd " + adRequestParams.getAdNetworkZoneId();
        AdLogger.log(false, 3, AdLogger.tag("AdMobRewardedVideo"), message, null);

        TaskExecutor.execute(new RunnableTask(23, this, adRequestParams));
    }

    @Override
    public final void showRewardedVideoAd2(AdNetworkShowParams adNetworkShowParams) {
        super.showRewardedVideoAd2(adNetworkShowParams);

        AdLogger.log(false, 3, AdLogger.tag("AdMobRewardedVideo"), "showRewardedVideoAd() Called.", null);

        // A null response or one from another network fails instanceof, so it is reported as an
        // error naming AD_MOB.
        if (!(adNetworkShowParams.getAdResponse() instanceof NativeAdResult)) {
            String error = "The Ad Response Is Not Instance of " + AdNetworkEnum.AD_MOB;
            AdLogger.log(false, Log.DEBUG, AdLogger.tag("AdMobRewardedVideo"), error, null);
            reportShowError(new AdErrorEvent(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, error));
            return;
        }

        NativeAdResult nativeAdResult = (NativeAdResult) adNetworkShowParams.getAdResponse();
        RewardedAd admobRewardedVideoAd = nativeAdResult.rewardedAd;

        if (admobRewardedVideoAd == null) {
            AdLogger.log(false, Log.DEBUG, AdLogger.tag("AdMobRewardedVideo"), "The Ad Is Null to Show!", null);
            reportShowError(new AdErrorEvent(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "The Ad Is Null to Show!"));
        } else {
            // The callback is attached before the show task is queued, so events raised once the
            // ad is on screen reach this handler.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenCallback(this, nativeAdResult, 1);
            admobRewardedVideoAd.setFullScreenContentCallback(fullScreenContentCallback);
            TaskExecutor.execute(new RunnableTask(22, this, nativeAdResult));
        }
    }
}
