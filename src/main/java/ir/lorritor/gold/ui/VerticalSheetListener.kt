/*
 * Adapts a vertical button to ChartSheetHelper.applyIndicator. It forwards the activity, chart,
 * sheet and the indicator type fixed when the listener is created.
 */
package ir.lorritor.gold.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.IndicatorType
import ir.prirarel.XChartView

class VerticalSheetListener(
    private val activity: GoldChartActivity,
    private val chart: XChartView,
    private val sheet: BottomSheetDialog,
    private val dataSource: IndicatorType,
) : XChartButtonVerticalComponent.ActiveChangeListener {
    /**
     * Applies the same indicator on every call, whether the button turns on or off.
     */
    override fun onActiveChanged(active: Boolean) {
        ChartSheetHelper.applyIndicator(
            activity,
            chart,
            sheet,
            dataSource,
        )
    }
}
