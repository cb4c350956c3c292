/*
 * Runs the membership upgrade once the user confirms the dialog. It finds the dialog's confirm,
 * cancel and progress views, locks the dialog and enqueues the upgrade request for
 * membershipType.type. MembershipUpgradeCallback receives those same views so it can unlock them.
 * Cancel does nothing.
 */
package ir.lorritor.bourse.ui.user

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.ui.social.SocialActions2
import retrofit2.Call

class MembershipUpgradeConfirmListener(
    private val view: View,
    private val dialog: Dialog,
    private val membershipType: MembershipApi.MembershipType,
    private val fragment: MembershipFragment
) : SocialActions2.ConfirmListener
{
    override fun onCancel() {}

    override fun onConfirm() {
        val txtConfirm = view.findViewById<View>(R.id.txt_confirm) as TextView
        val txtCancel = view.findViewById<View>(R.id.txt_cancel) as TextView
        val progressBar = view.findViewById<View>(R.id.progress_confirm) as ProgressBar
        // The lock is set before enqueue, so the dialog cannot be dismissed or confirmed again
        // while the request is pending.
        dialog.setCancelable(false)
        txtConfirm.isEnabled = false
        txtCancel.isEnabled = false
        progressBar.visibility = View.VISIBLE
        val call: Call<MembershipApi.MembershipResponse> = RetrofitClient.createService(MembershipApi::class.java)
            .upgradeMembership(membershipType.type)
        call.enqueue(MembershipUpgradeCallback(dialog, fragment, view, txtConfirm, txtCancel, progressBar))
    }
}
