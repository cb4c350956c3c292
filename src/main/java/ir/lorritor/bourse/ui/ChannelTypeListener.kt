package ir.lorritor.bourse.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.AnnotationType
import ir.prirarel.XChartView

/**
 * Ignores the active flag, so any change, on or off, passes AnnotationType.CHANNEL to onDrawingSelected.
 */
class ChannelTypeListener(private val chart: XChartView, private val dialog: BottomSheetDialog) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        XChartFunctions.Factory.onDrawingSelected(chart, dialog, AnnotationType.CHANNEL)
    }
}
