/*
 * Receives AppLovin ad click callbacks and does nothing with them, since adClicked has an empty
 * body.
 */
package ir.tapsell.plus;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public final class AppLovinAdClickHandler implements AppLovinAdClickListener {
    @Override
    public void adClicked(AppLovinAd ad) {
    }
}
