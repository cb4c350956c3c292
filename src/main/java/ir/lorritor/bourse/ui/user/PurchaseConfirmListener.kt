package ir.lorritor.bourse.ui.user

import ir.lorritor.bourse.BourseState
import ir.lorritor.bourse.ui.social.SocialActions2

class PurchaseConfirmListener(private val fragment: CreditFragment) :
    SocialActions2.ConfirmListener {
    override fun onConfirm() {
        // A pollInterval of 1 or 2 consumes the earlier purchase. Any other value verifies it
        // instead.
        if (BourseState.pollInterval == 1 || BourseState.pollInterval == 2) {
            fragment.consumePreviousPurchase()
        } else {
            fragment.verifyPreviousPurchase()
        }
    }

    override fun onCancel() {
    }
}
