/*
 * Handles the reply to a discount-code request made from MembershipFragment. Every path first
 * checks that the fragment is still attached and that its _binding is non-null, and does nothing
 * otherwise. If the reply succeeds and a package code is set, the flow continues into
 * fragment.purchase. If the reply succeeds without a package code, the returned membership is
 * stored on AppState.currentUser and the shown date, the menus and the package list are refreshed.
 * Failures and rejected codes show an error snackbar, and the loading overlay is hidden
 * afterwards.
 */
package ir.lorritor.bourse.ui.user

import android.view.View
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.MembershipApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * code is the package being bought along with the discount, and null or empty means the discount
 * is applied on its own; token is passed on to purchase.
 */
class DiscountCodeCallback(fragment: MembershipFragment, code: String?, token: String) :
    Callback<MembershipApi.MembershipResponse> {
    private val fragment: MembershipFragment
    private val packageCode: String?
    private val token: String

    init {
        this.fragment = fragment
        this.packageCode = code
        this.token = token
    }

    override fun onFailure(call: Call<MembershipApi.MembershipResponse?>, t: Throwable) {
        if (!fragment.detached && fragment._binding != null)
        {
            fragment.binding.loading.getRoot().visibility = View.GONE
            SnackbarHelper.showErrorLong(fragment.binding.root, "مشکلی در ثبت کد تخفیف به وجود آمد!")
        }
    }

    override fun onResponse(
        call: Call<MembershipApi.MembershipResponse?>,
        response: Response<MembershipApi.MembershipResponse?>
    ) {
        if (!fragment.detached && fragment._binding != null)
        {
            try {
                val membershipResp = response.body()
                if (membershipResp != null) {
                    if (membershipResp.isSuccess()) {
                        // Only the package code is known here, so the MembershipPackage given to
                        // purchase has every other field empty, zero or null.
                        if (packageCode != null && !packageCode.isEmpty()) {
                            fragment.purchase(
                                MembershipApi.MembershipPackage(this.packageCode,"",0,"",0,0,null,null,null,null,0),
                                token
                            )
                        } else {
                            // Both fields are written first so that toggleMenus below receives the
                            // user with the new membership date and type.
                            AppState.currentUser!!.membership = membershipResp.membershipDate()
                            AppState.currentUser!!.membership_type = membershipResp.membershipType()
                            fragment.loadMembershipDate()
                            val activity = fragment.activity as? MainActivity
                            if (activity != null)
                                activity.toggleMenus(AppState.currentUser!!)
                            SnackbarHelper.showSuccess(fragment.binding.root, "کد تخفیف با موفقیت استفاده شد")
                            fragment.binding.editDiscountCode.getText().clear()
                            fragment.loadPackages()
                        }
                        // This is logged in both success branches, including the hand-off to
                        // purchase.
                        Helpers.logEvent("New Discount Code Confirm")
                    } else {
                        val errorMsg = membershipResp.errorMessage()
                        // The server's error text is shown when it is non-null and isBlank rejects
                        // it. Otherwise the generic message is shown.
                        if (errorMsg != null && !errorMsg.isBlank())
                            SnackbarHelper.showErrorLong(fragment.binding.root, errorMsg)
                        else
                            SnackbarHelper.showErrorLong(fragment.binding.root, "مشکلی در ثبت کد تخفیف به وجود آمد!")
                    }
                } else {
                    SnackbarHelper.showErrorLong(fragment.binding.root, "مشکلی در ثبت کد تخفیف به وجود آمد!")
                }
            } catch (_: Exception) {}
            // This runs after the try, so the overlay is hidden even when an exception inside it
            // has been swallowed.
            fragment.binding.loading.getRoot().visibility = View.GONE
        }
    }
}
