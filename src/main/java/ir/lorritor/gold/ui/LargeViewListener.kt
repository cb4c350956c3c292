/*
 * Turns on the chart's large view when its button fires and switches off the paired size button.
 */
package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.prirarel.XChartView

class LargeViewListener(private val chart: XChartView, private val sizeButton: XChartButtonHorizontalComponent) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * The active flag is not read, so every call sets the large view.
     */
    override fun onActiveChanged(active: Boolean) {
        chart.setLargeView(true)
        sizeButton.deactivate()
    }
}
