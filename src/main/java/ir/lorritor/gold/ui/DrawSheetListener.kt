/*
 * Handles the add sheet's drawing item. On any activation change it opens a new drawing-tool sheet
 * for the same chart and bar list, then dismisses the add sheet it was built with. The isActive
 * value is never read.
 */
package ir.lorritor.gold.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.GoldChartApi
import ir.prirarel.XChartView

import java.util.ArrayList

class DrawSheetListener(
    private val activity: GoldChartActivity,
    private val chartView: XChartView,
    private val chartData: ArrayList<GoldChartApi.Bar>,
    private val dialog: BottomSheetDialog
) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(isActive: Boolean) {
        ChartSheetHelper.showDrawingSheet(
            activity = activity, chartView = chartView, totalChartData = chartData
        )
        dialog.dismiss()
    }
}
