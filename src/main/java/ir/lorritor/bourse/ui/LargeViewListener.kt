/*
 * On any active-state change, whatever the new value, turns the chart's large view on and
 * deactivates the given size button.
 */
package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.prirarel.XChartView

class LargeViewListener(
    val chartView: XChartView,
    val sizeButton: XChartButtonHorizontalComponent
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        chartView.setLargeView(true)
        sizeButton.deactivate()
    }
}
