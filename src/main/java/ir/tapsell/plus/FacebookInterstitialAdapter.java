/*
 * Loads and shows Facebook Audience Network interstitials for a zone. requestAd keeps the caller's
 * listener, builds an InterstitialAd from the request's activity and zone id, and starts the load.
 * showAd takes the loaded ad from the show params' response and either shows it or reports one of
 * two show errors.
 */
package ir.tapsell.plus;

import com.facebook.ads.InterstitialAd;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public class FacebookInterstitialAdapter extends InterstitialAdapterBase {
    public FacebookInterstitialAdapter() {
        super(0);
    }

    @Override
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkListener adNetworkListener) {
        // The listener is stored before loadAd, which returns immediately; load results arrive
        // later through the attached FacebookInterstitialListener.
        this.listener = adNetworkListener;
        AdLogger.log(false, 3, AdLogger.tag("FacebookInterstitial"), "requestInterstitial", null);
        InterstitialAd interstitialAd = new InterstitialAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId());
        interstitialAd.setAdListener(new FacebookInterstitialListener());
        interstitialAd.loadAd();
    }

    @Override
    public final void showAd(AdNetworkShowParams adNetworkShowParams) {
        super.showAd(adNetworkShowParams);
        AdLogger.log(false, 3, AdLogger.tag("FacebookInterstitial"), "show", null);
        FacebookInterstitialResponse adResponse = (FacebookInterstitialResponse) adNetworkShowParams.getAdResponse();
        // An ad is shown only when the response, its ad and a finished load are all present. An
        // invalidated ad gets the expired error instead.
        if (adResponse != null && adResponse.interstitialAd != null && adResponse.interstitialAd.isAdLoaded()) {
            if (!adResponse.interstitialAd.isAdInvalidated()) {
                adResponse.interstitialAd.show();
                return;
            }
            sendShowError(new AdErrorEvent(adResponse.zoneId, AdNetworkEnum.FACEBOOK, "The ad is expired."));
            AdLogger.error("FacebookInterstitial", "The ad is expired.");
            return;
        }
        // This branch handles a missing response, a missing ad and a load that has not finished.
        // zoneId falls back to null when there is no response.
        sendShowError(new AdErrorEvent(adResponse != null ? adResponse.zoneId : null, AdNetworkEnum.FACEBOOK, "The ad wasn't loaded yet."));
        AdLogger.error("FacebookInterstitial", "The ad wasn't loaded yet.");
    }

    public FacebookInterstitialAdapter(int i) {
        super(0);
    }
}
