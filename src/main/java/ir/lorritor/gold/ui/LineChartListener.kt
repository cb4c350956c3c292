/*
 * Sets the chart to line style when its button fires and switches off the candle and Heikin
 * buttons.
 */
package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.ChartStyle
import ir.prirarel.XChartView

class LineChartListener(
    private val chart: XChartView,
    private val candleButton: XChartButtonHorizontalComponent,
    private val heikinButton: XChartButtonHorizontalComponent,
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * Ignores the active flag. Any call selects the line style and clears the other two.
     */
    override fun onActiveChanged(active: Boolean) {
        chart.setChartType(ChartStyle.LINE)
        candleButton.deactivate()
        heikinButton.deactivate()
    }
}
