/*
 * Ignores both AppLovin ad load callbacks: a received ad and a failed load with its error code.
 */
package ir.tapsell.plus;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public final class NoOpAdLoadListener implements AppLovinAdLoadListener {
    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
    }

    @Override
    public final void failedToReceiveAd(int i) {
    }
}
