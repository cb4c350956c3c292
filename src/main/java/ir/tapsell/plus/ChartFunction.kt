package ir.tapsell.plus

/**
 * Receives the chart settings dialog's choices (ChartOptionsClickListener's confirm): the days,
 * the interval position, the chart type code, adjusted prices, then the display flags.
 */
fun interface ChartFunction {
    fun applyChartOptions(
        days: Int,
        interval: Int,
        chartType: Int,
        adjusted: Boolean,
        showRessup: Boolean,
        showRessupStatic: Boolean,
        showVolume: Boolean,
        showLog: Boolean,
        fibLog: Boolean,
        defaultLandscape: Boolean
    )
}
