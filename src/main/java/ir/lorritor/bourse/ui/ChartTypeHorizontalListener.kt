/*
 * Forwards every active-state change of a horizontal chart button, on or off, to onDrawingSelected
 * with the chart, dialog and annotation type fixed at construction.
 */
package ir.lorritor.bourse.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.AnnotationType
import ir.prirarel.XChartView

class ChartTypeHorizontalListener(private val chart: XChartView, private val dialog: BottomSheetDialog, private val chartType: AnnotationType) : XChartButtonHorizontalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        XChartFunctions.Factory.onDrawingSelected(chart, dialog, chartType)
    }
}
