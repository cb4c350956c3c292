/*
 * Chooses one of two ad providers from the profile config and routes interstitial, rewarded,
 * standard-banner and native-banner loads to it, most of them gated by isAdAllowed. The companion
 * keeps the chosen provider, and a persisted "ad_count" in default shared preferences counts ad
 * hits. canShowAd rolls a per-type percentage from the config. Hits of the technical, ressup and
 * market-map types raise the counter, and a ressup hit can instead open a one-time remove-ads
 * dialog at count thresholds 5, 25 and 50. initProvider should run before any load so that the
 * chosen provider has been initialized.
 */
package ir.lorritor.bourse

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import com.adivery.sdk.AdiveryBannerAdView
import com.adivery.sdk.AdiveryNativeAdView
import ir.lorritor.bourse.ui.social.SocialActions2
import kotlin.random.Random
import com.google.gson.annotations.SerializedName

class AdsHub{
    enum class AdType{
        AD_INSTRUMENT,
        AD_TECHNICAL,
        AD_RESSUP,
        AD_MARKETMAP,
        AD_CHAT,
        AD_CURRENCY,
        AD_NEWS
    }

    /**
     * The constructor arguments are copied into fields in init; the one-letter names "i", "t" and
     * "r" are the keys these fields take in Gson JSON.
     */
    class AdRecord(userid: String, time: Long, reward: Boolean){
        @SerializedName("i")
        var userId : String = ""
        @SerializedName("t")
        var time: Long = 0
        @SerializedName("r")
        var reward = true

        init{
            this.userId = userid
            this.time = time
            this.reward = reward
        }
    }

    /**
     * Passed unchanged to the provider's banner loader, which reports load success or an error
     * message through it.
     */
    interface AdCallback{
        fun onAdLoaded()
        fun onError(message: String)
    }

    companion object AdController{
        const val TAPSELL = 1
        const val ADIVERY = 2

        /**
         * Starts as ADIVERY; only initProvider changes it.
         */
        private var provider: Int = ADIVERY

        fun initProvider(context: Context){
            // TAPSELL is chosen only when the config's adt is exactly 1; a null profile, a null
            // config or any other value gives ADIVERY.
            provider = if (AppState.profile != null && AppState.profile?.config?.adt == 1) TAPSELL else ADIVERY
            if (provider == TAPSELL){
                Tapsell.instance.init(context)
            }else if (provider == ADIVERY){
                AdiveryAds.factory.initialize(context)
            }
        }

        /**
         * Read-then-write of the stored count; apply() updates the in-memory preferences at once,
         * so the next getAdCount already sees the new value.
         */
        fun incrementAdCount() {
            val prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            val editor = prefs.edit()
            editor.putLong("ad_count", getAdCount() + 1)
            editor.apply()
        }

        fun getAdCount(): Long {
            val prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            return prefs.getLong("ad_count", 0)
        }

        /**
         * A null anywhere in these chains makes the comparison false, so a missing profile or user
         * allows ads; only an explicit ad == false or a true membership or option flag blocks
         * them.
         */
        fun isAdAllowed(): Boolean{
            if (AppState.profile?.config?.ad == false) return false
            if (AppState.currentUser?.hasMembership() == true) return false
            if (AppState.currentUser?.hasMembershipNoads() == true) return false
            if (AppState.currentUser?.hasOption() == true) return false

            return true
        }

        fun loadInterstitial(context: Context){
            if(isAdAllowed()) {
                if (provider == TAPSELL) {
                    Tapsell.instance.requestInterstitialAd(context)
                } else if (provider == ADIVERY) {
                    AdiveryAds.factory.loadInterstitial(context)
                }
            }
        }

        /**
         * Unlike the interstitial and banner loads, this does not check isAdAllowed.
         */
        fun loadRewardedAd(context: Context){
            if (provider == TAPSELL) {
                Tapsell.instance.requestVideoAd(context)
            } else if (provider == ADIVERY) {
                AdiveryAds.factory.loadRewarded(context)
            }
        }

        fun canShowInstrumentAd(): Boolean{
            return canShowAd(AdType.AD_INSTRUMENT, null, null)
        }

        fun canShowTechnicalAd(): Boolean{
            return canShowAd(AdType.AD_TECHNICAL, null, null)
        }

        fun canShowRessupAd(context: Context, navController: NavController): Boolean{
            return canShowAd(AdType.AD_RESSUP, context, navController)
        }

        fun canShowMarketMapAd(): Boolean{
            return canShowAd(AdType.AD_MARKETMAP, null, null)
        }

        fun canShowChatAd(): Boolean{
            return canShowAd(AdType.AD_CHAT, null,null)
        }

        fun canShowCurrencyAd(): Boolean{
            return canShowAd(AdType.AD_CURRENCY, null, null)
        }

        fun canShowNewsAd(): Boolean{
            return canShowAd(AdType.AD_NEWS, null, null)
        }

        /**
         * The probability is a percentage: nextInt(0, 100) gives 0..99 and the check uses <=. A
         * value of 30 passes for 0..30, which is 31 of 100 draws; 99 or more always passes. A null
         * or 0 value never shows an ad.
         */
        fun canShowAd(type: AdType, context: Context?, navController: NavController?): Boolean{
            val probability = when(type){
                AdType.AD_INSTRUMENT -> AppState.profile?.config?.ads?.ins
                AdType.AD_TECHNICAL -> AppState.profile?.config?.ads?.tech
                AdType.AD_RESSUP -> AppState.profile?.config?.ads?.ressup
                AdType.AD_MARKETMAP -> AppState.profile?.config?.ads?.mmap
                AdType.AD_CHAT -> AppState.profile?.config?.ads?.chat
                AdType.AD_CURRENCY -> AppState.profile?.config?.ads?.curr
                AdType.AD_NEWS -> AppState.profile?.config?.ads?.news
            }

            var result = false
            if (isAdAllowed() && probability != null && probability != 0) {
                val random = Random.nextInt(0, 100)
                result = random <= probability

                // Only these three types advance the counter that drives the remove-ads dialog
                // thresholds.
                if(result && (type == AdType.AD_TECHNICAL || type == AdType.AD_RESSUP || type == AdType.AD_MARKETMAP)){
                    incrementAdCount()
                }

                // For ressup the result becomes checkRemoveAdDialog's answer, so showing the
                // dialog replaces the ad (false).
                if (result && type == AdType.AD_RESSUP){
                    return checkRemoveAdDialog(context, navController)
                }
            }

            return result
        }

        fun showRemoveAdDialog(context: Context?, navController: NavController?) {
            // Without both objects nothing is shown and the call returns silently.
            if (context == null || navController == null) return

            SocialActions2.instance.showConfirmDialog(context,"تجربه بدون تبلیغات", "با تهیه اشتراک \"حذف تبلیغات\"، امکان استفاده از برنامه بدون تبلیغات را خواهید داشت.", "تهیه اشتراک" , "فعلاً نه",
                object : SocialActions2.ConfirmListener {
                    override fun onConfirm() {
                        val params = Bundle()
                        params.putString("source", "Remove Ad")
                        navController.navigate(R.id.navigation_membership, params)
                    }

                    override fun onCancel() {
                        // Declining the dialog falls through to an interstitial load, which is
                        // still gated by isAdAllowed.
                        loadInterstitial(context)
                    }
                }, false)
        }

        fun checkRemoveAdDialog(context: Context?, navController: NavController?): Boolean{
            // With no context the dialog check is skipped and the ad may show.
            if (context == null) return true
            // Get the current ad view count
            val adCount = getAdCount()

            // Determine which dialog to show based on the ad count
            val dialogToShow = when {
                // Maps the count to a bucket. For example, a count of 30 gives bucket 25, which is
                // checked under the key "remove_ad_dialog_shown_25". Below 5 there is no dialog.
                adCount < 5 -> null
                adCount in 5..24 -> 5
                adCount in 25..49 -> 25
                else -> 50
            }

            val prefs = PreferenceManager.getDefaultSharedPreferences(App.context)
            // Each bucket's dialog appears at most once. Because other ad types also raise the
            // count, a bucket can be passed without a ressup hit, and its dialog is then never
            // shown.
            if (dialogToShow != null && !prefs.getBoolean("remove_ad_dialog_shown_$dialogToShow", false)) {
                showRemoveAdDialog(context, navController)

                val editor = prefs.edit()
                editor.putBoolean("remove_ad_dialog_shown_$dialogToShow", true)
                editor.apply()

                // The dialog was shown this time, so the caller must not show the ad.
                return false
            }

            return true
        }

        fun loadStandardBanner(context: Context, adTapsell: ViewGroup?, adAdivery: AdiveryBannerAdView?, relativeAd: ViewGroup?, listener: AdCallback){
            if (isAdAllowed()) {
                if (provider == TAPSELL) {
                    // The !! asserts mean the caller must pass the active provider's view and
                    // relativeAd; a null one throws here.
                    Tapsell.instance.requestStandardBannerAd(context, adTapsell!!, relativeAd!!, listener)
                } else if (provider == ADIVERY) {
                    AdiveryAds.factory.loadStandardBanner(context, adAdivery!!, relativeAd!!, listener)
                }
            }
        }

        fun loadNativeBanner(context: Context, adTapsell: ViewGroup?, adAdivery: AdiveryNativeAdView?, listener: AdCallback){
            if (isAdAllowed()) {
                if (provider == TAPSELL) {
                    // The active provider's view must be non-null, or the !! throws.
                    Tapsell.instance.requestNativeBannerAd(context, adTapsell!!, listener)
                } else if (provider == ADIVERY) {
                    AdiveryAds.factory.loadNativeBanner(context, adAdivery!!, listener)
                }
            }
        }
    }
}
