package ir.tapsell.plus

import android.content.DialogInterface
import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.gold.ui.ChartSheetHelper

/**
 * Closing a chart settings sheet (index 0 from the gold chart, 1 from the bourse chart) tells the
 * screen's settings listener with an empty time frame: the label stays, the adjust/log icon is redrawn.
 */
class ChartSettingsDismissListener(val listener: Any, val index: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (index) {
            0 -> (listener as ChartSheetHelper.Companion.ChartSettingsListener).onTimeFrameChanged("")
            else -> (listener as XChartFunctions.Factory.ChartSettingsListener).onTimeFrameChanged("")
        }
    }
}
