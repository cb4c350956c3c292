/*
 * Opens the indicator sheet for this chart and its data when a vertical menu button changes state,
 * then closes the bottom-sheet menu.
 */
package ir.lorritor.bourse.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.prirarel.XChartView

class ChartMenuResetListener(
    val activity: XChartActivity,
    val chartView: XChartView,
    val dataProvider: ir.lorritor.bourse.calls.InstrumentService.ChartResponse,
    val dialog: BottomSheetDialog
) : XChartButtonVerticalComponent.ActiveChangeListener {
    /**
     * The active flag is ignored, so deactivation triggers the same steps.
     */
    override fun onActiveChanged(active: Boolean) {
        XChartFunctions.Factory.showIndicatorSheet(
            activity,
            chartView,
            dataProvider
        )
        // Dismissing comes after the sheet call, so the sheet is requested before the menu closes.
        dialog.dismiss()
    }
}
