/*
 * Sets the chart to Heikin style when its button fires and switches off the line and candle
 * buttons.
 */
package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.ChartStyle
import ir.prirarel.XChartView

class HeikinChartListener(
    private val chart: XChartView,
    private val lineButton: XChartButtonHorizontalComponent,
    private val candleButton: XChartButtonHorizontalComponent,
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * Ignores the active flag. Any call selects Heikin and clears the other two style buttons.
     */
    override fun onActiveChanged(active: Boolean) {
        chart.setChartType(ChartStyle.HEIKIN)
        lineButton.deactivate()
        candleButton.deactivate()
    }
}
