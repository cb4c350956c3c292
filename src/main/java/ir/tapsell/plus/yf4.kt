package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.ui.strategy.StrategyDialogs

/** Leaves the info dialog for the strategy's buy (kind 0) or sell (kind 1) conditions. */
class yf4(
    private val dialog: Dialog,
    private val context: Context,
    private val info: CallStrategy.StrategyShare,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        StrategyDialogs.showConditionsDialog(context, if (kind == 0) info.buy_filters else info.sell_filters)
    }
}
