/*
 * Handles the Retrofit reply to a membership purchase check by giving each failure kind its own
 * error code in a snackbar on the fragment. Each touch of the view first confirms that the
 * fragment is attached and that its binding is non-null. When the response is verified and
 * AppState.pollInterval is 2, the purchase is passed to consumePurchase on myketHelper. That call
 * gets a TaskDispatcher2 carrying the body, the fragment and the listener.
 */
package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.ui.user.MembershipFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MembershipCallback(
    val fragment: MembershipFragment,
    val request: PurchaseInfo,
    val listener: SerializableHolders.GenericHolder<String>
    ) : Callback<MembershipApi.MembershipResponse> {

    override fun onFailure(
        call: Call<MembershipApi.MembershipResponse>,
        t: Throwable
    ) {
        // A network or conversion failure hides the loading view and shows code 65. Any exception
        // raised while touching the view is swallowed.
        try {
            if (!fragment.detached && fragment._binding != null) {
                fragment.binding.loading.root.visibility = View.GONE
                SnackbarHelper.messenger.showErrorLong(fragment.binding.root, "خطا در اعتبارسنجی خرید (کد 65)")
            }
        } catch (e: Exception) {
        }
    }

    override fun onResponse(
        call: Call<MembershipApi.MembershipResponse>,
        response: Response<MembershipApi.MembershipResponse>
    ) {
        try {
            // Bails out before reading fragment.binding below.
            if (fragment.detached || fragment._binding == null) return
            val loading = fragment.binding.loading.root
            // Retrofit leaves body() null for unsuccessful statuses, so those also end here with
            // code 64.
            val body = response.body()
            if (body == null) {
                loading.visibility = View.GONE
                SnackbarHelper.messenger.showErrorLong(fragment.binding.root, "خطا در اعتبارسنجی خرید (کد 64)")
                return
            }
            // An unverified body with hasVerifyError() true gets code 62. Otherwise the purchase
            // is treated as fraud and gets code 63.
            if (!body.isVerified()) {
                if (body.hasVerifyError()) {
                    loading.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(fragment.binding.root, "خطا در اعتبارسنجی خرید (کد 62)")
                    Helpers.logEvent("Membership Verify Error")
                } else {
                    loading.visibility = View.GONE
                    SnackbarHelper.messenger.showErrorLong(fragment.binding.root, "خرید جعلی است (کد 63)")
                    Helpers.logEvent("Membership Fraud")
                }
                return
            }

            // success path
            when (AppState.pollInterval) {
                1 -> {
                    return
                }
                // myket
                2 -> {
                    try {
                        // If myketHelper is null, nothing happens and the loading view stays
                        // shown. A synchronous exception from consumePurchase gets code 66.
                        fragment.myketHelper
                            ?.consumePurchase(
                                request, TaskDispatcher2(body, 7, fragment, listener))
                    } catch (e: Exception) {
                        loading.visibility = View.GONE
                        SnackbarHelper.messenger.showErrorLong(fragment.binding.root, "خطا در اعتبارسنجی خرید (کد 66)")
                    }
                    return
                }
                else -> return
            }
        } catch (e: Exception) {
        }
    }
}
