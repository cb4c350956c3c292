/*
 * Adapts a horizontal button to ChartSheetHelper.applyIndicator. It passes along the activity,
 * chart, sheet and the indicator type bound at construction.
 */
package ir.lorritor.gold.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.IndicatorType
import ir.prirarel.XChartView

class HorizontalSheetListener(
    private val activity: GoldChartActivity,
    private val chart: XChartView,
    private val sheet: BottomSheetDialog,
    private val dataSource: IndicatorType,
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * The same indicator is applied on every call, whether the button turns on or off.
     */
    override fun onActiveChanged(active: Boolean) {
        ChartSheetHelper.applyIndicator(
            activity,
            chart,
            sheet,
            dataSource
        )
    }
}
