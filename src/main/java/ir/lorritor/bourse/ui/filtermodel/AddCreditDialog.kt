package ir.lorritor.bourse.ui.filtermodel

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.ui.social.SocialActions2

/**
 * Offers to add the credit a purchase lacks; confirming opens the add-credit screen with the
 * missing amount and the discount code of the response.
 */
class AddCreditDialog(
    private val context: Context,
    private val result: CallFilterModel.VerifyCodeResult,
    private val fragment: FilterModelDetailsFragment
) {
    fun show() {
        SocialActions2.showConfirmDialog(
            context,
            "افزایش اعتبار",
            "برای خرید این فیلتر ${Helpers.formatNumber(result.credit_needed)} تومان اعتبار دیگر نیاز دارید.",
            "افزایش اعتبار",
            "انصراف",
            object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    fragment.findNavController().navigate(
                        R.id.navigation_addcredit,
                        bundleOf("code" to result.discountCode, "credit_needed" to result.credit_needed)
                    )
                }

                override fun onCancel() {
                }
            }
        )
    }
}
