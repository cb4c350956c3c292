package ir.tapsell.plus

import android.app.Dialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallStrategy

/**
 * A click whose kind picks the action. Kinds 14 and 15 are a strategy dialog's links (second the
 * NavController, third the dialog, which closes first): 14 opens the sharer's page (item is the
 * StrategyShare), 15 the add-credit screen for the credit a purchase lacks (item is the
 * VerifyCodeResult).
 */
class StrategyDialogLinkListener(
    private val item: Any,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            14 -> {
                (third as Dialog).dismiss()
                (second as NavController).navigate(
                    R.id.navigation_user,
                    (item as CallStrategy.StrategyShare).let { bundleOf("user_id" to it.user_id, "username" to it.username) }
                )
            }
            15 -> {
                (third as Dialog).dismiss()
                val result = item as CallStrategy.VerifyCodeResult
                (second as NavController).navigate(
                    R.id.navigation_addcredit,
                    bundleOf("code" to result.discountCode, "credit_needed" to result.credit_needed)
                )
            }
        }
    }
}
