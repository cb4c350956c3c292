package ir.tapsell.plus

import android.content.DialogInterface
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment

/**
 * The advance sheet cancelled by the user (kind 0): it is closed, not hidden, so the filter list
 * does not reopen it.
 */
class AdvanceSheetCancelListener(private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        FilterModelFragment.isHiddenAdvance = false
    }
}
