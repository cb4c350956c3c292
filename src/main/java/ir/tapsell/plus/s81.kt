package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallStrategy

/**
 * The validation button of a paid strategy: a qualified user runs the strategy, conditions hidden,
 * in the new-strategy screen on a past date before buying; others are told to verify identity.
 */
class s81(
    private val validation: Boolean,
    private val context: Context,
    private val info: CallStrategy.StrategyShare,
    private val navController: NavController,
    private val fragmentManager: FragmentManager?,
    private val dialog: Dialog,
    private val instrumentName: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!validation) {
            Helpers.showToast(context, "جهت خرید استراتژی حائز شرایط باید تایید هویت کنید.")
            return
        }
        val strategy = CallStrategy.Strategy(
            info._id, info.name, info.buy_filters, info.sell_filters, 0, 0, info.buy_exp, info.sell_exp
        )
        strategy.hide_conditions = true
        strategy.price = 1
        val bundle = Bundle()
        bundle.putParcelable("strategy", strategy)
        bundle.putString("title", "اعتبارسنجی ${info.name}")
        bundle.putString("instrument_name", instrumentName)
        bundle.putBoolean("validation", true)
        navController.navigate(R.id.navigation_new_strategy, bundle)
        dialog.dismiss()
    }
}
