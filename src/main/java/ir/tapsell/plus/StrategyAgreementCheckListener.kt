package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.widget.CompoundButton
import ir.lorritor.bourse.ui.strategy.StrategyDialogs

/**
 * The strategy agreement's check box (kind 1): ticking it stores the agreement and closes the
 * dialog.
 */
class StrategyAgreementCheckListener(private val dialog: Dialog, private val context: Context, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            StrategyDialogs.checkAgreement(context, true)
            dialog.dismiss()
        }
    }
}
