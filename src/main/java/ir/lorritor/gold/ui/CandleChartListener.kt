/*
 * Sets the chart to candle style when its button fires and switches off the line and Heikin
 * buttons.
 */
package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.ChartStyle
import ir.prirarel.XChartView

class CandleChartListener(
    private val chart: XChartView,
    private val lineButton: XChartButtonHorizontalComponent,
    private val heikinButton: XChartButtonHorizontalComponent,
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * Runs the same steps whatever the active flag is, so the candle button turns the other two
     * styles off.
     */
    override fun onActiveChanged(active: Boolean) {
        chart.setChartType(ChartStyle.CANDLE)
        lineButton.deactivate()
        heikinButton.deactivate()
    }
}
