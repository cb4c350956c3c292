/*
 * Provides two static methods, each taking a preroll loader listener and an ads loader. Both have
 * empty bodies and do nothing.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.AdsLoader;

import ir.tapsell.sdk.preroll.TapsellPrerollAdsLoaderListener;
import ir.tapsell.sdk.preroll.ima.ImaAdsLoader;

public abstract class PrerollLoaderUtil {

    public static void bindAdsLoader(TapsellPrerollAdsLoaderListener that, AdsLoader adsLoader){}

    public static void bindImaAdsLoader(TapsellPrerollAdsLoaderListener that, ImaAdsLoader adsLoader){}
}
