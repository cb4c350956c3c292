package ir.tapsell.plus

import android.content.Context
import android.view.View
import ir.lorritor.bourse.Helpers

/** The validation hint of a paid strategy: says who qualifies. */
class StrategyValidationHintListener(private val context: Context, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        Helpers.showToast(context, "حائز شرایط چه کسانی هستند")
    }
}
