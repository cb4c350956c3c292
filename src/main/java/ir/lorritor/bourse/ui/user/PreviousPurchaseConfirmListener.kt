/*
 * On confirmation, asks the fragment to consume the earlier purchase when AppState.pollInterval is
 * 1 or 2, and to verify it otherwise.
 */
package ir.lorritor.bourse.ui.user

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.ui.social.SocialActions2

class PreviousPurchaseConfirmListener(private val fragment: MembershipFragment) :
    SocialActions2.ConfirmListener {

    override fun onCancel() {}

    override fun onConfirm() {
        when(AppState.pollInterval) {
            1,2 -> fragment.consumePreviousPurchase()
            else -> fragment.verifyPreviousPurchase()
        }
    }
}
