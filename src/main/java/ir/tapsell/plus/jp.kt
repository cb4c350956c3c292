package ir.tapsell.plus

import android.view.View
import ir.lorritor.broker.ui.BrokerForgetPasswordFragment

/**
 * Click listener of the broker password reset screen. action 1 ("receive the code again", shown
 * when the countdown ends): step one is sent again with the identifier and captcha on screen.
 */
class jp(private val fragment: BrokerForgetPasswordFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 1) {
            fragment.codeReceived = false
            BrokerForgetPasswordFragment.onSubmitClick(fragment, view)
        }
    }
}
