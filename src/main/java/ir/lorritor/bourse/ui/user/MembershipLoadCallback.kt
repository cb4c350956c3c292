/*
 * Applies the result of a membership reload to MembershipFragment. When the fragment is attached
 * and its _binding is non-null, a successful body updates the membership date and type on
 * AppState.currentUser and then refreshes the shown date and the activity's menus. An empty body
 * or an unsuccessful reply shows an error snackbar instead. Both callbacks re-enable the refresh
 * button on every guarded path and swallow any exception raised inside them.
 */
package ir.lorritor.bourse.ui.user

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.MembershipApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MembershipLoadCallback(private val fragment: MembershipFragment) :
    Callback<MembershipApi.MembershipResponse> {
    override fun onFailure(call: Call<MembershipApi.MembershipResponse?>, t: Throwable) {
        try {
            if (!fragment.detached && fragment._binding != null)
            {
                SnackbarHelper.showErrorLong(fragment.binding.root, "خطا در بارگیری اشتراک")
                fragment.binding.btnRefreshMembership.isEnabled = true
            }
        } catch (_: Exception) {}
    }

    override fun onResponse(
        call: Call<MembershipApi.MembershipResponse?>,
        response: Response<MembershipApi.MembershipResponse?>
    ) {
        try {
            if (!fragment.detached && fragment._binding != null)
            {
                val membershipResp = response.body()
                if (membershipResp != null) {
                    if (membershipResp.isSuccess()) {
                        // toggleMenus receives the user only after both membership fields have
                        // been replaced.
                        AppState.currentUser!!.membership = membershipResp.membershipDate()
                        AppState.currentUser!!.membership_type = membershipResp.membershipType()
                        fragment.loadMembershipDate()
                        val activity = fragment.activity as? MainActivity
                        if (activity != null)
                            activity.toggleMenus(AppState.currentUser!!)
                    } else {
                        SnackbarHelper.showErrorLong(fragment.binding.root, "خطا در بارگیری اشتراک")
                    }
                } else {
                    SnackbarHelper.showErrorLong(fragment.binding.root, "خطا در بارگیری اشتراک")
                }
                // This sits after the branches, so the button comes back for success, rejection
                // and an empty body alike.
                fragment.binding.btnRefreshMembership.isEnabled = true
            }
        } catch (_: Exception) {}
    }
}
