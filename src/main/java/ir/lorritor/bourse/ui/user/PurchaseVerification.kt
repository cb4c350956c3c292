package ir.lorritor.bourse.ui.user

import android.os.Handler
import android.os.Looper
import android.view.View
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.calls.PurchaseApi
import ir.tapsell.plus.em3
import retrofit2.Call

/*
 * The checks of a membership payment that MembershipFragment runs on a background thread: each
 * asks the server, then shows the answer on the main thread while the screen still exists.
 */

/** Runs the request here (a background thread) and applies its answer on the main thread. */
private fun verifyMembership(fragment: MembershipFragment, call: Call<MembershipApi.MembershipResponse>, event: String, notFound: String) {
    val response: MembershipApi.MembershipResponse? = try {
        call.execute().body()
    } catch (e: Exception) {
        null
    }
    Handler(Looper.getMainLooper()).post {
        if (fragment.detached || fragment._binding == null) return@post
        fragment.binding.loading.root.visibility = View.GONE
        if (response != null && response.isSuccess()) {
            val user = AppState.currentUser
            if (user != null) {
                user.membership = response.membershipDate()
                user.membership_type = response.membershipType()
                if (response.membershipNoads != null) user.membershipNoads = response.membershipNoads
                if (response.membershipOption != null) user.membershipOption = response.membershipOption
                (fragment.activity as? MainActivity)?.toggleMenus(user)
            }
            fragment.loadMembershipDate()
            fragment.loadPackages()
            SnackbarHelper.showSuccess(fragment.binding.root, "اشتراک شما با موفقیت فعال شد")
            Helpers.logEvent(event)
        } else {
            SnackbarHelper.showErrorLong(fragment.binding.root, response?.errorMessage() ?: notFound)
        }
    }
}

/** Checks the gateway payment started by MembershipFragment.purchase (its purchaseRequest). */
class PurchaseCheckCallback(private val fragment: MembershipFragment) : () -> Unit {
    override fun invoke() {
        val request = fragment.purchaseRequest ?: return
        verifyMembership(
            fragment,
            RetrofitClient.createService(PurchaseApi::class.java)
                .verifyPurchase(request.authorityValue, request.skuValue, request.amountValue),
            "Membership Purchase Verified",
            "خرید تایید نشد"
        )
    }
}

/** Asks the server to settle a gateway payment of this user that was never verified. */
class PreviousPurchaseVerifier(private val fragment: MembershipFragment) : () -> Unit {
    override fun invoke() {
        verifyMembership(
            fragment,
            RetrofitClient.createService(PurchaseApi::class.java).getUnverifiedPurchases(),
            "Membership Previous Purchase Verified",
            "خرید تایید نشده\u200cای یافت نشد"
        )
    }
}

/** Checks a store purchase (market purchaseType) with its receipt, data and signature. */
class PurchaseCallback(
    private val signature: String,
    private val purchaseData: String,
    private val receipt: String,
    private val purchaseType: String,
    private val fragment: MembershipFragment,
    private val purchase: em3?
) : () -> Unit {
    override fun invoke() {
        verifyMembership(
            fragment,
            RetrofitClient.createService(MembershipApi::class.java)
                .verifyStorePurchase(receipt, purchaseData, signature, purchaseType),
            "Membership Store Purchase Verified",
            "خطا در اعتبارسنجی خرید"
        )
    }
}
