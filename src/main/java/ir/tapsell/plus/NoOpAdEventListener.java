/*
 * Receives Interactive Media Ads events and ignores every one.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public final class NoOpAdEventListener implements AdEvent.AdEventListener {
    @Override
    public final void onAdEvent(AdEvent adEvent) {
    }
}
