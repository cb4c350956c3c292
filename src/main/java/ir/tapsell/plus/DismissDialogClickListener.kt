package ir.tapsell.plus

import android.app.Dialog
import android.view.View

/** A sheet's cancel button: closes the dialog (every kind its callers use: 7, 13, 23, 28). */
class DismissDialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
