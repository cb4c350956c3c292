/*
 * Confirming calls consumePreviousPurchase on the fragment when AppState.pollInterval is 1 or 2,
 * and verifyPreviousPurchase for any other value; cancelling does nothing.
 */
package ir.lorritor.bourse.ui.user

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.ui.social.SocialActions2

class PurchaseConfirmListener(private val fragment: CreditFragment) :
    SocialActions2.ConfirmListener {
    override fun onConfirm() {
        if (AppState.pollInterval == 1 || AppState.pollInterval == 2) {
            fragment.consumePreviousPurchase()
        } else {
            fragment.verifyPreviousPurchase()
        }
    }

    override fun onCancel() {
    }
}
