/*
 * Sets the chart to line style when its button changes state, then calls deactivate on both of the
 * other two buttons it was given.
 */
package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.tapsell.plus.ChartStyle
import ir.prirarel.XChartView

class LineChartTypeListener(
    val chartView: XChartView,
    val firstButton: XChartButtonHorizontalComponent,
    val secondButton: XChartButtonHorizontalComponent
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * Runs whether active is true or false, because the flag is never read.
     */
    override fun onActiveChanged(active: Boolean) {
        chartView.setChartType(ChartStyle.LINE)

        firstButton.deactivate()
        secondButton.deactivate()
    }
}
