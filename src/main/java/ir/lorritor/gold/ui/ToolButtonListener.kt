/*
 * Shared handler for the drawing sheet's horizontal tool buttons. It keeps the AnnotationType
 * given at construction and, on any activation change, passes it to applyDrawingTool, which sets
 * that tool on the chart and closes the sheet.
 */
package ir.lorritor.gold.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.AnnotationType
import ir.prirarel.XChartView

class ToolButtonListener(
    private val chartView: XChartView,
    private val dialog: BottomSheetDialog,
    private val toolType: AnnotationType
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    override fun onActiveChanged(isActive: Boolean) {
        ChartSheetHelper.applyDrawingTool(
            chartView = chartView, dialog = dialog, tool = toolType
        )
    }
}
