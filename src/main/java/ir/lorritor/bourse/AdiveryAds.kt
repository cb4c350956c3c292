/*
 * Wraps the Adivery SDK for banner, native, interstitial and rewarded ads, and decides when a
 * full-screen ad actually appears. A request through loadInterstitial or loadRewarded sets
 * showPending, then either shows an ad that is already loaded or asks the SDK to prepare one. The
 * global listener registered in initialize routes each load event through playInterstitial or
 * playVideo to the show methods, which check showPending. The object's two fields are shared by
 * its accessors and the Factory, so initialize must run before loads for load events to reach the
 * show logic. Banner and native loads instead get per-view listeners that reveal the view and
 * forward results to an AdCallback.
 */
package ir.lorritor.bourse

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.adivery.sdk.Adivery
import com.adivery.sdk.AdiveryAdListener
import com.adivery.sdk.AdiveryBannerAdView
import com.adivery.sdk.AdiveryListener
import com.adivery.sdk.AdiveryNativeAdView
import com.google.gson.Gson
import ir.lorritor.bourse.AdsHub.AdCallback
import ir.lorritor.bourse.AdsHub.AdRecord

object AdiveryAds {

    @JvmStatic
    val factory = Factory()

    // Set when the user asked for an ad, so it is shown as soon as it has loaded.
    private var showPending: Boolean = false
    // Rewarded placement that finished loading while no ad was requested.
    private var pendingAdId: String? = null

    /**
     * These setters and getters let code outside the Factory read or reset the pending state;
     * Factory itself writes the private fields directly.
     */
    fun setShowPending(value: Boolean) {
        showPending = value
    }

    fun setPendingAdId(value: String?) {
        pendingAdId = value
    }

    fun isShowPending(): Boolean {
        return showPending
    }

    fun getPendingAdId(): String? {
        return pendingAdId
    }

    /**
     * Holds the four placement identifiers used by the SDK calls below, and reads and writes the
     * enclosing object's pending state in its load and show methods.
     */
    class Factory {
        private val appId: String = "36184c46-b61b-4f5e-bcb5-c7d33c1fdc9d"
        private val bannerId: String = "b9e9b286-7235-44c4-aa86-dd1962d75121"
        private val interstitialId: String = "d9aa6401-996e-4c67-a846-e7bc9013a130"
        private val rewardedId: String = "ab1d2820-389c-4915-b43c-fcc13378f9e1"

        fun getAppId(): String {
            return appId
        }

        fun getBannerId(): String {
            return bannerId
        }

        fun getInterstitialId(): String {
            return interstitialId
        }

        fun getRewardedId(): String {
            return rewardedId
        }

        fun initialize(context: Context) {
            // The context is cast to Activity to reach its Application, and the GlobalAdListener
            // keeps that context for its toasts.
            val application = (context as Activity).application
            Adivery.configure(application, appId)
            Adivery.addGlobalListener(GlobalAdListener(context));
        }

        fun loadInterstitial(context: Context) {
            // The request is marked first, so the show check passes whether the ad is already
            // loaded or arrives later through onInterstitialAdLoaded.
            showPending = true
            if (Adivery.isLoaded(interstitialId)) {
                showInterstitialAd(interstitialId);
            } else {
                Adivery.prepareInterstitialAd(context, interstitialId);
            }
        }

        fun loadRewarded(context: Context) {
            showPending = true;
            // A rewarded ad that loaded earlier with no request waiting is shown at once:
            // showPending was just set true, so showVideoAd clears pendingAdId and shows it.
            // Otherwise a fresh load is prepared and the global listener shows it.
            if (!pendingAdId.isNullOrBlank()) {
                showVideoAd(pendingAdId!!);
                showPending = false;
                return;
            }
            Adivery.prepareRewardedAd(context, rewardedId);
        }

        fun loadStandardBanner(
            context: Context,
            adView: AdiveryBannerAdView,
            relativeAd: ViewGroup,
            listener: AdCallback
        ) {
            // The listener keeps both views so they become visible only once an ad has loaded; on
            // error they are left unchanged.
            adView.setBannerAdListener(StandardBannerListener(listener, adView, relativeAd))
            adView.loadAd()
        }

        fun loadNativeBanner(context: Context, adView: AdiveryNativeAdView, listener: AdCallback) {
            adView.setListener(NativeBannerListener(listener, adView))
            adView.loadAd()
        }

        private class StandardBannerListener(
            private val listener: AdCallback,
            private val adView: AdiveryBannerAdView,
            private val relativeAd: ViewGroup
        ) : AdiveryAdListener() {
            override fun onAdLoaded() {
                listener.onAdLoaded()
                adView.visibility = View.VISIBLE
                relativeAd.visibility = View.VISIBLE
            }

            override fun onAdClicked() {
                Helpers.logEvent("Adivery Standard Banner Click")
            }

            override fun onError(reason: String) {
                listener.onError(reason);
            }
        }

        private class NativeBannerListener(
            private val listener: AdCallback,
            private val adView: AdiveryNativeAdView
        ) : AdiveryAdListener() {
            override fun onAdLoaded() {
                listener.onAdLoaded()
                adView.visibility = View.VISIBLE
                // Posting requestLayout queues a new layout pass after the visibility change, so
                // the native view is measured again with its loaded content.
                adView.post {
                    adView.requestLayout()
                }
            }

            override fun onAdClicked() {
                Helpers.logEvent("Adivery Native Banner Click")
            }

            override fun onAdShown() {
                Helpers.logEvent("Adivery Native Banner Show")
            }

            override fun onError(reason: String) {
                listener.onError(reason);
            }
        }

        fun showInterstitialAd(adId: String) {
            // The ad is shown only while a request is outstanding and the SDK reports the
            // placement as loaded. Clearing showPending afterwards stops a later load event from
            // showing an ad nobody asked for.
            if (showPending && Adivery.isLoaded(adId)) {
                Adivery.showAd(adId);
                Helpers.logEvent("Adivery Interstitial Show");
                showPending = false;
            }
        }

        fun showVideoAd(adId: String) {
            // With no request waiting, the loaded placement is stored in pendingAdId so the next
            // loadRewarded can show it.
            if (!showPending) {
                pendingAdId = adId;
                return;
            } else {
                // pendingAdId is cleared even when isLoaded returns false, so in that case nothing
                // is kept for a later request.
                pendingAdId = null;
                if (Adivery.isLoaded(adId)) {
                    Adivery.showAd(adId);
                    Helpers.logEvent("Adivery Video Show");
                }
            }
        }

        private inner class GlobalAdListener(private val context: Context) : AdiveryListener() {
            override fun onInterstitialAdLoaded(placementId: String) {
                playInterstitial(context, placementId)
            }

            override fun onRewardedAdLoaded(placementId: String) {
                playVideo(context, placementId)
                // showVideoAd leaves showPending set, so it is cleared here; a later rewarded load
                // with no request then goes to pendingAdId.
                showPending = false
            }

            override fun onInterstitialAdClicked(placementId: String) {
                super.onInterstitialAdClicked(placementId)
                Helpers.logEvent("Adivery Interstitial Click")
            }

            override fun onRewardedAdClosed(placementId: String, isRewarded: Boolean) {
                // A false isRewarded shows one toast and logs a cancel. A true isRewarded shows
                // another toast and publishes the AdRecord as UTF-8 JSON through the subscriber
                // client; the publish is skipped if that client is null.
                if (!isRewarded) {
                    Helpers.showToast(context, "ویدیو بطور کامل مشاهده نشد!")
                    Helpers.logEvent("Adivery Video Cancel")
                } else {
                    Helpers.showToast(context, "یک مرتبه به اجرای فیلتر شما اضافه شد.")
                    val currentUser = AppState.currentUser;
                    // The record holds the current user's id, the time in whole seconds and true;
                    // for example, 12345 ms becomes 12.
                    val adRecord = AdRecord(currentUser!!.id, System.currentTimeMillis()/1000, true);

                    // Report the earned reward for the current user.
                    BourseHub.subscriber.client?.publish("mtn_ads_vms_token_654984", Gson().toJson(adRecord).toByteArray(Charsets.UTF_8));
                    Helpers.logEvent("Adivery Video Reward")
                }
            }

            override fun onRewardedAdClicked(placementId: String) {
                super.onRewardedAdClicked(placementId)
                Helpers.logEvent("Adivery Video Click")
            }

            /**
             * App-open loads are received but ignored.
             */
            override fun onAppOpenAdLoaded(placementId: String) { }

            /**
             * SDK log lines are printed to standard output.
             */
            override fun log(placementId: String, log: String) {
                println(log)
            }
        }

        /**
         * Both forward the placement from the load event to a show method, whose checks decide
         * whether anything appears.
         */
        fun playInterstitial(context: Context, placementId: String) {
            showInterstitialAd(placementId);
        }

        fun playVideo(context: Context, placementId: String) {
            showVideoAd(placementId);
        }
    }
}
