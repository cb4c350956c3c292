package ir.lorritor.bourse.ui

import ir.tapsell.plus.ChartTemplateManager
import ir.tapsell.plus.ConfigEntry
import ir.tapsell.plus.ResolutionTable
import ir.prirarel.XChartView

class TimeFrameTemplateListener(
    val frameHandler: XChartFunctions.Factory.ChartSettingsListener,
    val chartView: XChartView
) : ChartTemplateManager.Factory.TemplateListener {
    /**
     * Reads the time frame when the callback fires, so later chart changes are forwarded.
     */
    override fun onTemplateSelected(template: ConfigEntry) {
        // Passes the chart's current time frame on once a template is chosen
        val period = ResolutionTable.describeResolution(chartView.timeFrame)
        frameHandler.onTimeFrameChanged(period)
    }
}
