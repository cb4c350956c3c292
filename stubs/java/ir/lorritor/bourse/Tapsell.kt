// Stand-in for the Tapsell Plus ad SDK (not served on Maven Central): serves no ad.
package ir.lorritor.bourse

import android.content.Context
import android.view.ViewGroup

/**
 * The Tapsell side of AdsHub (chosen when the profile's config.adt is 1). The Tapsell Plus SDK is
 * not part of this build, so no Tapsell ad is ever served: interstitial and rewarded requests show
 * nothing, and banner requests report an error, after which the screens keep their ad space hidden.
 */
class Tapsell {
    companion object {
        @JvmField
        val instance: Companion = this

        fun init(context: Context) {
        }

        fun requestInterstitialAd(context: Context) {
        }

        fun requestVideoAd(context: Context) {
        }

        fun requestStandardBannerAd(context: Context, container: ViewGroup, relativeAd: ViewGroup, listener: AdsHub.AdCallback) {
            listener.onError("no Tapsell ad")
        }

        fun requestNativeBannerAd(context: Context, container: ViewGroup, listener: AdsHub.AdCallback) {
            listener.onError("no Tapsell ad")
        }
    }
}
