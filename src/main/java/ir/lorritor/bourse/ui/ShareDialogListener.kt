/*
 * Answers a confirmation prompt: confirming calls clearDrawings on the chart and then dismisses
 * the bottom sheet, while cancelling changes nothing.
 */
package ir.lorritor.bourse.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.prirarel.XChartView

class ShareDialogListener(private val chart: XChartView, private val dialog: BottomSheetDialog) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        chart.clearDrawings()
        dialog.dismiss()
    }

    override fun onCancel() {
        // Do nothing
    }
}
