/*
 * Handles the reply to a membership upgrade started from a confirmation dialog. The dialog is
 * locked while the request runs, and this callback unlocks it on failure, on a rejected reply and
 * on an empty body: the dialog becomes cancelable again, both buttons are enabled and the progress
 * bar is hidden. Only a successful reply dismisses the dialog, updates AppState.currentUser and
 * refreshes the fragment's date, menus and package list. Error snackbars attach to the dialog's
 * view, while the success message uses the fragment's root because the dialog is gone by then.
 */
package ir.lorritor.bourse.ui.user

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.MembershipApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MembershipUpgradeCallback(
    private val dialog: Dialog,
    private val fragment: MembershipFragment,
    private val view: View,
    private val txtConfirm: TextView,
    private val txtCancel: TextView,
    private val progressBar: ProgressBar
)  : Callback<MembershipApi.MembershipResponse> {
    override fun onFailure(call: Call<MembershipApi.MembershipResponse?>, t: Throwable) {
        dialog.setCancelable(true)
        txtConfirm.isEnabled = true
        txtCancel.isEnabled = true
        progressBar.visibility = View.GONE
        SnackbarHelper.showErrorLong(view, "مشکلی در ارتقا اشتراک به وجود آمد!")
    }

    override fun onResponse(
        call: Call<MembershipApi.MembershipResponse?>,
        response: Response<MembershipApi.MembershipResponse?>
    ) {
        try {
            val membershipResp = response.body()
            if (membershipResp != null) {
                if (membershipResp.isSuccess()) {
                    // The isShowing check keeps dismiss from running on a dialog that is already
                    // closed.
                    if (dialog.isShowing) dialog.dismiss()
                    AppState.currentUser!!.membership = membershipResp.membershipDate()
                    AppState.currentUser!!.membership_type = membershipResp.membershipType()
                    fragment.loadMembershipDate()
                    val activity = fragment.activity as? MainActivity
                    if (activity != null) activity.toggleMenus(
                        AppState.currentUser!!
                    )
                    SnackbarHelper.showSuccess(fragment.binding.root, "ارتقا اشتراک با موفقیت انجام شد")
                    fragment.loadPackages()
                    Helpers.logEvent("Membership Upgrade")
                    // Returning here skips the unlock steps at the end, which only matter while
                    // the dialog is still open.
                    return
                } else {
                    val errorMsg = membershipResp.errorMessage()
                    if (errorMsg != null && !errorMsg.isBlank())
                        SnackbarHelper.showErrorLong(view, errorMsg)
                    else
                        SnackbarHelper.showErrorLong(
                            view,
                            "مشکلی در ارتقا اشتراک به وجود آمد!"
                        )
                }
            } else {
                SnackbarHelper.showErrorLong(view, "مشکلی در ارتقا اشتراک به وجود آمد!")
            }
        } catch (_: Exception) {}
        // This is also reached after an exception is swallowed above, so the dialog is still
        // unlocked in that case.
        dialog.setCancelable(true)
        txtConfirm.isEnabled = true
        txtCancel.isEnabled = true
        progressBar.visibility = View.GONE
    }
}
