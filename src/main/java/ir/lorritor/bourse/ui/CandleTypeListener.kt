/*
 * On any active-state change, whatever the new value, sets the chart to candle style and then
 * deactivates the type and range buttons passed in.
 */
package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.ChartStyle
import ir.prirarel.XChartView

class CandleTypeListener(
    val chartView: XChartView,
    val typeButton: XChartButtonHorizontalComponent,
    val rangeButton: XChartButtonHorizontalComponent
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        chartView.setChartType(ChartStyle.CANDLE)
        typeButton.deactivate()
        rangeButton.deactivate()
    }
}
