/*
 * Handles the line button in the drawing sheet. On any activation change, on or off, it hands LINE
 * to ChartSheetHelper.applyDrawingTool, which sets the chart's tool and closes the sheet.
 */
package ir.lorritor.gold.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.AnnotationType
import ir.prirarel.XChartView

class LineToolListener(
    private val chartView: XChartView,
    private val dialog: BottomSheetDialog
) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(isActive: Boolean) {
        ChartSheetHelper.applyDrawingTool(
            chartView = chartView, dialog = dialog, tool = AnnotationType.LINE
        )
    }
}
