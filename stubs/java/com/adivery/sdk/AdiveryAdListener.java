// Stand-in for the Adivery ad SDK (com.adivery.sdk): the listener of a banner or native ad view.
package com.adivery.sdk;

public abstract class AdiveryAdListener {
    public void onAdLoaded() {}

    public void onAdClicked() {}

    public void onAdShown() {}

    public void onError(String reason) {}
}
