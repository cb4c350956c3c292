/*
 * Turns off the chart's large view when its button fires and switches off the paired size button.
 */
package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.prirarel.XChartView

class SmallViewListener(private val chart: XChartView, private val sizeButton: XChartButtonHorizontalComponent) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * The active flag is not read, so every call sets the small view.
     */
    override fun onActiveChanged(active: Boolean) {
        chart.setLargeView(false)
        sizeButton.deactivate()
    }
}
