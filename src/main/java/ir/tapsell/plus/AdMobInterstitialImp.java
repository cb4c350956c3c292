/*
 * Runs the request and show steps of an AD_MOB interstitial on top of AdImpBase. requestAd records
 * the listener and queues a background task that holds this instance and the request parameters.
 * showAd expects the stored response to be a NativeAdResult holding an interstitial. It attaches a
 * full-screen callback bound to this instance and queues the show task. A null ad or a response of
 * another type is reported through onError with the zone id.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.AdRequest;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class AdMobInterstitialImp extends AdImpBase {
    public final AdRequest adRequest;

    public AdMobInterstitialImp(AdRequest adRequest) {
        super(0);
        this.adRequest = adRequest;
    }

    @Override // ir.tapsell.plus.AdImpBase
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdRequestListener listener) {
        // Stored before queuing, since the queued task receives this instance and may read the
        // listener as soon as it runs.
        this.requestListener = listener;
        AdLogger.log(false, 3, AdLogger.createTag("AdMobInterstitial"), "requestInterstitialAd() Called.", null);
        TaskExecutor.execute(new RunnableTask(20, this, generalAdRequestParams));
    }

    @Override // ir.tapsell.plus.AdImpBase
    public final void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        AdLogger.log(false, 3, AdLogger.createTag("AdMobInterstitial"), "showInterstitialAd() Called.", null);
        if (adNetworkShowParams.getAdResponse() instanceof NativeAdResult) {
            NativeAdResult nativeAdResult = (NativeAdResult) adNetworkShowParams.getAdResponse();
            if (nativeAdResult.interstitialAd == null) {
                AdLogger.log(false, 3, AdLogger.createTag("AdMobInterstitial"), "The Ad Is Null to Show!", null);
                onError(new AdErrorEvent(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "The Ad Is Null to Show!"));
                return;
            }
            // The callback is attached before the show task is queued, so full-screen events from
            // the first display already reach this instance and its show parameters.
            nativeAdResult.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, adNetworkShowParams, 0));
            TaskExecutor.execute(new RunnableTask(19, nativeAdResult, adNetworkShowParams));
            return;
        }
        // Reached when the response is of another type; the message names AD_MOB and is built the
        // same way for the log and for the error event.
        String appendName = CollectionJoinKt.appendName(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of "));
        AdLogger.log(false, 3, AdLogger.createTag("AdMobInterstitial"), appendName, null);
        onError(new AdErrorEvent(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, CollectionJoinKt.appendName(AdNetworkEnum.AD_MOB, new StringBuilder("The Ad Response Is Not Instance of "))));
    }
}
