package ir.tapsell.plus

import android.app.Dialog
import android.view.View

/** Closes the dialog: its confirm (kind 1) or cancel (kind 0) button. */
class StrategyDialogCloseListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
