/*
 * AppLovin display listener whose displayed and hidden callbacks both do nothing, so display
 * events are ignored.
 */
package ir.tapsell.plus;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayListener implements AppLovinAdDisplayListener {

    @Override
    public void adDisplayed(AppLovinAd ad) {  }
    @Override
    public void adHidden(AppLovinAd ad)      {}

}
