/*
 * Flips the chart's logarithmic scale by negating its current state, ignoring the button's active
 * flag.
 */
package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.prirarel.XChartView

class LogToggleListener(private val chart: XChartView) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        chart.setEnableLog(!chart.isLogView)
    }
}
