package ir.tapsell.plus

import android.app.Dialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallStrategy

/**
 * A strategy dialog's link: kind 14 opens the sharer's page (item is the StrategyShare), kind 15
 * the add-credit screen for the credit a purchase lacks (item is the VerifyCodeResult). The
 * dialog closes first.
 */
class k63(
    private val item: Any,
    private val kind: Int,
    private val navController: NavController,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (kind) {
            14 -> navController.navigate(
                R.id.navigation_user,
                bundleOf("user_code" to (item as CallStrategy.StrategyShare).user_id)
            )
            15 -> {
                val result = item as CallStrategy.VerifyCodeResult
                navController.navigate(
                    R.id.navigation_addcredit,
                    bundleOf("code" to result.discountCode, "amount" to result.credit_needed)
                )
            }
        }
    }
}
