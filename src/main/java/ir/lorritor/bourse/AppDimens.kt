package ir.lorritor.bourse

/**
 * Sizes shared by the chart screens, in dp. rightMargin is the room kept at the right of a chart's
 * subtitle (ChartValueListener adds 4 dp to it).
 */
object AppDimens {
    var rightMargin = 0f
}
