// Stand-in for the Adivery ad SDK (com.adivery.sdk): the global listener, every callback empty.
package com.adivery.sdk;

public abstract class AdiveryListener {
    public void onInterstitialAdLoaded(String placementId) {}

    public void onInterstitialAdClicked(String placementId) {}

    public void onRewardedAdLoaded(String placementId) {}

    public void onRewardedAdClicked(String placementId) {}

    public void onRewardedAdClosed(String placementId, boolean isRewarded) {}

    public void onAppOpenAdLoaded(String placementId) {}

    public void log(String placementId, String message) {}
}
