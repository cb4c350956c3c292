/*
 * Retrofit callback for a membership activation request, acting on the PishroScoreFragment it was
 * built with. Both methods first return early if the fragment is detached or its binding is null,
 * so a late reply does not touch released views. A body with a blank message and a true success
 * flag copies the membership fields onto AppState.currentUser, refreshes the activity menus and
 * the score, and shows a success snackbar. A non-blank message, a false success flag or a missing
 * body each show an error snackbar instead, and the loading overlay is hidden at the end of both
 * methods.
 */
package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.ui.pishro.PishroScoreFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PishroScoreCallback(
    private val fragment: PishroScoreFragment
) : Callback<MembershipApi.MembershipResponse> {

    override fun onFailure(call: Call<MembershipApi.MembershipResponse>, t: Throwable) {
        if (fragment.detached || fragment._binding == null) return

        fragment.binding.loading.root.visibility = View.GONE
        SnackbarHelper.messenger.showErrorLong(
            fragment.binding.root,
            "خطا در فعالسازی اشتراک"
        )
    }

    override fun onResponse(
        call: Call<MembershipApi.MembershipResponse>,
        response: Response<MembershipApi.MembershipResponse>
    ) {
        if (fragment.detached || fragment._binding == null) return

        response.body()?.let { responseBody ->
            val message = responseBody.message
            // A non-blank server message takes priority: it is shown as the error text even when
            // success is true.
            if (message.isNullOrBlank()) {
                if (responseBody.success) {
                    AppState.currentUser!!.membership = responseBody.membership
                    AppState.currentUser!!.membership_type = responseBody.membershipType
                    AppState.currentUser!!.membershipNoads = responseBody.membershipNoads
                    AppState.currentUser!!.membershipOption = responseBody.membershipOption
                    (fragment.activity as? MainActivity)?.toggleMenus(AppState.currentUser!!)
                    // Reloads the score only after the membership fields are copied, so the reload
                    // sees the new membership.
                    fragment.loadScore()
                    SnackbarHelper.messenger.showSuccess(fragment.binding.root, "اشتراک فعال شد")
                } else {
                    SnackbarHelper.messenger.showErrorLong(
                        fragment.binding.root,
                        "خطا در فعالسازی اشتراک"
                    )
                }
            } else {
                SnackbarHelper.messenger.showErrorLong(fragment.binding.root, responseBody.message!!)
            }
        } ?: SnackbarHelper.messenger.showErrorLong(
            fragment.binding.root,
            "خطا در فعالسازی اشتراک"
        )

        // Runs after every branch above, including the missing-body one.
        fragment.binding.loading.root.visibility = View.GONE
    }
}
