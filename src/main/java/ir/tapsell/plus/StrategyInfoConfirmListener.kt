package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.navigation.NavController
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.ui.strategy.StrategyDialogs

/**
 * The info dialog's confirm button: registers the shared strategy by its code. The button stays
 * disabled, with the progress shown, until the answer comes.
 */
class StrategyInfoConfirmListener(
    private val info: CallStrategy.StrategyShare,
    private val context: Context,
    private val dialog: Dialog,
    private val reload: (() -> Unit)?,
    private val root: View,
    private val navController: NavController
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.isEnabled = false
        dialog.findViewById<View>(R.id.progress_verify).visibility = View.VISIBLE
        RetrofitClient.createService(CallStrategy::class.java).verifyStrategyCode(info.share_code)
            .enqueue(StrategyDialogs.Companion.VerifyStrategyCallback(dialog, reload, root, v, navController))
    }
}
