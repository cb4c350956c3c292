package ir.tapsell.plus

import android.app.Dialog
import android.view.View
import ir.jalrorio.DrawableChart

/**
 * Confirm button of the resistance/support chart's "delete all lines" dialog (kind 16, the only
 * kind its caller uses): every drawing of every chart is removed, then the dialog closes.
 */
class DeleteAllDrawingsClickListener(private val kind: Int, private val charts: ArrayList<DrawableChart>, private val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 16) {
            charts.forEach {
                it.drawings.clear()
                it.activeDrawing = null
                it.invalidate()
            }
        }
        dialog.dismiss()
    }
}
