package ir.lorritor.bourse.ui

import ir.tapsell.plus.cn4
import ir.tapsell.plus.r10
import ir.tapsell.plus.tp4
import ir.prirarel.XChartView

class TimeFrameTemplateListener(
    val frameHandler: XChartFunctions.Factory.ChartSettingsListener,
    val chartView: XChartView
) : r10.a.a_2 {
    /**
     * Reads the time frame when the callback fires, so later chart changes are forwarded.
     */
    override fun a(template: cn4) {
        // Passes the chart's current time frame on once a template is chosen
        val period = tp4.d(chartView.timeFrame)
        frameHandler.onTimeFrameChanged(period)
    }
}
