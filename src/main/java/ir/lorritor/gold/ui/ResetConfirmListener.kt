/*
 * Confirm handler for the drawing reset prompt. Confirming calls clearDrawings on the chart and
 * closes the drawing sheet; cancelling does nothing.
 */
package ir.lorritor.gold.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.ui.social.SocialActions2
import ir.prirarel.XChartView

class ResetConfirmListener(
    private val chartView: XChartView,
    private val dialog: BottomSheetDialog
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        chartView.clearDrawings()
        dialog.dismiss()
    }

    override fun onCancel() {}
}
