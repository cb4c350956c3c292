/*
 * Vertical-button form of the indicator listener: any active change, on or off, calls
 * onIndicatorSelected with the stored activity, chart, dialog and indicator type.
 */
package ir.lorritor.bourse.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.IndicatorType
import ir.prirarel.XChartView

class IndicatorVerticalListener(private val activity: XChartActivity, private val chart: XChartView, private val dialog: BottomSheetDialog, private val indicator: IndicatorType) : XChartButtonVerticalComponent.ActiveChangeListener {

    override fun onActiveChanged(active: Boolean) {
        XChartFunctions.Factory.onIndicatorSelected(activity, chart, dialog, indicator)
    }
}
