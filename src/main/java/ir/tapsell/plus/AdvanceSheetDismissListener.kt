package ir.tapsell.plus

import android.content.DialogInterface
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment

/**
 * The advance sheet dismissed (kind 2): it is closed, not hidden, so the filter list does not
 * reopen it.
 */
class AdvanceSheetDismissListener(private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        FilterModelFragment.isHiddenAdvance = false
    }
}
