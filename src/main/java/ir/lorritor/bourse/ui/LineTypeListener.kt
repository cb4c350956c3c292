package ir.lorritor.bourse.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.AnnotationType
import ir.prirarel.XChartView

/**
 * Ignores the active flag, so any change, on or off, passes AnnotationType.LINE to onDrawingSelected.
 */
class LineTypeListener(private val chart: XChartView, private val dialog: BottomSheetDialog) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        XChartFunctions.Factory.onDrawingSelected(chart, dialog, AnnotationType.LINE)
    }
}
