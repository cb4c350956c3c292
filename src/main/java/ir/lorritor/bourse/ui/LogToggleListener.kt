/*
 * Each active change flips the chart's log flag from its current enableLog value and ignores
 * active.
 */
package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.prirarel.XChartView

class LogToggleListener(
    val chartView: XChartView
) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        chartView.setEnableLog(!chartView.enableLog)
    }
}
