package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.CheckBox
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ui.strategy.StrategyDialogs

/**
 * The strategy agreement's close button (kind 1): closes only with the box ticked, storing the
 * agreement; otherwise a toast asks the user to agree.
 */
class StrategyAgreementCloseListener(
    private val dialog: Dialog,
    private val checkBox: CheckBox,
    private val context: Context,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (checkBox.isChecked) {
            StrategyDialogs.checkAgreement(context, true)
            dialog.dismiss()
        } else {
            Helpers.showToast(context, "شما باید با قوانین و مقررات موافقت کنید.", false)
        }
    }
}
